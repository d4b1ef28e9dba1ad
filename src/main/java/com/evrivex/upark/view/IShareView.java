/*
 * Share commit over the chosen times: a LetCheckEntity on success, or a bare failure.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.LetCheckEntity;

public interface IShareView extends ITimeChoiceView {
    void commitShareSuccess(LetCheckEntity entity);
    void commitShareFailed();
}
