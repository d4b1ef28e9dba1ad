package com.evrivex.upark.view.map;

import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

/**
 * 地点搜索
 */
public interface ISearchView extends ICommonView {

    void onSearchResult(List<ParkInfo> parkInfos);
}
