package com.evrivex.upark.view;

/**
 * Inherits lock and destine-check callbacks from ILockView, the lock list callbacks from
 * IDeviceView, and adds only this one.
 */
public interface IChoiceView extends ILockView, IDeviceView {
    void onUserBindLockSuccess();
}
