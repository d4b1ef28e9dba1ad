/*
 * Shows one coupon taken from the launching intent and lets the user give part or all of its
 * balance to someone identified by plate and phone. The amount to give, mvCoupon, is in the same
 * hundredth units as the coupon total: typed whole yuan are multiplied by 100, and totals are
 * shown through covertFen2Yuan. The user sets it either by checking one of the fixed-amount radio
 * buttons or by typing into the custom field, and each path clears the other. The share button
 * toggles a sliding panel that holds a CouponCarViewHolder; its callback sends plate and phone to
 * CouponDetailPresenter. On success the balance is reduced, a change result is set, and the screen
 * either closes or redraws.
 */
package com.evrivex.upark.ui.coupon;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.CustomViewAbove;
import com.evrivex.upark.custom.SlidingView;
import com.evrivex.upark.model.entity.CouponsEntity;
import com.evrivex.upark.presenter.impl.CouponDetailPresenter;
import com.evrivex.upark.ui.car.CarViewHolder;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.ICouponDetailView;

/**
 * The activity is its own listener for the sliding panel's open and close, the share form's
 * submit, the radio checks, the custom field's text, and keyboard control.
 */
public class CouponDetailActivity extends ToolBarActivity implements CustomViewAbove.OnAboveOpenListener, CarViewHolder.shareInputCallback, ICouponDetailView, CompoundButton.OnCheckedChangeListener, TextWatcher, ImmController {
    @Bind(R.id.coupon_detail_name)
    TextView couponDetailName;
    @Bind(R.id.coupon_detail_total)
    TextView couponDetailTotal;
    @Bind(R.id.coupon_detail_limit)
    TextView couponDetailLimit;
    @Bind(R.id.coupon_detail_limit_property)
    TextView couponDetailLimitProperty;
    @Bind(R.id.coupon_detail_share)
    Button couponDetailShare;
    /**
     * Shows the remaining-uses text, despite the getter-like name.
     */
    @Bind(R.id.coupon_detail_limit_time)
    TextView getCouponDetailLimitTime;
    @Bind(R.id.coupon_sliding_view)
    SlidingView couponSlidingView;
    @Bind(R.id.car_content)
    LinearLayout carContent;
    @Bind(R.id.coupon_level_one)
    RadioButton couponLevelOne;
    @Bind(R.id.coupon_level_two)
    RadioButton couponLevelTwo;
    @Bind(R.id.coupon_level_three)
    RadioButton couponLevelThree;
    @Bind(R.id.coupon_level_all)
    RadioButton couponLevelAll;
    @Bind(R.id.coupon_level_custom)
    EditText couponLevelCustom;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    /**
     * The coupon passed from the list. onMvCouponSuccess lowers its total in place, so the redrawn
     * screen reflects what is left.
     */
    private CouponsEntity entity;
    private CouponCarViewHolder viewHolder;
    /**
     * The amount chosen to give, in hundredths. It is 0 until a radio button or custom input sets
     * it, and it goes back to 0 after a successful gift.
     */
    private int mvCoupon;
    /**
     * The radio button last checked through onCheckedChanged. Custom input unchecks it so that
     * only one way of choosing an amount is active.
     */
    private RadioButton currentBtn;
    private CouponDetailPresenter presenter;
    /**
     * The app bar elevation captured at creation. onClose restores this value after onOpen
     * flattens the bar.
     */
    private float elevation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponDetailPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_coupon_detail, presenter);
        iniElevation();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void iniElevation() {
        // The elevation is read only under this check, and the same check guards both setElevation
        // calls in onOpen and onClose.
        if (isPreLOLLIPOP()) {
            elevation = appbar.getElevation();
        }
    }


    @Override
    public void init() {
        super.init();
        // The entity must be read before initShow and the listeners below, because all of them
        // read its amounts.
        entity = getIntent().getParcelableExtra(Constant.KEY.EXTRA_COUPON_ENTITY);
        couponSlidingView.setOnAboveOpenListener(this);
        // The share form is built inside carContent. This activity is passed as a callback target
        // to the constructor and set again as the share-input callback.
        viewHolder = new CouponCarViewHolder(this.getApplicationContext(), carContent, false, this);
        viewHolder.setShareInputCallback(this);
        viewHolder.setTip(getString(R.string.tip_share));
        viewHolder.setBtnText(getString(R.string.give));
        initShow(entity);
        couponLevelOne.setOnCheckedChangeListener(this);
        couponLevelTwo.setOnCheckedChangeListener(this);
        couponLevelThree.setOnCheckedChangeListener(this);
        couponLevelAll.setOnCheckedChangeListener(this);
        // A click on the custom field goes to onClick, which unchecks the current radio button and
        // hides the form content.
        couponLevelCustom.setOnClickListener(this);
        couponLevelCustom.addTextChangedListener(this);
    }

    /**
     * Disables the fixed amounts the balance cannot cover, in hundredths. For a total of 450, the
     * 800 and 500 options are disabled and the 300 option keeps its label. For a total of 250, the
     * 300 option is relabelled with 250 shown as yuan, which matches the capped amount
     * onCheckedChanged sets. Nothing here re-enables a button, so as the balance falls, options
     * can only be turned off.
     */
    public void initBtn() {
        int total = entity.getTotal_amount();
        if (total < 800) {
            couponLevelThree.setEnabled(false);
        }
        if (total < 500) {
            couponLevelTwo.setEnabled(false);
        }
        if (total < 300) {
            couponLevelOne.setText(String.format(getString(R.string.format_yuan), StringUtill.covertFen2Yuan(total)));
        }
    }

    public void initShow(CouponsEntity entity) {
        if (entity != null) {
            initBtn();
            couponDetailName.setText(entity.getDesc());
            // At first display mvCoupon is 0, so the full total is shown. onMvCouponSuccess resets
            // mvCoupon to 0 before calling this, so the new total is shown.
            int remainAmount = entity.getTotal_amount() - mvCoupon;
            couponDetailTotal.setText(String.format(getString(R.string.format_yuan), StringUtill.covertFen2Yuan(remainAmount)));
            String limitTime;
            // A zero in either timestamp shows the no-limit text instead of a date range.
            if (entity.getCreate_timestamp() == 0 || entity.getEffect_timestamp() == 0) {
                limitTime = getString(R.string.tip_coupon_validity_no_limit);
            } else {
                String begin = StringUtill.formatTimeByYear(entity.getCreate_timestamp());
                String end = StringUtill.formatTimeByYear(entity.getEffect_timestamp());
                limitTime = String.format(getString(R.string.tip_coupon_validity), begin, end);
            }
            // Giving is offered only for a coupon with no dates, no use limit and no property
            // limit (see isCanBeMv). The button's state and its label both follow that result.
            couponDetailShare.setEnabled(isCanBeMv(entity));
            if (isCanBeMv(entity)) {
                couponDetailShare.setText(R.string.tip_coupon_can_be_give);
            } else {
                couponDetailShare.setText(R.string.tip_coupon_can_not_be_give);
            }
            couponDetailLimit.setText(limitTime);
            String useTime;
            // A limit of 0 means unlimited uses. Otherwise the "times" string is appended to the
            // format before the count is filled in.
            if(entity.getLimit_times() == 0){
                useTime=String.format(getString(R.string.format_remain_time), getString(R.string.no_limit));
            }else {
                useTime = String.format(getString(R.string.format_remain_time)+ getString(R.string.times), entity.getLimit_times());
            }
            getCouponDetailLimitTime.setText(useTime);
            String s =null;
            if (entity.getLimit_property() == null) {
               s = String.format(getString(R.string.format_property), getString(R.string.no_limit));
            } else {
               s = String.format(getString(R.string.format_property), entity.getLimit_property());
            }
            couponDetailLimitProperty.setText(s);
        }
    }

    /**
     * True only when all four restrictions are absent: both timestamps are 0, the use limit is 0,
     * and the property is null. Any one restriction makes the coupon non-transferable.
     */
    public boolean isCanBeMv(CouponsEntity entity) {
        return entity.getCreate_timestamp() == 0 && entity.getEffect_timestamp() == 0 && entity.getLimit_times() == 0 && entity.getLimit_property() == null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit of the custom field unchecks the current radio button and, if the text is not
     * empty, sets mvCoupon to the typed whole yuan times 100; for example, "5" becomes 500. Empty
     * text leaves mvCoupon as it was. Text that Integer.parseInt rejects shows an error toast and
     * also keeps the old amount.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (currentBtn != null) {
                currentBtn.setChecked(false);
            }
            String result = s.toString();
            if (!TextUtils.isEmpty(result)) {
                mvCoupon = Integer.parseInt(result) * 100;
            }
        } catch (NumberFormatException e) {
            showBigErrorToast("金额有误");
        }
    }

    /**
     * Only a check acts; the uncheck events that afterTextChanged and onClick cause are ignored.
     * When a radio button is checked with text in the custom field, clearing the text runs
     * afterTextChanged first. That unchecks the previous button and leaves mvCoupon alone because
     * the text is now empty; the switch below then sets the new button and amount.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if(!couponLevelCustom.getText().toString().equals("")){
                couponLevelCustom.setText("");
                couponLevelCustom.clearFocus();
                hideImm();
            }
            switch (buttonView.getId()) {
                case R.id.coupon_level_one:
                    currentBtn = couponLevelOne;
                    // The first option gives 300, or the whole balance when that is smaller. For a
                    // total of 250 it gives 250, which matches the label set in initBtn.
                    mvCoupon = 300 > entity.getTotal_amount() ? entity.getTotal_amount() : 300;
                    break;
                case R.id.coupon_level_two:
                    currentBtn = couponLevelTwo;
                    mvCoupon = 500;
                    break;
                case R.id.coupon_level_three:
                    currentBtn = couponLevelThree;
                    mvCoupon = 800;
                    break;
                case R.id.coupon_level_all:
                    currentBtn = couponLevelAll;
                    mvCoupon = entity.getTotal_amount();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The share button toggles the sliding panel between shown and hidden.
            case R.id.coupon_detail_share:
                if (couponSlidingView.isOpen()) {
                    couponSlidingView.hidden();
                } else {
                    couponSlidingView.show();
                }
                break;
            // Tapping the custom field drops the radio choice and hides the share form's content,
            // so a new amount can be typed.
            case R.id.coupon_level_custom:
                if (currentBtn != null) {
                    currentBtn.setChecked(false);
                }
                viewHolder.hiddenContent();
                break;
        }
    }

    /**
     * Both keyboard methods use couponDetailTotal as the focus target, and hideImm also uses its
     * window token. hideImm runs when a radio check clears the custom field.
     */
    @Override
    public void showImm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        couponDetailTotal.requestFocus();
        imm.showSoftInput(couponDetailTotal, 0);
    }

    @Override
    public void hideImm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        couponDetailTotal.clearFocus();
        imm.hideSoftInputFromWindow(couponDetailTotal.getWindowToken(), 0);
    }

    /**
     * A gift to the phone of the logged-in user is refused with a toast. Any other phone goes to
     * the presenter together with the plate.
     */
    @Override
    public void inputResultShare(String licencePlate, String phone) {
        if (mConfig.getLocalUserInfo().getPhone().equals(phone)) {
            showBigErrorToast("不能赠送自己");
        } else {
            presenter.doMvCoupon(licencePlate, phone);
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onOpen() {
        // While the panel is open the app bar is flattened to 0; onClose puts back the elevation
        // saved in iniElevation.
        if (isPreLOLLIPOP()) {
            appbar.setElevation(0f);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onClose() {
        if (isPreLOLLIPOP()) {
            appbar.setElevation(elevation);
        }
    }

    @Override
    public void onMvCouponSuccess() {
        // The remaining balance must be computed before mvCoupon is reset, because both values are
        // used here. For example, with a total of 1000 and a gift of 300, 700 remains; initBtn
        // then disables the 800 option and initShow shows 700.
        int remainAmount = entity.getTotal_amount() - mvCoupon;
        // The coupon now holds what remains, and nothing is chosen to give.
        entity.setTotal_amount(remainAmount);
        mvCoupon = 0;
        initBtn();
        // The result code tells CouponListFragment to reload its list when this screen closes.
        setResultCode(Constant.RESULT.RESULT_COUPON_CHANGE);
        // A fully given-away coupon closes the screen. Otherwise the screen redraws and the panel
        // closes.
        if (remainAmount == 0) {
            finish();
        } else {
            initShow(entity);
            couponSlidingView.hidden();
        }
    }

    /**
     * The amount chosen to give, in hundredths.
     */
    @Override
    public int getAmount() {
        return mvCoupon;
    }

    /**
     * The coupon's current total, which is lowered after each successful gift.
     */
    @Override
    public int getTotalAmount() {
        return entity.getTotal_amount();
    }

    /**
     * Back first hides the form content when the keyboard is showing, then closes an open panel,
     * and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(viewHolder.isImeShow()){
            viewHolder.hiddenContent();
        }else if (couponSlidingView.isOpen()) {
            couponSlidingView.hidden();
        } else {
            super.onBackPressed();
        }
    }
}
