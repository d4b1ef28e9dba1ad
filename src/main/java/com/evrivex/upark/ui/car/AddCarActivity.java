/*
 * Binds a licence plate to the account. A CarViewHolder inside the content container collects the
 * plate and reports it through InputCallback. The presenter then sends the bind request, and the
 * result comes back through IBindCarsView. Leaving the screen by back, the home button, the tip,
 * or a successful bind in skip mode all go through onTipClick, which either returns to the map or
 * falls back to normal back handling. In normal mode a successful bind instead finishes with
 * RESULT_OK so the caller can reload.
 */
package com.evrivex.upark.ui.car;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.presenter.impl.BindCarPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.view.IBindCarsView;

/**
 * 绑定车辆
 */
public class AddCarActivity extends ToolBarActivity implements IBindCarsView, CarViewHolder.InputCallback {
    private BindCarPresenter presenter;
    public CarViewHolder viewHolder;
    @Bind(R.id.car_content)
    RelativeLayout carContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BindCarPresenter(getApplicationContext(),this);
        setContentView(R.layout.activity_add_car,presenter);
    }

    @Override
    public void init() {
        super.init();
        // With the show-pass extra, the tip becomes a clickable skip option; otherwise it is a
        // plain hint that cannot be clicked.
        boolean isView = getIntent().getBooleanExtra(Constant.KEY.EXTRA_SHOW_PASS,false);
        viewHolder = new CarViewHolder(getApplicationContext(),carContent,isView);
        viewHolder.setInputCallback(this);
        viewHolder.setTip(isView ? "跳过" : "点击输入车牌号");
        viewHolder.carNumInputTip.setClickable(isView);
        viewHolder.setBtnText("确定");
    }

    @Override
    public void inputResultLicencePlate(String licencePlate) {
        presenter.doBindCar(licencePlate);
    }

    @Override
    public void onTipClick() {
        // The config flag is cleared before the map opens, so it is honoured only once.
        if (mConfig.isBackToMap()) {
            mConfig.setBackToMap(false);
            startActivity(MapActivity.class,null);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onTipClick();
                break;
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    @Override
    public void onBackPressed() {
        onTipClick();
    }

    @Override
    public void bindCarSuccess(BindCarEntity s) {
        // When the holder's show-pass flag is set, success leaves the same way as skipping;
        // otherwise RESULT_OK tells the caller that the car list changed.
        if (viewHolder.isShowPass) {
            onTipClick();
        }else {
            setResultCode(RESULT_OK);
            finish();
        }
    }

    @Override
    public void bindCarsFailed(String reason) {
        showAlertDialog(null,true,new String[]{"提示",reason,"确定"});
    }

    public String getLicencePlate() {
        return viewHolder.getLicencePlate();
    }
}
