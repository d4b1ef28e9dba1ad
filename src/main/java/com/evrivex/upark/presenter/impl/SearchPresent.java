/*
 * Keeps the map search history in a local LiteOrm database. Each saved name becomes a new
 * SearchEntity, the full list can be read back, and the whole table can be cleared. No network
 * call is made here, and all three operations go through a database handle created on first use.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.common.Constant;
import com.litesuits.orm.LiteOrm;
import com.evrivex.upark.model.entity.SearchEntity;
import com.evrivex.upark.presenter.IHttpPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.map.ISearchView;

import java.util.List;

public class SearchPresent extends HttpPresenter implements IHttpPresenter {

    private ISearchView mISearchView;
    private LiteOrm searchOrm;

    public SearchPresent(Context mContext, ISearchView mIBaseView) {
        super(mContext, mIBaseView);
        this.mISearchView = mIBaseView;
    }


    /**
     * 保存搜索历史
     */
    public void saveSearchHistory(String name){
        SearchEntity mEntity = new SearchEntity();
        mEntity.setName(name);
        // getParkInfoOrm opens the database on first use, so getContext() must already be usable
        // when the first save, query or clear happens.
        getParkInfoOrm().save(mEntity);
    }

    /**
     * 获取保存的搜索历史
     */
    public List<SearchEntity>queryAllHistory(){
        return getParkInfoOrm().query(SearchEntity.class);
    }

    /**
     * 清空历史数据
     */
    public void clearHis(){
        getParkInfoOrm().deleteAll(SearchEntity.class);
    }

    public LiteOrm getParkInfoOrm(){
        // Save, query and clear all use this one instance, so they all work on the same history.
        if (searchOrm == null)
            searchOrm = LiteOrm.newSingleInstance(getContext(),Constant.DB.PARK_INFO);
        return searchOrm;
    }
}
