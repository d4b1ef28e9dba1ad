/*
 * Lists the user's parking-space locks and lets them pick one, either to use or to share,
 * depending on the TASK extra read in init. init fills the adapter with the list the presenter
 * returns. Pull-to-refresh and a successful bind ask the presenter to reload, and the IChoiceView
 * callbacks then stop the spinner and apply the list to the adapter again. A scanned QR code is
 * checked for format, confirmed in a dialog and then handed to the presenter to bind a new lock.
 * The caller receives RESULT_OK after a bind or after the lock in use changes.
 */
package com.evrivex.upark.ui.choice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.impl.BindLockPresenter;
import com.evrivex.upark.ui.ShareActivity;
import com.evrivex.upark.ui.device.AuthBaseActivity;
import com.evrivex.upark.view.IChoiceView;
import com.zbar.lib.CaptureActivity;

import java.util.List;

/** 
 * description:蓝牙锁选择界面，任务
 *              0:选择使用锁
 *              1:选择分享锁
 *              可以扫描绑定锁
 */
public class ChoiceActivity extends AuthBaseActivity implements ChoiceAdapter.ChoiceItemClickCallBack, IChoiceView, SwipeRefreshLayout.OnRefreshListener {
    public static final String TASK = "TASK";
    /**
     * 任务:选择可用锁
     */
    public static final int TASK_CANUSE = 0;
    /**
     * 任务:选择可分享锁
     */
    public static final int TASK_CANSHARE = 1;
    @Bind(R.id.choice_locklist)
    MyRecyclerView choiceLocklist;
    @Bind(R.id.choice_swipe)
    SwipeRefreshLayout choiceSwipe;
    private BindLockPresenter presenter;
    private ChoiceAdapter adapter;
    private List<UserLockEntity> userLockEntities;
    private int task;
    /**
     * The field is set to RESULT_OK only by a successful bind, so if the user backs out afterwards
     * the caller still learns that a lock was added.
     */
    private int result=RESULT_CANCELED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setContentView because it is passed in along with the
        // layout.
        presenter = new BindLockPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_choice, presenter);
    }

    @Override
    public void init() {
        super.init();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        choiceLocklist.setLayoutManager(manager);
        choiceSwipe.setOnRefreshListener(this);

        //取出本地信息
        adapter = new ChoiceAdapter(this, mConfig.getLocalUserInfo().getUserLockMac(),this);

        //设置任务
        task = getIntent().getIntExtra(TASK, TASK_CANUSE);
        switch (task) {
            case TASK_CANUSE:
                //获取可用的车位锁列表
                userLockEntities = presenter.getCanUseLock();
                setTitle("选择车位锁");
                break;
            case TASK_CANSHARE:
                //获取能被分享的锁列表
               userLockEntities = presenter.getCanShareUserLock();
                setTitle("分享车位锁");
                break;
        }

        choiceLocklist.setAdapter(adapter);
        choiceLocklist.setEmptyView(findViewById(R.id.layout_enpty_view));
        initUserLockInfo();
    }

    @Override
    public void onRefresh() {
        // This only asks the presenter to reload; onGetLockSuccess or getLockFailed stops the
        // spinner.
        presenter.didGetUserLockNoWait();
    }

    public void initUserLockInfo() {
        adapter.setLockDetailEntities(userLockEntities);
    }

    public void initLockUseState() {
        initUserLockInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choice, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_device_camear:
                Intent i = new Intent(this, CaptureActivity.class);
                // Request code 1 is the code onActivityResult matches to handle the scan result.
                startActivityForResult(i, 1);
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // This local result shadows the field of the same name, so the reported
                    // activity result is not touched here.
                    final String result = data.getStringExtra(Constant.KEY.UNIQUE_KEY);
                    //必须满足mac,名称格式
                    if (!result.matches(StringUtill.QRCODE)) {
                        showToast("扫描的二维码格式不正确");
                    } else {
                        String name = "";
                        String temp[];
                        // For content shaped "mac,name" the split yields two parts and the dialog
                        // shows "设备名:name"; with only one part the text stays "设备名:".
                        temp = result.split(",");
                        name = "设备名:";
                        if (temp.length >= 2)
                            name += temp[1];
                        showAlertDialog(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button binds the lock; other buttons do
                                // nothing here.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        presenter.didBindLock(result);
                                        break;
                                }
                            }
                        }, new String[]{"", name, "绑定设备", ""});
                    }
                }
                break;

        }
    }

    @Override
    public void onUserBindLockSuccess() {
        // RESULT_OK is set at once, so the caller sees the bind even if the reload below fails.
        result=RESULT_OK;
        setResult(result);
        // setRefreshing is posted to the view's queue so that it runs on the UI thread after the
        // work already queued; a reload callback stops the spinner.
        choiceSwipe.post(new Runnable() {
            @Override
            public void run() {
                choiceSwipe.setRefreshing(true);
            }
        });
        presenter.didGetUserLockNoWait();
    }

    @Override
    public void onItemClick(UserLockEntity userLockEntity) {
        switch (task) {
            case TASK_CANUSE: {
                //用户点击后，首先判断与本地蓝牙锁的macid是否相同
                String useMac = mConfig.getLocalUserInfo().getUserLockMac();
                // Picking the lock already in use changes nothing, so the screen closes with
                // RESULT_CANCELED; otherwise the presenter is asked to switch the lock in use by
                // its MAC.
                if (TextUtils.equals(useMac, userLockEntity.getLockInfo().getLockmac())) {
                    //如果相同，直接返回
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    //否则设置使用中的锁
                    presenter.setUsingLock(userLockEntity.getLockInfo().getLockmac());
                }
            }
            break;
            //跳转到分享界面
            case TASK_CANSHARE: {
                // The space id and the lock's use status go to ShareActivity, and this screen
                // closes, so going back returns to the caller instead of this list.
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra(ShareActivity.SHARE_SPACE_ID, userLockEntity.getSpaceInfo().getId());
                intent.putExtra(ShareActivity.USE_STATUS,userLockEntity.getLockInfo().getUse_status());
                startActivity(intent);
                finish();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onGetLockSuccess() {
        // Both reload outcomes stop the spinner; on success the list is applied to the adapter
        // again, which redraws it through notifyDataSetChanged.
        choiceSwipe.setRefreshing(false);
        initUserLockInfo();
    }

    @Override
    public void getLockFailed() {
        choiceSwipe.setRefreshing(false);
    }


    @Override
    public void onUpdataLockStatusSueccess() {

    }

    @Override
    public void onUpdataLockStatusFailed() {

    }

    @Override
    public List<LockStatusEntity> getLockStatus() {
        return null;
    }

    @Override
    public void changeLockSuccess() {
        // Reports the change of the lock in use to the caller as RESULT_OK and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changeStatusFailed(String errCode) {
        showToast(errCode);
    }

    @Override
    public void updateStatusSuccess() {
    }

    @Override
    public void updateStatusFailed(String errCode) {
        showToast(errCode);
    }

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {

    }

    @Override
    public void checkNoDestine() {

    }
}
