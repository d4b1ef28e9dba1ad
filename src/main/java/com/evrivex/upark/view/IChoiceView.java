package com.evrivex.upark.view;

/**
 * Inherits lock and destine-check callbacks from ILockView and adds only this one.
 */
public interface IChoiceView extends ILockView {
    void onUserBindLockSuccess();
}
