/*
 * Model contract that runs the destine check, answering with an OrderApplyInfo or a no-destine
 * signal, and IMapModel inherits it.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnDestineCheckCallback;

public interface IDestineCheckModel {
    void destineCheck(OnDestineCheckCallback onDestineCheckCallback);
}
