/*
 * Shows the user's parking records in a pull-to-refresh list: the presenter fetches them and calls
 * back opRecordSuccess or noInternet, which fill the adapter and stop the spinner. A header row is
 * added through a Bookends wrapper around RecordAdapter, and an empty view appears when the list
 * has no rows. While the activity is resumed, a receiver for the per-minute time tick redraws the
 * rows. Item clicks open a detail screen chosen by item type and status.
 */
package com.evrivex.upark.ui.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.Bookends;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.OpRecordEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.presenter.impl.RecodePresenter;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.park.ParkDetailActivity;
import com.evrivex.upark.view.IRecordView;

public class RecordActivity extends ToolBarActivity implements IRecordView,SwipeRefreshLayout.OnRefreshListener,
        RecordAdapter.RecordItemClickCallBack {

    private RecodePresenter mPresenter;
    private Bookends<RecordAdapter> bookends;
    private  TimeChangeReceiver receiver;

    @Bind(R.id.record_view) MyRecyclerView recordView;
    @Bind(R.id.record_swipe)SwipeRefreshLayout recordSwipe;
    @Bind(R.id.empty_text) TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new RecodePresenter(getApplicationContext(),this);
        setContentView(R.layout.activity_record,mPresenter);
    }


    @Override
    public void init() {
        super.init();
        // Starts the first load and shows the spinner; setRefreshing is posted so it runs from the
        // view's message queue rather than inline.
        mPresenter.didOpRecord();
        recordSwipe.post(new Runnable() {
            @Override
            public void run() {
                recordSwipe.setRefreshing(true);
            }
        });
        recordSwipe.setOnRefreshListener(this);
        setUpRecycler();
    }

    private void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        // ACTION_TIME_TICK is broadcast once a minute and is only delivered to receivers
        // registered in code, not ones declared in the manifest.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        receiver  = new TimeChangeReceiver();
        registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and unregistered in the following onPause,
        // keeping registrations paired.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(receiver != null) unregisterReceiver(receiver);
    }

    public void setUpRecycler() {
        RecordAdapter adapter = new RecordAdapter(this);
        adapter.setCallBack(this);
        bookends = new Bookends<>(adapter);
        // Inflated without a parent view; Bookends places it as the list header.
        View view = getLayoutInflater().inflate(R.layout.layout_record_header,null);
        bookends.addHeader(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.setLayoutManager(layoutManager);
        recordView.setAdapter(bookends);
        View emptyView = findViewById(R.id.layout_empty_view);
        recordView.setEmptyView(emptyView,false);
    }

    @Override
    public void onRefresh() {
        mPresenter.didOpRecord();
    }

    @Override
    public void opRecordSuccess(OpRecordEntity entity) {
        // On an empty result the empty-view text changes and the list is emptied.
        if(entity.getParkingRecords().size() == 0)
        {
            emptyText.setText("暂无停车记录");
            bookends.getWrappedAdapter().setRecordEntities(entity.getParkingRecords());
            bookends.notifyDataSetChanged();
            recordSwipe.post(new Runnable() {
                @Override
                public void run() {
                    recordSwipe.setRefreshing(false);
                }
            });
        }
        else
        {
            recordSwipe.post(new Runnable() {
                @Override
                public void run() {
                    recordSwipe.setRefreshing(false);
                }
            });
            bookends.getWrappedAdapter().setRecordEntities(entity.getParkingRecords());
            bookends.notifyDataSetChanged();
        }
    }

    @Override
    public void noInternet() {
        super.noInternet();
        // Both the spinner stop and the message change are posted, so they run from the view's
        // queue.
        recordSwipe.post(new Runnable() {
            @Override
            public void run() {
                recordSwipe.setRefreshing(false);
                emptyText.setText("无法连接网络");
            }
        });
    }

    @Override
    public void onRecoredFailed() {

    }

    @Override
    public void onItemClick(OrderApplyInfo info) {
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO,info);
        info.setPropertyName(info.getSpace().getPropertyName());
        int status = info.getStatus();

        // Statuses 3 to 6 and above 7 open RecordBookDetailActivity; statuses up to 2 and exactly
        // 7 open BookDetailActivity, e.g. 3 goes to the record screen and 7 to the booking screen.
        if(status > 2 && status !=7)
            intent.setClass(this,RecordBookDetailActivity.class);
        else
            intent.setClass(this,BookDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(ParkInfoEntity parkInfoEntity) {
        Intent intent = new Intent();
        intent.setClass(this, ParkDetailActivity.class);
        intent.putExtra(Constant.KEY.EXTRA_PARK_INFO,parkInfoEntity);
        startActivity(intent);
    }

    private class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the wrapped adapter is notified, so every record row rebinds once a minute
            // while the receiver is registered.
            if(intent.getAction().equals(Intent.ACTION_TIME_TICK))
            {
                //时间变化时调用
                bookends.getWrappedAdapter().notifyDataSetChanged();
            }
        }
    }
}
