/*
 * Model contract that fetches the news list and, unlike the other model contracts, takes no
 * callback parameter.
 */
package com.evrivex.upark.model;

public interface INewsModel {
    void getNewsList();

}
