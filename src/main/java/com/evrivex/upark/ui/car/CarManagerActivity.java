/*
 * Lists up to three bound cars as radio buttons and lets the user pick the car used for orders,
 * unbind one with a long press, or add one. Loading runs in a fixed chain. doGetOrderCar shows the
 * loading view and asks the presenter for the current order car; on success it is stored in
 * orderCarEntity, and on failure that step is skipped. Both outcomes then request the car list,
 * which checkCarInfoSuccess renders with the stored car checked. Checking a button saves the
 * choice through the presenter: in choice mode the screen then finishes with RESULT_OK, and in
 * edit mode the list is reloaded. Adding or unbinding a car also ends in a reload.
 */
package com.evrivex.upark.ui.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.EmptyViewHolder;
import com.evrivex.upark.model.entity.CarInfo;
import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.presenter.impl.CarPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.ICarView;

import java.util.ArrayList;

public class CarManagerActivity extends ToolBarActivity implements CompoundButton.OnCheckedChangeListener, View.OnLongClickListener,
        ICarView,EmptyViewHolder.OnEmptyClick{
    private CarPresenter presenter;
    @Bind(R.id.num1)
    RadioButton num1;
    @Bind(R.id.num2)
    RadioButton num2;
    @Bind(R.id.num3)
    RadioButton num3;
    @Bind(R.id.add_car_num)
    TextView addCarNum;
    @Bind(R.id.add_tip)
    TextView addTip;
    private ArrayList<CarInfo> carInfo;
    @Bind(R.id.car_content)
    RelativeLayout carContent;
    private EmptyViewHolder emptyViewHolder;
    /**
     * Modes read from the intent extra: edit keeps the screen open after a choice is saved, while
     * choice returns to the caller.
     */
    public static final int TASK_EDIT = 0;
    public static final int TASK_CHOICE = 1;
    private int task = TASK_EDIT;
    /**
     * Car currently set for orders. It stays null until the presenter returns it or the user
     * checks a button, and it only decides which button starts checked.
     */
    private GetOrderCarEntity orderCarEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CarPresenter(getApplicationContext(),this);
        setContentView(R.layout.activity_car_manager,presenter);
    }

    @Override
    public void init() {
        super.init();
        task = getIntent().getIntExtra(Constant.KEY.EXTRA_VIEW_CAR_TASK,TASK_EDIT);
        // The empty view covers the content container and shows loading first; its retry or add
        // button calls back into onEmptyBtnClick.
        emptyViewHolder = new EmptyViewHolder(this,carContent,this);
        emptyViewHolder.showLoading();
        doGetOrderCar();
        // A long press on any slot opens the unbind dialog; checked-change listeners are attached
        // only once the list is rendered.
        num1.setOnLongClickListener(this);
        num2.setOnLongClickListener(this);
        num3.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_car_num:
                // The list is reloaded only on RESULT_OK.
                startActivityForResult(new Intent(this, AddCarActivity.class), Constant.REQUSER.REQUSET_ADD_CAR);
                break;
        }
    }

    @Override
    public void onEmptyBtnClick(int code) {
        switch (code) {
            // Any other code opens the add-car screen.
            case EmptyViewHolder.CODE_EMPTY_RETRY://重新加载
                doGetOrderCar();
                break;
            default:
                startActivityForResult(new Intent(this, AddCarActivity.class), Constant.REQUSER.REQUSET_ADD_CAR);
                break;
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
    }

    @Override
    public void noInternet() {
        super.noInternet();
        // After the base class handles it, the loading view is replaced with a no-internet state.
        emptyViewHolder.noInternetError();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_ADD_CAR:
                if (resultCode == RESULT_OK) {
                    doGetOrderCar();
                }
                break;
        }
    }

    public void doGetOrderCar() {
        emptyViewHolder.showLoading();
        presenter.doGetOrderCar();
    }

    @Override
    public void relieveCarSuccess() {
        // After unbinding, only the car list is fetched again; the stored order car is kept as it
        // was.
        presenter.doCheckCarInfo();
    }

    @Override
    public void checkCarInfoSuccess(CarInfoEntity s) {
        emptyViewHolder.hidden();
        // Listeners are detached while the buttons are updated. Otherwise setChecked in showRaBtn
        // would fire onCheckedChanged and send the same car back to the presenter, which in edit
        // mode triggers yet another reload.
        num1.setOnCheckedChangeListener(null);
        num2.setOnCheckedChangeListener(null);
        num3.setOnCheckedChangeListener(null);
        carInfo = s.getCarInfo();
        int size = carInfo.size();
        // There are three slots, so the add button shows only while fewer than three cars are
        // bound: 2 cars show it, 3 hide it.
        if (size < 3) {
            addCarNum.setVisibility(View.VISIBLE);
        } else {
            addCarNum.setVisibility(View.GONE);
        }

        if (size > 0) {
            // Each position hides the slots after it, so the final visibility matches the count;
            // e.g. 2 cars leave num1 and num2 visible and num3 gone.
            for (int i = 0; i < size; i++) {
                CarInfo info = carInfo.get(i);
                showRaBtn(i,info);
            }
            addTip.setVisibility(View.VISIBLE);
        } else {
            //没有车辆
            num1.setVisibility(View.GONE);
            num2.setVisibility(View.GONE);
            num3.setVisibility(View.GONE);
            addTip.setVisibility(View.GONE);
        }
        num1.setOnCheckedChangeListener(this);
        num2.setOnCheckedChangeListener(this);
        num3.setOnCheckedChangeListener(this);
    }

    @Override
    public void checkCarInfoNo() {
        // No cars: the empty view offers a bind button, and a click with any code other than retry
        // opens the add-car screen through onEmptyBtnClick.
        emptyViewHolder.showInfo("没有车辆", "你还没有绑定车辆", "立即绑定");
    }

    /**
     * Fills one slot with the plate and stores the car id as the tag that onCheckedChanged reads
     * back. The button starts checked only when its id equals the stored order car id.
     */
    public void showRaBtn(int position,CarInfo info) {
        switch (position) {
            case 0:
                num1.setVisibility(View.VISIBLE);
                num1.setText(info.getLicence_plate());
                num1.setTag(info.getId());
                num2.setVisibility(View.GONE);
                num3.setVisibility(View.GONE);
                if (orderCarEntity != null && orderCarEntity.getCarId() == info.getId()) {
                    num1.setChecked(true);
                }
                break;
            case 1:
                num2.setVisibility(View.VISIBLE);
                num2.setText(info.getLicence_plate());
                num2.setTag(info.getId());
                num3.setVisibility(View.GONE);
                if (orderCarEntity != null && orderCarEntity.getCarId() == info.getId()) {
                    num2.setChecked(true);
                }
                break;
            case 2:
                num3.setVisibility(View.VISIBLE);
                num3.setText(info.getLicence_plate());
                num3.setTag(info.getId());
                if (orderCarEntity != null && orderCarEntity.getCarId() == info.getId()) {
                    num3.setChecked(true);
                }
                break;
            default:
                num1.setVisibility(View.GONE);
                num2.setVisibility(View.GONE);
                num3.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the car id set in showRaBtn, so it must hold an integer or this cast
            // fails.
            int id = (int) buttonView.getTag();
            // The choice is stored locally before the request, so a following reload checks the
            // same button.
            if (orderCarEntity == null) {
                orderCarEntity = new GetOrderCarEntity();
            }
            orderCarEntity.setCarId(id);
            orderCarEntity.setLicence_plate(buttonView.getText().toString());
            presenter.doSetOrderCar(id);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The button's plate text is captured for the dialog callback and passed as the unbind
        // argument.
        final String id = ((RadioButton) v).getText().toString();
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    // Only the positive button unbinds; the negative button only closes the
                    // dialog.
                    case DialogInterface.BUTTON_POSITIVE://解绑
                        presenter.didReleaseCar(id + "");
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        },new String[]{"提示","是否删除车辆","确定","取消"});
        // Returning true consumes the long press, so it does not also count as a click on the
        // button.
        return true;
    }

    @Override
    public void getOrderCarSuccess(GetOrderCarEntity s) {
        // Stored before the list is requested so that showRaBtn can check the matching button.
        orderCarEntity = s;
        presenter.doCheckCarInfo();
    }

    @Override
    public void getOrderCarFail(String reason) {
        // A failed lookup still loads the list, and orderCarEntity keeps whatever it held before.
        presenter.doCheckCarInfo();
    }

    @Override
    public void setOrderCarSuccess() {
        switch (task) {
            case TASK_CHOICE:
                choiceSuccess();
                break;
            case TASK_EDIT:
                presenter.doCheckCarInfo();//重新刷新
                break;
        }
    }

    public void choiceSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
