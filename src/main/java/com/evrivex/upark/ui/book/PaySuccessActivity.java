package com.evrivex.upark.ui.book;

import android.os.Bundle;
import android.view.View;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.map.MapActivity;

/**
 * 支付成功。Opened from a detail screen that was itself opened only to be viewed
 * (EXTRA_DETAIL_VIEW), leaving goes to the map, as that screen's back does.
 */
public class PaySuccessActivity extends ToolBarActivity {

    private boolean isView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        isView = getIntent().getBooleanExtra(Constant.KEY.EXTRA_DETAIL_VIEW, false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.pay_success_done) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (isView) {
            startActivity(MapActivity.class, null);
        }
        super.onBackPressed();
    }
}
