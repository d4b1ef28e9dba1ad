/*
 * Shows one of two lock-authorization lists in a swipe-to-refresh list, chosen by the task number
 * passed in the arguments: TASK_AUTH shows ImpowerEntity items and TASK_AUTHED shows
 * LockImpoweredEntity items. The lists come from the host AuthActivity, which is captured in
 * onAttach and also receives refresh and revoke requests. The adapter and refresh listener are
 * built in init only once a list is present. refreshData pushes newer data from the activity into
 * the adapter, or builds the adapter late. onRefreshSuccess is the hook that ends the refresh
 * spinner.
 */
package com.evrivex.upark.ui.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.LockImpoweredEntity;
import com.evrivex.upark.ui.common.fragment.BaseFragment;

import java.util.List;

public class AuthFragment extends BaseFragment implements AuthAdapter.onAuthListItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Task values stored under the TASK argument key; each selects which list this fragment reads
     * and which AuthAdapter constructor it uses.
     */
    public static final int TASK_AUTH = 1;
    public static final int TASK_AUTHED = 2;

    public static String TASK = "Task";
    public static String DATA = "DATA";

    private int taskid = TASK_AUTH;

    private View root;

    private List<ImpowerEntity> mImpowerList;
    private List<LockImpoweredEntity> mImpoweredList;

    private AuthAdapter adapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private AuthActivity activity;

    /**
     * The task goes into the argument bundle rather than a field, so onCreate reads it back even
     * when the framework recreates the fragment; for example getInstance(TASK_AUTHED) makes
     * onCreate load the activity's impowered list.
     */
    public static AuthFragment getInstance(int task) {
        Bundle bundle = new Bundle();
        bundle.putInt(TASK, task);
        AuthFragment authFragment = new AuthFragment();
        authFragment.setArguments(bundle);
        return authFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_auth_list, container, false);
        init();
        return root;
    }

    /**
     * Re-reads from the activity only the list that matches taskid; a taskid other than the two
     * constants updates neither list.
     */
    public void refreshData() {
        switch (taskid) {
            case TASK_AUTH:
                mImpowerList = activity.getmImpower();
                if (adapter != null) adapter.setmImpowerList(mImpowerList);
                break;
            case TASK_AUTHED:
                mImpoweredList = activity.getmImpowered();
                if (adapter != null) adapter.setmImpoweredList(mImpoweredList);
                break;
        }
        // A view made before any list had arrived gets its list now.
        if (adapter == null) init();
    }

    protected void init() {
        super.init();
        // With both lists null, no adapter or refresh listener is set, so adapter and
        // mSwipeRefreshLayout stay null until refreshData supplies data.
        if (mImpowerList != null || mImpoweredList != null) {
            MyRecyclerView mRecyclerView = (MyRecyclerView) root.findViewById(R.id.auth_list);

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // The two AuthAdapter constructors take the list and the activity in opposite order;
            // any taskid other than TASK_AUTH gets the impowered list.
            if (taskid == TASK_AUTH) {
                adapter = new AuthAdapter(mImpowerList, getActivity(), taskid);
            } else {
                adapter = new AuthAdapter(getActivity(), mImpoweredList, taskid);
            }

            adapter.setOnAuthListItemClickListener(this);

            mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.auth_swipe);
            mSwipeRefreshLayout.setOnRefreshListener(this);

            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setEmptyView(root.findViewById(R.id.layout_enpty_view));
        }
    }

    @Override
    public void onRefresh() {
        // This only asks the activity to reload; the spinner keeps showing until the activity
        // calls onRefreshSuccess.
        activity.didGetImpowerList();
    }

    public void onRefreshSuccess() {
        // The layout is null until init has run with data, so an earlier call does nothing.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClickListener(final ImpowerEntity item) {

        // Asks for confirmation before revoking; the message names the item's user mobile, and
        // only the positive button passes that mobile and the lock ID to the activity.
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    // Any other button only dismisses the dialog.
                    case DialogInterface.BUTTON_POSITIVE:
                        activity.didUnAuthLock(item.getUsersMobile(), item.getLockId());
                        break;
                }
            }
        }, "提示", "是否删除对" + item.getUsersMobile() + "地锁的授权", "确定", "取消");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onAttach runs before onCreate in the fragment lifecycle, so activity is already set
            // when its lists are read here. A missing TASK key reads as 0, which matches neither
            // case.
            taskid = bundle.getInt(TASK);
            switch (taskid) {
                case TASK_AUTH:
                    mImpowerList = activity.getmImpower();
                    break;
                case TASK_AUTHED:
                    mImpoweredList = activity.getmImpowered();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails if the host is not an AuthActivity; every use of activity in this
        // fragment depends on this assignment.
        this.activity = (AuthActivity) context;
    }
}
