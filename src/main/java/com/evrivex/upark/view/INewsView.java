/*
 * News list contract: the view is handed a NewsAdapter to display and receives item clicks as
 * NewListEntity.NewsEntity. It is told when fetching the news list succeeded.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.NewListEntity;
import com.evrivex.upark.ui.news.NewsAdapter;
import com.evrivex.upark.view.common.ICommonView;

public interface INewsView extends ICommonView {

    void setRecycerAdapter(NewsAdapter adapter);

    void onCarViewClick(NewListEntity.NewsEntity itemTag);

    void onGetNewsListSuccess();
}
