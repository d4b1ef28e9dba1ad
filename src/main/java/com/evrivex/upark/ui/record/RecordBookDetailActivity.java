package com.evrivex.upark.ui.record;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.ui.common.ToolBarActivity;

/**
 * 历史预定详情：已结束、已失效或已关闭的预定
 */
public class RecordBookDetailActivity extends ToolBarActivity {

    @Bind(R.id.record_book_name)
    TextView recordBookName;
    @Bind(R.id.record_book_space)
    TextView recordBookSpace;
    @Bind(R.id.record_book_licence)
    TextView recordBookLicence;
    @Bind(R.id.record_book_time)
    TextView recordBookTime;
    @Bind(R.id.record_book_status)
    TextView recordBookStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_book_detail);
    }

    @Override
    public void init() {
        super.init();
        OrderApplyInfo info = getIntent().getParcelableExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO);
        recordBookName.setText(info.getPropertyName());
        if (info.getSpace() != null) {
            recordBookSpace.setText(String.format("%s层%s号车位", info.getSpace().getLevel(), info.getSpace().getNo()));
        }
        recordBookLicence.setText(info.getLicence_plate());
        if (info.getParking() != null) {
            // An end of 0 or less is not set (the car never entered or has not left): no end shows.
            long end = info.getParking().getEnd();
            recordBookTime.setText(StringUtill.formatTime(info.getParking().getBegin(), "MM月dd日 HH:mm")
                    + (end > 0 ? " - " + StringUtill.formatTime(end, "MM月dd日 HH:mm") : ""));
        }
        recordBookStatus.setText(statusText(info.getStatus()));
    }

    /**
     * 3 finished, 4 expired; the other states of this screen are closed.
     */
    private String statusText(int status) {
        switch (status) {
            case 3:
                return "已完成";
            case 4:
                return "已过期";
            default:
                return "已关闭";
        }
    }
}
