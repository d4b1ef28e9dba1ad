/*
 * Shows a screen after navigation ends that counts down thirty seconds and then closes itself.
 * init starts a ShutDownTime timer whose ticks update the remaining-seconds label. Instead of
 * waiting, the user can open the indoor screen or close at once. Both buttons and onDestroy cancel
 * the timer, so it stops ticking once the screen is leaving.
 */
package com.evrivex.upark.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.navigation.IndoorActivity;

public class NavigationEndActivity extends ToolBarActivity {
    @Bind(R.id.navigation_end_remain)
    TextView navigationEndRemain;
    private ShutDownTime shutDownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navition_end);
    }

    @Override
    public void init() {
        super.init();
        // Runs thirty seconds in total and ticks once per second.
        shutDownTime = new ShutDownTime(30000, 1000);
        shutDownTime.start();
    }

    @Override
    protected void onDestroy() {
        cancelTime();
        super.onDestroy();
    }

    /**
     * The null check covers a destroy or click that comes before init has created the timer.
     */
    public void cancelTime() {
        if (shutDownTime != null)
            shutDownTime.cancel();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The timer is cancelled before leaving so it does not keep running against a
            // finishing screen.
            case R.id.indoor:
                cancelTime();
                Intent intent = new Intent(this, IndoorActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.done:
                cancelTime();
                finish();
                break;
        }
    }


    private class ShutDownTime extends CountDownTimer {
        public ShutDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label is null after unbind. The text shows whole seconds rounded down, so 29,400
            // ms left reads as 29.
            if (navigationEndRemain != null)
                navigationEndRemain.setText(String.format("%s秒后返回", (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            finish();
        }
    }


}
