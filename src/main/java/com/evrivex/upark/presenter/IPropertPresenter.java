/*
 * Adds didGetPropertyByCity, taking a city code string, to IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IPropertPresenter extends IHttpPresenter {
    void didGetPropertyByCity(String cityCode);
}
