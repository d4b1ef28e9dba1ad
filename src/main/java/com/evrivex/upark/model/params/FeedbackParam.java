/*
 * Holds one feedback content string; unlike most classes here, the field is public.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class FeedbackParam extends BaseParams{
    public String content;

    public FeedbackParam(String content){
        this.content = content;
    }
}
