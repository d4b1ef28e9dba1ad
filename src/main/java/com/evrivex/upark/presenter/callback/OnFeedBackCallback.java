/*
 * Single-method callback with one no-data success outcome; it declares no failure method.
 */
package com.evrivex.upark.presenter.callback;

public interface OnFeedBackCallback {
    void feedbackSuccess();
}
