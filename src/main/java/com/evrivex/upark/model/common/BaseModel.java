/*
 * Abstract base that keeps the presenter passed at construction in a public field that subclasses
 * share.
 */
package com.evrivex.upark.model.common;

import com.evrivex.upark.presenter.IHttpPresenter;

public abstract class BaseModel {

    public IHttpPresenter mBasePresenter;

    public BaseModel(IHttpPresenter presenter) {
        this.mBasePresenter = presenter;
    }
}
