package com.evrivex.upark.model.callback;

public interface OnLockChangeCallback {
    void changeLockSuccess();

    /**
     * The failure method is named changeStatusFailed and carries a string.
     */
    void changeStatusFailed(String str);
}
