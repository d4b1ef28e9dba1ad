/*
 * Shows the user-center menu and keeps it in step with the sign-in state. On creation it inflates
 * the layout, sets click handling on the menu entries and binds to AutoUpdateService, registering
 * itself as that service's update-check callback. A reported version that mConfig does not mark as
 * viewed puts a badge on the settings entry; opening settings hides the badge and records that
 * version as viewed. The car and record entries need sign-in, and results from sign-in and
 * settings refresh the view and go on to a UserCenterCallback if one was set.
 */
package com.evrivex.upark.ui.map;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.BadgeView;
import com.evrivex.upark.custom.CheckUpdateCallback;
import com.evrivex.upark.service.AutoUpdateService;
import com.evrivex.upark.ui.AboutUsActivity;
import com.evrivex.upark.ui.SettingActivity;
import com.evrivex.upark.ui.car.CarManagerActivity;
import com.evrivex.upark.ui.common.fragment.BaseFragment;
import com.evrivex.upark.ui.coupon.CouponActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.record.RecordActivity;
import com.umeng.update.UpdateResponse;

public class UserCenterFragment extends BaseFragment implements CheckUpdateCallback
{
	private UserCenterCallback callback;

	@Bind(R.id.mobile)
	TextView mobile;
	@Bind(R.id.center_record)
	TextView centerRecord;
	@Bind(R.id.center_car)
	TextView centerCar;
	@Bind(R.id.center_about)
	TextView centerAbout;
	@Bind(R.id.login)
	TextView login;
	@Bind(R.id.has_login_content)
	LinearLayout hasLoginContent;
	@Bind(R.id.center_coupon)
	TextView centerCoupon;

	private AutoUpdateService autoUpdateService;
	private String newVersionName;
	private BadgeView updateBadge;
	@Bind(R.id.center_setting)
	TextView centerSetting;

	/**
	 * The service instance is obtained by casting the binder to its local binder, and the fragment
	 * registers for update results as soon as the connection is made.
	 */
	private ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			autoUpdateService = ((AutoUpdateService.LocalBinder) service).getService();
			autoUpdateService.setCheckUpdateCallback(UserCenterFragment.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			autoUpdateService = null;
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_user_center,container,false);
		// init() runs only after inflation because it sets listeners on the bound views.
		init();
		return mView;
	}

	public void bindCheckUpdate()
	{
		//跟更新服务绑定
		Intent intent = new Intent(getActivity(),AutoUpdateService.class);
		// Binding delivers the service instance; the added startService call keeps the service
		// running after this fragment unbinds, until the service is stopped.
		getActivity().bindService(intent,connection, Context.BIND_AUTO_CREATE);
		getActivity().startService(intent);

	}

	@Override
	public void onDestroy() {
		// the service may not be connected yet, or already disconnected
		if(autoUpdateService != null){
			// Both callbacks are cleared so the service stops calling into a fragment that is
			// being destroyed.
			autoUpdateService.setDownloadCallback(null);
			autoUpdateService.setCheckUpdateCallback(null);
		}
		getActivity().unbindService(connection);
		autoUpdateService = null;
		super.onDestroy();
	}

	@Override
	protected void init()
	{
		super.init();
		// All six entries go to onClick below; mobile and hasLoginContent change only through
		// initShow.
		centerRecord.setOnClickListener(this);
		centerCar.setOnClickListener(this);
		centerSetting.setOnClickListener(this);
		centerAbout.setOnClickListener(this);
		login.setOnClickListener(this);
		centerCoupon.setOnClickListener(this);

		bindCheckUpdate();
	}

	@Override
	public void CheckOtherUpdateResult(int resultCode, UpdateResponse updateResponse) {

	}

	@Override
	public void checkHasUpdate(UpdateResponse updateResponse) {
		//有新版本
		boolean isView = mConfig.isViewUpdata(updateResponse.version);
		// The version name is stored even when no badge is shown, but the settings click records
		// it as viewed only when a badge was created.
		newVersionName = updateResponse.version;
		if(!isView){
			showUpdateBadge();
		}
	}

	public void showUpdateBadge(){
		// Each call builds a new badge on the settings entry, placed at the centre right with 12sp
		// text.
		updateBadge = new BadgeView(getActivity(), centerSetting);
		updateBadge.setText(R.string.new_version);
		updateBadge.setBadgeBackgroundColor(getResources().getColor(R.color.blue));
		updateBadge.setBadgeMargin(10);
		updateBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		updateBadge.setBadgePosition(BadgeView.POSITION_CENTER_RIGHT);
		updateBadge.setBadgeMargin(16,0);
		updateBadge.show(true);
	}
	@Override
	public void checkHasNoUpdate() {

	}

	public void initShow()
	{
		// Exactly one of the signed-in block and the login button is visible; the phone number is
		// set either way.
		hasLoginContent.setVisibility(isSignIn()?View.VISIBLE:View.GONE);
		login.setVisibility(!isSignIn()?View.VISIBLE:View.GONE);
		mobile.setText(mConfig.getLocalUserInfo().getPhone());
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Refreshing here picks up sign-in changes made on other screens.
		initShow();
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch(view.getId()){
			case R.id.login:
				turnToLogin();
				break;
			case R.id.center_car:
				if(isSignIn()){
					startActivity(CarManagerActivity.class,null);
				}else{
					turnToLogin();
				}
				break;

			case R.id.center_coupon://优惠券
				if(isSignIn()){
					startActivity(CouponActivity.class,null);
				}else{
					// Unlike cars and records, the coupon entry shows a toast without sign-in
					// instead of opening the sign-in screen.
					showBigErrorToast("请登录");
				}
				break;

			case R.id.center_record:
				if(isSignIn()){
					startActivity(RecordActivity.class,null);
				}else{
					turnToLogin();
				}
				break;
			case R.id.center_setting:
				Intent intent = new Intent(getActivity(),SettingActivity.class);
				// The logout result is handled below.
				startActivityForResult(intent,Constant.REQUSER.REQUSET_USERCENTER);
				// The badge exists only after checkHasUpdate found an unviewed version; saving
				// newVersionName lets the isViewUpdata check see that version next time.
				if(updateBadge != null){
					updateBadge.hide(true);
					mConfig.setViewUpdata(newVersionName);
				}
				break;
			case R.id.center_about:
				startActivity(AboutUsActivity.class,null);
				break;
		}
	}
	
	public void setCallback(UserCenterCallback callback)
	{
		// May stay unset; each use below checks for null.
		this.callback = callback;
	}
	
	public void turnToLogin()
	{
		mConfig.setBackToMap(false);
		Intent intent = new Intent(getActivity(),SignInActivity.class);
		// Handled in onActivityResult below.
		startActivityForResult(intent,Constant.REQUSER.REQUSET_LOGIN);
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode,resultCode,data);
		switch(requestCode){
			case Constant.REQUSER.REQUSET_LOGIN:
				if(resultCode == getActivity().RESULT_OK){
					initShow();
					if(callback != null){
						callback.onLoginSuccess();
					}
				}else if(resultCode == Constant.RESULT.RESULT_SIGN_UP){
					initShow();
				}
				break;
			case Constant.REQUSER.REQUSET_USERCENTER:
				// Only the logout result from settings is acted on; other results from that screen
				// are ignored.
				if(resultCode == Constant.RESULT.RESULT_LOGOUT_SUCCESS){
					initShow();
					if(callback != null){
						callback.onLogoutSuccess();
					}
				}
				break;
		}
	}
}
