/*
 * Model contract that submits feedback content through a callback that offers a success method
 * only.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnFeedBackCallback;

public interface IFeedbackModel {
    void feedback(String content, OnFeedBackCallback onFeedBackCallback);
}
