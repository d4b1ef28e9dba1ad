/*
 * Shows a version string read from manifest meta-data and runs an in-app update check through the
 * Umeng update agent. onCreate sets the layout, registers this activity as the update listener
 * plus a download-progress listener, and then starts the check. onUpdateReturned stores the
 * response and puts a status on the button. A click on the button either starts the download with
 * the stored response or shows the button's current text as a toast. The download callbacks write
 * progress onto the button and clear the stored response, so the button does not start the same
 * download a second time.
 */
package com.evrivex.upark.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

public class AboutUsActivity extends ToolBarActivity implements UmengUpdateListener {
    @Bind(R.id.about_version_name)
    TextView aboutVersionName;
    @Bind(R.id.checkUpdate)
    Button checkUpdate;
    private UpdateResponse updateResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initUmentUpdate();
    }

    @Override
    public void init() {
        super.init();
        //获取版本名称
        try {
            // GET_META_DATA is required, otherwise the returned ApplicationInfo carries no
            // metaData bundle to read "API_NAME" from.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("API_NAME");
            aboutVersionName.setText(msg);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initUmentUpdate() {
        UmengUpdateAgent.setUpdateCheckConfig(false);

        //自动更新如果为true 则检测更新时显示一个默认对话框，
        //如果为false  则需要 监听实时检测更新回调 自设提示框
        UmengUpdateAgent.setUpdateAutoPopup(false);

        //友盟更新的回调事件
        UmengUpdateAgent.setUpdateListener(this);

        //非wifi网络下也检查更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);

        //下载进度的回调监听
        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

            @Override
            public void OnDownloadStart() {
                // Each callback skips its text update when the button is not bound.
                if (null != checkUpdate) checkUpdate.setText("初始化下载中");
                // With the response cleared, later clicks only toast the button text, such as
                // "初始化下载中" or a progress string.
                updateResponse = null;
            }

            @Override
            public void OnDownloadUpdate(int progress) {
                // For example, progress 42 gives "下载中 42%".
                String text = "下载中 " + progress + "%";
                if (null != checkUpdate) checkUpdate.setText(text);
            }

            @Override
            public void OnDownloadEnd(int result, String file) {
                if (null != checkUpdate) checkUpdate.setText("下载完成");
                updateResponse = null;
            }
        });

        //进行更新检查
        UmengUpdateAgent.update(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.checkUpdate:
                // Any non-null stored response starts a download. That includes one kept after a
                // NoneWifi or Timeout result, since only the No case clears it. Otherwise the
                // toast repeats the status, for example "已经是最新版本".
                if (updateResponse != null) {
                    UmengUpdateAgent.startDownload(getApplicationContext(), updateResponse);
                } else
                    showToast(checkUpdate.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * When the button is not bound, the result is ignored completely and no response is stored.
     */
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
//检测更新结果回调
        if (null != checkUpdate) {
            // Stored before the switch so that the no-update case can clear it. An unlisted code keeps the
            // response and leaves the button text unchanged.
            this.updateResponse = updateResponse;
            switch (updateStatus) {
                case UpdateStatus.Yes://有更新
                    checkUpdate.setText("发现新版本,立即更新!");
                    break;
                case UpdateStatus.No://无更新
                    checkUpdate.setText("已经是最新版本");
                    this.updateResponse = null;
                    break;
                case UpdateStatus.NoneWifi://请改变网络设置
                    checkUpdate.setText("请修改设置");
                    break;
                case UpdateStatus.Timeout://连接超时
                    checkUpdate.setText("检查超时");
                    break;
            }

        }
    }
}
