/*
 * Base fragment for a pull-to-refresh list. It inflates fragment_list and sets up a vertical
 * RecyclerView, an empty-state holder and the swipe refresh listener. It then calls onRefresh at
 * once; onRefresh is empty here and is overridden to load data. Subclasses drive the spinner with
 * showRefresh and hiddenRefresh; onSuccess and noInternet hide it, and noInternet also shows the
 * holder's no-network state, whose button calls onRefresh again. The fragment also adds the coupon
 * menu, whose charge item opens ChargeActivity for a result.
 */
package com.evrivex.upark.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.EmptyViewHolder;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.ui.common.fragment.BaseFragment;
import com.evrivex.upark.ui.coupon.ChargeActivity;

/**
 * RecyclerView List
 */
public class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EmptyViewHolder.OnEmptyClick {

    @Bind(R.id.list_recycler)
    public MyRecyclerView listRecycler;

    @Bind(R.id.list_content)
    public RelativeLayout listContent;

    @Bind(R.id.list_refresh)
    public SwipeRefreshLayout listRefresh;

    public EmptyViewHolder emptyViewHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init() runs before the view is returned, so the first onRefresh fires during view
        // creation.
        mView = inflater.inflate(R.layout.fragment_list, container, false);
        init();
        return mView;
    }


    @Override
    protected void init() {
        super.init();
        // The holder gets listContent and this fragment as its click callback, so a press on its
        // empty-state button reaches onEmptyBtnClick.
        emptyViewHolder = new EmptyViewHolder(getActivity(),listContent,this);
        setUpRecycler();
        // The first load is requested last, after the recycler and refresh listener are in place.
        onRefresh();
    }

    public void setUpRecycler() {
        listRefresh.setOnRefreshListener(this);

        if (listRecycler != null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            listRecycler.setLayoutManager(manager);
        }

    }

    @Override
    public void onEmptyBtnClick(int code) {
        onRefresh();
    }

    @Override
    public void onRefresh() {

    }

    public void showRefresh() {
        // Posted to the view's queue so the spinner change runs after pending layout work; the
        // field is checked again when the task runs because unbind sets it to null.
        listRecycler.post(new Runnable() {
            @Override
            public void run() {

                if (listRefresh != null)
                    listRefresh.setRefreshing(true);
            }
        });

    }

    public void hiddenRefresh() {

        listRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (listRefresh != null)
                    listRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void noInternet() {
        super.noInternet();
        hiddenRefresh();
        emptyViewHolder.noInternetError();
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        hiddenRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_coupon_charge:
                turnToCharge();
                break;
        }
        // After handling the charge item, selection still falls through to the parent's handler.
        return super.onOptionsItemSelected(item);
    }

    public void turnToCharge()
    {
        Intent intent = new Intent(getActivity(),ChargeActivity.class);
        // REQUSET_CHARGE is the request code that identifies ChargeActivity's result when it comes
        // back to this fragment.
        startActivityForResult(intent,Constant.REQUSER.REQUSET_CHARGE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_coupon, menu);
    }
}
