/*
 * Entry screen that starts the push service and the feedback agent, waits briefly, then opens
 * either the map or the guide. onCreate notes the start time. onPostResume calls turnToMain, which
 * runs at most once and posts the hand-off on mHandler. The map is chosen only when the guide has
 * been viewed and the user is signed in; otherwise the guide opens.
 */
package com.evrivex.upark.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.igexin.sdk.PushManager;
import com.evrivex.upark.R;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.ui.common.BaseActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.view.login.ISplashView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;

public class SplashActivity extends BaseActivity implements ISplashView {

    private boolean isTurnToMain;
    private Handler mHandler;
    /**
     * Wall-clock time at onCreate, used by turnToMain to pick the delay.
     */
    private long timeDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mHandler = new Handler();
        mConfig = LocalConfig.getInstance(getApplicationContext());
        timeDelay = System.currentTimeMillis();

        PushManager pushManager = PushManager.getInstance();

        pushManager.turnOnPush(getApplicationContext());

        pushManager.initialize(getApplicationContext());

        initFeedback();

    }

    @Override
    public void initStatusBar() {
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        turnToMain();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hand-off, so a destroyed splash never starts the next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void initFeedback() {
        FeedbackAgent agent = new FeedbackAgent(getApplicationContext());
        agent.sync();
        agent.openFeedbackPush();
        agent.closeAudioFeedback();
        UserInfo info = new UserInfo();
        HashMap<String, String> contact = new HashMap<>();
        // Signed-in users are reported with the "userTpye" entry and their phone number from the
        // local user info. Guests are reported with the type entry only.
        if (isSignIn()) {
            info.setAgeGroup(0);
            contact.put("userTpye", "SignIn");
            contact.put("mobile", mConfig.getLocalUserInfo().getPhone());
        } else {
            contact.put("userTpye", "Guest");
        }
        info.setContact(contact);
        agent.setUserInfo(info);
    }


    public void turnToMain() {
        //检验用户状态
        if (isTurnToMain) return;
        isTurnToMain = true;
        long currentTime = System.currentTimeMillis();
        long timeSub = currentTime - timeDelay;
        // More than 1500 ms since onCreate means no further wait. Otherwise a full 1500 ms is
        // added, not just the remainder: 400 ms elapsed gives about 1900 ms on screen.
        if (timeSub > 1500) {
            timeSub = 0;
        } else {
            timeSub = 1500;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                boolean isViewLead37 = mConfig.isView37Lead();
                if (isViewLead37 && isSignIn()) {
                    intent.setClass(SplashActivity.this, MapActivity.class);
                } else {
                    intent.setClass(SplashActivity.this, LeadActivity.class);
                }
                startActivity(intent);
                finish();

            }
        }, timeSub);
    }

}
