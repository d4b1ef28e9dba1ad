/*
 * Fills the title, subtitle and tip of the exit-success screen from intent extras. A missing plate
 * becomes an empty string, so the title then reads " 出场成功".
 */
package com.evrivex.upark.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.map.NavigationEndActivity;

public class ParkOutSuccessActivity extends NavigationEndActivity {

    @Bind(R.id.end_title)
    TextView endTitle;
    @Bind(R.id.end_subtitle)
    TextView endSubtitle;
    @Bind(R.id.end_tip)
    TextView endTip;

    public static final int JOB_PARKING_OUT = 0;
    public static final int JOB_BOOK_OUT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navition_end);
    }

    @Override
    public void init() {
        super.init();
        // A missing job extra defaults to parking out.
        int job = getIntent().getIntExtra(Constant.KEY.EXTRA_JOB, JOB_PARKING_OUT);

        // Any value other than JOB_PARKING_OUT goes to bookOut, not only JOB_BOOK_OUT.
        if (job == JOB_PARKING_OUT)
            parkingOut();
        else
            bookOut();
    }

    public void parkingOut() {
        // Missing time and amount extras default to 0.
        long stopTime = getIntent().getLongExtra(Constant.KEY.EXTRA_STOP_TIME, 0);
        int stopAmount = getIntent().getIntExtra(Constant.KEY.EXTRA_STOP_AMOUNT, 0);

        String licencePlate = getIntent().getStringExtra(Constant.KEY.EXTRA_LICENCE_PLATE);
        if (licencePlate == null)
            licencePlate = "";

        endTitle.setText(licencePlate + " 出场成功");

        String stopTimeStr = StringUtill.calculateStopTime(stopTime, "您本次停车");
        // The int amount is formatted through %s. For example, 15 gives ",线上支付15元" after the
        // stop-time text.
        endSubtitle.setText(String.format(stopTimeStr + ",线上支付%s元", stopAmount));
        endTip.setText("温馨提示:下次停车可通过预定车位提前预约哟!");
    }

    public void bookOut() {
        String licencePlate = getIntent().getStringExtra(Constant.KEY.EXTRA_LICENCE_PLATE);
        if (licencePlate == null)
            licencePlate = "";

        endTitle.setText(licencePlate + " 出场成功");
        endSubtitle.setText("预定详细信息请在 个人中心 查看");
        // An empty string clears whatever tip text the layout holds.
        endTip.setText("");
    }
}
