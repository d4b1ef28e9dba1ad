/*
 * Listener for feedback submission that defines only a success method.
 */
package com.evrivex.upark.model.callback;

public interface OnFeedBackCallback {
    void feedbackSuccess();
}
