/*
 * Base fragment for a vertical list with pull-to-refresh. A subclass inflates its layout into
 * mView and binds recyclerView and swipeLayout, then calls initRecyclerView, which gets the
 * adapter from getAdapter and attaches it. onAttach keeps the host activity, which must be a
 * ToolBarActivity. The refresh and click handlers here do nothing unless a subclass overrides
 * them.
 */
package com.evrivex.upark.ui.map.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.common.fragment.BaseFragment;

public abstract class BaseRecyclerFragment<T extends BaseRecyclerAdapter> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ToolBarActivity mMainActivity;
    @Bind(R.id.recycler_View)
    public MyRecyclerView recyclerView;
    @Bind(R.id.swipe_layout)
    public SwipeRefreshLayout swipeLayout;
    private T recyclerAdapter;

    /**
     * Must run after recyclerView, swipeLayout and mView are set, because it uses all three.
     * initWidget runs last, so a subclass hook finds the adapter already attached.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        recyclerAdapter = getAdapter();
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setEmptyView(mView.findViewById(R.id.layout_enpty_view));
        initWidget();
    }

    public void initWidget(){};

    public abstract T getAdapter();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
    }

    public void setRefresh(final boolean result) {
        // Posting defers the change to the view's message queue, so it takes effect even if called
        // before layout or from another thread.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(result);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a ToolBarActivity.
        mMainActivity = (ToolBarActivity) context;
    }

    public ToolBarActivity getmMainActivity() {
        return mMainActivity;
    }

    public T getRecyclerAdapter() {
        return recyclerAdapter;
    }


}
