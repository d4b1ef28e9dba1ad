/*
 * Shows the lock grants this user has made and the locks others have granted to this user on two
 * ViewPager pages, with two radio buttons kept in step with the page. init asks the presenter for
 * the grant list. onGetImpowerSuccess builds the pager on the first reply and refreshes both
 * fragments on later ones. A new grant goes through a lock-picker dialog, AddAuthActivity under
 * request code 1, the presenter's didAuthLock and a fresh list request. While resumed, a receiver
 * refreshes on grant broadcasts and records a result code returned on back.
 */
package com.evrivex.upark.ui.auth;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.model.entity.LockImpoweredEntity;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.Lock.AuthPresenter;
import com.evrivex.upark.receiver.ParkReceiver;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.IAuthView;

import java.util.ArrayList;
import java.util.List;

public class AuthActivity extends ToolBarActivity implements IAuthView, ViewPager.OnPageChangeListener,
        CompoundButton.OnCheckedChangeListener {


    /**
     * Reported when a broadcast said a grant to this user was cancelled. It differs from RESULT_OK
     * (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_DELETE = 0x45;
    @Bind(R.id.auth_vierpager)
    ViewPager authVierpager;
    @Bind(R.id.auth)
    RadioButton auth;
    @Bind(R.id.auth_ed)
    RadioButton authEd;
    @Bind(R.id.tip_del)
    TextView tipDel;
    private AuthPresenter mPresenter;
    /**
     * Latest grant list from the presenter. It is null until the first successful fetch, so
     * getmImpower returns null before then.
     */
    private ImpowerListEntity impowerList;
    /**
     * Both fragments stay null until the first list arrives, and onGetImpowerSuccess uses that to
     * tell first load from refresh.
     */
    private AuthFragment mImpower;
    private AuthFragment mImpowered;
    private LockChangeReceiver receiver;
    /**
     * True when the screen was started with the new-lock extra. Back then finishes without setting
     * a result.
     */
    private boolean isNotifyEnter;
    /**
     * Stays 0 unless the receiver saw a grant or cancel event. It is passed to setResultCode when
     * back is pressed.
     */
    private int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setContentView, which is handed it too.
        mPresenter = new AuthPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_auth, mPresenter);
    }



    @Override
    public void init() {
        super.init();
        // The reply arrives in onGetImpowerSuccess, which builds the pager on first use.
        mPresenter.didGetImpowerList();
        Intent intent = getIntent();
        if (intent.hasExtra(ParkReceiver.NEW_LOCK_RECEIVER)) {
            isNotifyEnter = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // receiver is made in onResume, so each registration is undone here before the next
        // onResume makes a new one.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onGetImpowerSuccess(ImpowerListEntity impowerListEntity) {
        impowerList = impowerListEntity;
        if (mImpower != null && mImpowered != null) {
            // impowerList was replaced just above, so the fragments refresh after the new list is
            // stored.
            mImpower.refreshData();
            mImpower.onRefreshSuccess();
            mImpowered.refreshData();
            mImpowered.onRefreshSuccess();
        } else {
            // Listeners are attached only with the first adapter, so repeated replies never
            // register the page listener twice.
            setViewPagerAdapter();
            authVierpager.addOnPageChangeListener(this);
            auth.setOnCheckedChangeListener(this);
            authEd.setOnCheckedChangeListener(this);
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the screen, since a result set later is lost.
        if (isNotifyEnter) {
            finish();
        } else {
            setResultCode(resultCode);
            finish();
        }
        super.onBackPressed();


    }

    public void setViewPagerAdapter() {
        AuthViewPagerAdapter adapter = new AuthViewPagerAdapter(getSupportFragmentManager());

        mImpower = AuthFragment.getInstance(AuthFragment.TASK_AUTH);
        adapter.addFragment(mImpower);

        mImpowered = AuthFragment.getInstance(AuthFragment.TASK_AUTHED);
        adapter.addFragment(mImpowered);

        authVierpager.setAdapter(adapter);
    }

    public List<ImpowerEntity> getmImpower() {
        return impowerList == null ? null : impowerList.getImpower();
    }

    /**
     * The locks other users granted to this one, as stored at sign-in.
     */
    public List<LockImpoweredEntity> getmImpowered() {
        return mPresenter.getImpoweredOrm().query(LockImpoweredEntity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_auth, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.auth_add:
                // checkHasOwnLock shows the lock picker itself when any lock is stored. It returns
                // false when there is none, and this alert is shown instead.
                if (!checkHasOwnLock())
                    showAlertDialog(new String[]{"提示", "你还没有地锁可进行授权"});
                break;
        }
        return true;
    }

    private boolean checkHasOwnLock() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The user's own locks, as stored at sign-in or when the lock list was last fetched.
        final List<UserLockEntity> lockDetailEntities = mPresenter.getLiteOrm().query(UserLockEntity.class);
        if (lockDetailEntities != null) {
            // Entries read name(id), e.g. a lock named A with id 7 shows as A(7). The chosen index
            // maps back to the same list position.
            String[] lockName = new String[lockDetailEntities.size()];
            int listsize = lockDetailEntities.size();
            for (int i = 0; i < listsize; i++) {
                UserLockEntity temp = lockDetailEntities.get(i);
                lockName[i] = temp.getLockInfo().getLockname() + "(" + temp.getId() + ")";
            }
            if (lockName.length != 0) {
                builder.setTitle("请选择你要授权的蓝牙地锁");
                // Item 0 starts checked, but nothing happens until a row is tapped. The tap
                // dismisses the dialog and opens AddAuthActivity for that lock's id.
                builder.setSingleChoiceItems(lockName, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        UserLockEntity userLockEntity = lockDetailEntities.get(which);
                        turnToAddAuth(userLockEntity.getId());
                        lockDetailEntities.clear();
                    }
                });
                dismissWaitDialog();
                builder.create().show();
                return true;
            }
        }
        return false;

    }

    public void turnToAddAuth(int lockid) {
        Intent intent = new Intent(getApplicationContext(), AddAuthActivity.class);
        intent.putExtra(AddAuthActivity.LOCK_ID, lockid);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed number comes back. Backing out of AddAuthActivity gives
        // RESULT_CANCELED, and nothing happens here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra(AddAuthActivity.MOBILE);
            int lockid = data.getIntExtra(AddAuthActivity.LOCK_ID, -1);
            mPresenter.didAuthLock(mobile, lockid);
        }
    }

    @Override
    public void onAuthLockSuccess(ImpowerEntity item) {
        // Fetches the list again so the new grant shows.
        mPresenter.didGetImpowerList();
    }

    @Override
    public void onAuthLockFailed() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other button also fires this callback, so only the newly checked one
        // moves the page. setCurrentItem then fires onPageSelected, whose setChecked on an already
        // checked button raises no further event, so the two never loop.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.auth:
                    authVierpager.setCurrentItem(0);
                    // The delete tip is shown only on the first page.
                    tipDel.setVisibility(View.VISIBLE);
                    break;
                case R.id.auth_ed:
                    authVierpager.setCurrentItem(1);
                    tipDel.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public void didUnAuthLock(String phone, int lockid) {
        // The reply comes in onUnAuthLockSuccess, which refetches the list, or in
        // onUnAuthLockFailed with a message.
        mPresenter.didUnAuthLock(phone, lockid);
    }

    @Override
    public void onUnAuthLockSuccess(ImpowerEntity impowerEntity) {
        mPresenter.didGetImpowerList();
    }

    public void didGetImpowerList() {
        mPresenter.didGetImpowerList();
    }

    @Override
    public void onUnAuthLockFailed(String msg) {
        showSnackBar(msg);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the radio buttons in step with swipes. Page 0 is the TASK_AUTH fragment and page 1
        // the TASK_AUTHED one, in the order setViewPagerAdapter adds them.
        switch (position) {
            case 0:
                auth.setChecked(true);
                break;
            case 1:
                authEd.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume, so grant broadcasts are heard only while the
        // screen is in the foreground.
        receiver = new LockChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ParkReceiver.ACTION_AUTH_RECEIVER);
        registerReceiver(receiver, intentFilter);
    }

    public class AuthViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Page index equals insertion order.
         */
        ArrayList<Fragment> fragments = new ArrayList<>();

        public AuthViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(AuthFragment authFragment) {
            fragments.add(authFragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments made in setViewPagerAdapter rather than creating new ones.
            return fragments.get(position);
        }
    }

    public class LockChangeReceiver extends BroadcastReceiver {
        /**
         * Created on the first broadcast. onReceive runs on the main thread for a receiver
         * registered without a handler, so the delayed task runs there too.
         */
        private Handler mHandler;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(ParkReceiver.ACTION_AUTH_RECEIVER, action)) {
                // Refreshes the list, then cancels notification id R.mipmap.ic_launcher 2000 ms
                // later.
                mPresenter.didGetImpowerList();
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(R.mipmap.ic_launcher);
                    }
                }, 2000);
                // Jumps to the received-grants page, which also checks authEd through
                // onPageSelected.
                authVierpager.setCurrentItem(1);
                // The key is spelled "NEW_LOCK_EVENTT" and must match the sender. Without it no
                // snackbar shows.
                String event = intent.getStringExtra(ParkReceiver.NEW_LOCK_EVENTT);
                if (event == null) return;

                // The result code tells the caller whether a lock was gained or lost. The last
                // event before back wins.
                switch (event) {
                    case ParkReceiver.EVENT_IMPOWER:
                        showSnackBar("您有新的地锁可使用");
                        resultCode = RESULT_OK;
                        break;
                    case ParkReceiver.EVENT_IMPOWER_CANCEL:
                        showSnackBar("您有地锁被取消授权");
                        resultCode = RESULT_DELETE;
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
