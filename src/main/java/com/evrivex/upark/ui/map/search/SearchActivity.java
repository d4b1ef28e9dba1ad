/*
 * Lets the user type a place keyword, runs a Baidu POI search in a fixed city, and hands the
 * chosen location back to the caller through setResult. Two lists share the screen: the
 * saved-history list, shown while the field is empty, and the result list, shown once results
 * arrive. showSearch and hiddenSearch switch between them. A search can start from the keyboard
 * search action, the commit button or a tap on a history entry, and each of these goes through
 * onEditorAction, which also saves the keyword through the presenter. init creates the adapters,
 * footers and PoiSearch that these callbacks rely on.
 */
package com.evrivex.upark.ui.map.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.Bookends;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.presenter.impl.SearchPresent;
import com.evrivex.upark.ui.common.BaseActivity;
import com.evrivex.upark.view.map.ISearchView;

import java.util.List;

public class SearchActivity extends BaseActivity implements ISearchView, TextWatcher, TextView.OnEditorActionListener, SearchAdapter.SearchResultCallback, SearchHisAdapter.OnHisItemClickCallBack, OnGetPoiSearchResultListener {
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_rec_his)
    MyRecyclerView searchRecHis;
    @Bind(R.id.search_rec)
    MyRecyclerView searchRec;
    /**
     * Both adapters are wrapped in Bookends so a footer row can follow the items; the inner
     * adapter is reached with getWrappedAdapter.
     */
    private Bookends<SearchAdapter> searchAdapter;
    private Bookends<SearchHisAdapter> hisAdapter;
    private SearchPresent present;
    private PoiSearch poiSearch;
    /**
     * Footer label of the result list, visible only when a search returns no POIs.
     */
    private TextView no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present = new SearchPresent(getApplicationContext(), this);
        setContentView(R.layout.activity_search, present);
    }

    @Override
    public void onBackPressed() {
        showWaitDialog("请稍候");
        // RESULT_CANCELED tells the caller that no location was picked.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void init() {
        super.init();
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);
        setUpRecycler(searchRec);
        setUpRecycler(searchRecHis);
        setSearchFooter();
        setHisFooter();

        // Paired with destroy in onDestroy; with this activity as listener, search answers arrive
        // in onGetPoiResult.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        List<PoiInfo> infos = poiResult.getAllPoi();
        showSearch();
        // For example, null or zero POIs make the label VISIBLE, and three POIs make it GONE.
        no.setVisibility(infos == null || infos.size() == 0 ? View.VISIBLE : View.GONE);
        // An empty result also replaces the previous search's list. setParkInfos does not notify,
        // so the wrapper is refreshed here, which also keeps footer positions right.
        searchAdapter.getWrappedAdapter().setParkInfos(infos);
        searchAdapter.notifyDataSetChanged();
        dismissWaitDialog();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        dismissWaitDialog();
    }

    @Override
    public void onSearchResult(List<ParkInfo> parkInfos) {
    }

    @Override
    public void onItemClick(PoiInfo parkInfo) {
        showWaitDialog("请稍候");
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY.EXTRA_SEARCH_POI_LAT, parkInfo.location);
        setResult(Constant.RESULT.RESULT_SEARCH, intent);
        finish();
    }

    @Override
    public void onItemClick(String text) {
        searchEt.setText(text);
        searchEt.setSelection(text.length());
        showWaitDialog("搜索中");
        onEditorAction(searchEt, EditorInfo.IME_ACTION_SEARCH, null);
    }

    /**
     * The footer reuses the history item layout. searchRecHis is passed only as the parent for
     * layout params, and the view is not attached to it.
     */
    public void setSearchFooter() {
        SearchAdapter adapter = new SearchAdapter(getApplicationContext());
        adapter.setCallback(this);
        searchAdapter = new Bookends<>(adapter);
        View view = getLayoutInflater().inflate(R.layout.layout_search_his_item, searchRecHis, false);
        no = (TextView) view.findViewById(R.id.search_his_name);
        no.setGravity(Gravity.CENTER);
        no.setText("没有搜索记录");
        searchAdapter.addFooter(view);
        searchRec.setAdapter(searchAdapter);
    }

    /**
     * Builds the history list with a clear-history footer and loads the stored keywords into it
     * straight away.
     */
    public void setHisFooter() {
        SearchHisAdapter adapter = new SearchHisAdapter(getApplicationContext());
        adapter.setCallBack(this);
        hisAdapter = new Bookends<>(adapter);
        View view = getLayoutInflater().inflate(R.layout.layout_search_his_item, searchRecHis, false);
        TextView clear = (TextView) view.findViewById(R.id.search_his_name);
        // The footer's id is search_his_name, so its clicks reach the matching case in onClick.
        // History rows share that id, but their own listener sends their clicks to the adapter
        // callback instead.
        clear.setOnClickListener(this);
        clear.setGravity(Gravity.CENTER);
        clear.setText("清空搜索记录");
        hisAdapter.addFooter(view);
        searchRecHis.setAdapter(hisAdapter);
        hisAdapter.getWrappedAdapter().setSearchEntities(present.queryAllHistory());
    }


    public void setUpRecycler(MyRecyclerView recycler) {
        // Each list needs a layout manager before it can lay out any rows; both lists use a
        // vertical one.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_back:
                showWaitDialog("请稍候");
                finish();
                break;
            case R.id.search_commit:
                onEditorAction(searchEt, EditorInfo.IME_ACTION_SEARCH, null);
                break;
            case R.id.search_his_name:
                // Clears the stored history through the presenter and then empties the list. The
                // wrapper is notified as well so that the footer row moves up.
                present.clearHis();
                hisAdapter.getWrappedAdapter().setSearchEntities(null);
                hisAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            hiddenSearch();
            hisAdapter.getWrappedAdapter().setSearchEntities(present.queryAllHistory());
            // No notify is sent here; the result list is hidden, and the next onGetPoiResult
            // refreshes it.
            searchAdapter.getWrappedAdapter().setParkInfos(null);
        }
    }

    public void showSearch() {
        searchRec.setVisibility(View.VISIBLE);
        searchRecHis.setVisibility(View.GONE);
    }

    public void hiddenSearch() {
        searchRec.setVisibility(View.GONE);
        searchRecHis.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = v.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                PoiCitySearchOption option = new PoiCitySearchOption();
                option.city("重庆市");
                option.keyword(text);
                // searchInCity does not return results directly; they come back through
                // onGetPoiResult, which closes the wait dialog shown below.
                poiSearch.searchInCity(option);
                // The keyword is saved when the search starts, so searches that find nothing are
                // recorded too.
                present.saveSearchHistory(text);
                showWaitDialog("搜索中");
            }
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
    }
}
