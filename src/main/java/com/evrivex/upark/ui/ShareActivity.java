/*
 * Lets the user pick a time range for sharing a space. The space id and use status arrive as
 * intent extras, and the commit button runs the base class's time check. The time callbacks then
 * either send the range to SharePresenter or show a toast, and a successful commit closes the
 * screen.
 */
package com.evrivex.upark.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.LetCheckEntity;
import com.evrivex.upark.model.entity.Space;
import com.evrivex.upark.presenter.impl.SharePresenter;
import com.evrivex.upark.ui.common.TimeChoiceBaseActivity;
import com.evrivex.upark.view.IShareView;

public class ShareActivity extends TimeChoiceBaseActivity implements IShareView {
    /**
     * Intent extra keys under which callers put the space id and the use status.
     */
    public static final String SHARE_SPACE_ID = "SHARE_SPACE_ID";
    public static final String USE_STATUS = "USE_STATUS";
    @Bind(R.id.share_address)
    TextView shareAddress;
    @Bind(R.id.share_detail)
    TextView shareDetail;
    @Bind(R.id.share_use_status)
    TextView shareUseStatus;
    @Bind(R.id.share_charge)
    TextView shareCharge;
    private SharePresenter mPresenter;
    private int spaceId;
    private int use_Status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter =new SharePresenter(getApplicationContext(),this);
        setContentView(R.layout.activity_share, mPresenter);
    }

    @Override
    public void init() {
        super.init();
        // Both extras default to -1 when absent, so a missing space id is passed to the presenter
        // as -1.
        spaceId = getIntent().getIntExtra(SHARE_SPACE_ID, -1);
        use_Status=getIntent().getIntExtra(USE_STATUS,-1);
        initBaseInfo();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.share_commit:
                checkChoiceTime();
                break;
        }
    }

    @Override
    public void onTimeLegitimate() {
        // Sends the base class's begin timestamp and end time in seconds, together with the space
        // id read in init.
        mPresenter.didCommitShare(getBeginTimeStamp(),getEndTimeSec(),spaceId);
    }

    @Override
    public void commitShareSuccess(LetCheckEntity letCheckEntity) {
        // The returned entity is not used; success only closes the screen.
        finish();
    }

    @Override
    public void commitShareFailed() {

    }

    public void initBaseInfo(){
        Space space=null;

        if (space!=null){
            shareAddress.setText(space.getPropertyName());
            String detail = space.getLevel() + "-" + space.getNo();
            shareDetail.setText(detail);
            String useStatus;
            // Status 0 gets one label, and any other value, including the -1 default, gets the
            // other.
            if (use_Status==0){
                useStatus="未使用";
            }else {
                useStatus="使用中";
            }
            shareUseStatus.setText(useStatus);
        }
    }

    @Override
    public int getMinimumTime() {
        return 3600;
    }

    @Override
    public void onTimeLessThanMinimumTime() {
        // The number in the toast comes from getDefaultEndTime, so it reads 1.
        showToast("预定时间不能小于" + getDefaultEndTime() + "小时");
    }

    @Override
    public int getDefaultEndTime() {
        return 1;
    }

}
