/*
 * Shows one booking as two ViewPager pages, a booking fragment and a lock-control fragment, kept
 * in step with two radio buttons that act as tabs. The booking data, the start page and a
 * view-mode flag come from the launching intent in init. A TimerRunner is created with this
 * activity and is switched on and off through start and stop. The tick, expire and no-lock
 * callbacks act on the fragments, the result and finishing. Plate input and output events go to
 * the booking fragment, and a sliding tip panel is handled through BookTipViewHolder.
 */
package com.evrivex.upark.ui.book;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.SlidingView;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.ui.common.BaseViewPagerAdapter;
import com.evrivex.upark.ui.common.InOutputBaseActivity;
import com.evrivex.upark.ui.device.fragment.DeviceControllerFragment;
import com.evrivex.upark.ui.map.MapActivity;
import com.umeng.analytics.MobclickAgent;

public class BookDetailActivity extends InOutputBaseActivity implements CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener, OnOrderLockTimeChange {


    @Bind(R.id.detail_book)
    RadioButton detailBook;
    @Bind(R.id.detail_lock)
    RadioButton detailLock;
    @Bind(R.id.detail_viewpager)
    ViewPager detailViewpager;
    private BookFragment bookFragment;
    private DeviceControllerFragment lockFragment;
    @Bind(R.id.book_sliding)
    SlidingView bookSliding;
    private BookTipViewHolder bookTipViewHolder;
    private TimerRunner runner;
    @Bind(R.id.book_tip_layout)
    LinearLayout bookTipLayout;
    private int page;
    /**
     * Read from the intent; when true, the back action goes to the map instead of the previous
     * screen, and the flag is also passed to the booking fragment.
     */
    public boolean isView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
    }

    @Override
    public void init() {
        super.init();
        isView = getIntent().getBooleanExtra(Constant.KEY.EXTRA_DETAIL_VIEW, false);
        // Index of the first page shown: 0 is the booking page and 1 the lock page, in the order
        // fixed by setUpViewPager.
        page = getIntent().getIntExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 0);
        final OrderApplyInfo orderApplyInfo = getIntent().getParcelableExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO);
        this.runner = new TimerRunner(this);
        if (orderApplyInfo == null) {
            finish();
        }
        setUpViewPager(orderApplyInfo);
        detailBook.setOnCheckedChangeListener(this);
        detailLock.setOnCheckedChangeListener(this);
        bookTipViewHolder = new BookTipViewHolder(bookTipLayout, this, bookSliding);
    }


    @Override
    public void onBackPressed() {
        // Back first deals with an open sliding panel by unchecking the tip toggle. In view mode
        // it then opens the map and closes this screen. Only otherwise does it fall back to the
        // default behaviour.
        if (bookSliding.isOpen()) {
            bookTipViewHolder.bookTipTogg.setChecked(false);
        } else if (isView) {
            startActivity(MapActivity.class, null);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Automatic per-activity duration tracking is turned off while this screen is in front and
        // turned back on when it pauses.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.openActivityDurationTrack(true);
    }

    @Override
    public void onOrderLockExpire() {
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setResultCode(Constant.RESULT.RESULT_ORDER_LOCK_EXPIRE);
                finish();
            }
        }, false, "提示", "预定已经过期", "确定");
        // The runner stops as soon as the dialog is shown; the result code is set and the activity
        // finished only when the button is clicked.
        runner.stop();
    }

    @Override
    public void onNoOrderLock() {
        // Returns whatever result the base class holds and closes the screen.
        setResult(getResult());
        finish();
    }

    @Override
    public void onTimeChange() {
        // The booking page is checked first, so if both fragments report resumed, only the booking
        // page gets the tick.
        if (bookFragment.isResume()) {
            bookFragment.onTimeChange();
        } else if (lockFragment.isResume()) {
            lockFragment.onTimeChange();
        }
    }

    @Override
    public void start() {
        this.runner.start();
    }

    @Override
    public void stop() {
        this.runner.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, so the panel and view-mode rules apply; true is
                // returned for every item.
                onBackPressed();
                break;
        }
        return true;
    }

    public void setUpViewPager(OrderApplyInfo orderApplyInfo) {
        // Fragments are added in a fixed order, booking at index 0 and lock at index 1, which
        // onCheckedChanged and onPageSelected rely on. Both get this activity as their time-change
        // listener.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        bookFragment = BookFragment.getInstance(orderApplyInfo, isView);
        bookFragment.setTimeChange(this);
        lockFragment = DeviceControllerFragment.getInstance(orderApplyInfo);
        lockFragment.setTimeChange(this);
        adapter.addFragment(bookFragment);
        adapter.addFragment(lockFragment);
        detailViewpager.setAdapter(adapter);
        detailViewpager.addOnPageChangeListener(this);
        // For example, an intent page of 1 opens on the lock page; onPageSelected then checks the
        // matching radio button if the page changed.
        detailViewpager.setCurrentItem(page);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, because checking one button unchecks the other. A check
        // made by onPageSelected asks for the page already shown, which does not fire
        // onPageSelected again, so the two listeners do not loop.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.detail_book:
                    detailViewpager.setCurrentItem(0, true);
                    break;
                case R.id.detail_lock:
                    detailViewpager.setCurrentItem(1, true);
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                detailBook.setChecked(true);
                break;
            case 1:
                detailLock.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void actionInput(String licence_plate, long timestamp) {
        super.actionInput(licence_plate, timestamp);
        // The base handling runs first; only the plate goes to the booking fragment, and the
        // timestamp is dropped.
        bookFragment.actionInput(licence_plate);
    }

    @Override
    public void actionOutput(String licence_plate, long timestamp) {
        super.actionOutput(licence_plate, timestamp);
        // Unlike input, the timestamp is passed on with the plate.
        bookFragment.actionOutput(licence_plate, timestamp);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and releases the tip holder before the base teardown runs.
        runner.stop();
        bookTipViewHolder.onDestroy();
        super.onDestroy();
    }


}
