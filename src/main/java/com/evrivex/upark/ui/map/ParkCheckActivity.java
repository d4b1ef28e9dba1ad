/*
 * Looks up parking records for a licence plate the user types in. When the user is signed in, the
 * plate is first checked against the account's cars through ParkPresenter. A known plate is
 * queried at once; an unknown one opens a dialog that either queries anyway or binds the plate
 * first, and a successful bind then runs the query. Without sign-in the user goes to
 * SignInActivity, and the check resumes on a successful return. inputNum carries the plate across
 * these asynchronous steps.
 */
package com.evrivex.upark.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.model.entity.CarInfo;
import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.model.entity.CurrentParkingEntity;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.presenter.impl.ParkPresenter;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.car.AddCarActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.park.ParkDetailActivity;
import com.evrivex.upark.view.IParkCarView;

import java.util.Iterator;
import java.util.List;

/**
 * 随意停车查询
 */
public class ParkCheckActivity extends AddCarActivity implements IParkCarView
{
	private ParkPresenter presenter;
	private String inputNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The presenter is created before setContentView because it is passed to it.
		presenter = new ParkPresenter(getApplicationContext(),this);
		setContentView(R.layout.activity_park_pay,presenter);
	}
	
	@Override
	public void init()
	{
		super.init();
		viewHolder.setTip("请输入车牌号查询停车记录");
	}
	
	@Override
	public void inputResultLicencePlate(String licencePlate)
	{
		// inputNum comes from getLicencePlate() and is kept for the plate match, the dialogs and
		// the check after sign-in.
		inputNum = getLicencePlate();
		if(isSignIn()){
			presenter.doCheckCarInfo();
		}else{
			turnToLogin();
		}
	}
	
	/**
	 * Opens the order detail screen. Because of the && short-circuit, the lock info is read only
	 * when the status is 2 or more; for example, status 3 with the lock up still opens page 1.
	 */
	public void turnToDetail(OrderApplyInfo orderApplyInfo)
	{
		Intent intent = new Intent(this,BookDetailActivity.class);
		intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO,orderApplyInfo);
		// Status at least 2 with a lock that is not up opens page 0 of BookDetailActivity; every
		// other combination opens page 1.
		if(orderApplyInfo.getStatus() >= 2 && orderApplyInfo.getLockInfo().getStatus() != LockDetailEntity.STATUS_UP){
			intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 0);
		}else{
			intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 1);
		}

		startActivityForResult(intent,Constant.REQUSER.REQUSET_VIEW_ORDER_LOCK);
	}
	
	public void turnToLogin()
	{
		mConfig.setBackToMap(false);
		Intent intent = new Intent(this,SignInActivity.class);
		// Request code 6 is matched in onActivityResult, which repeats the car-info check only
		// when sign-in returns RESULT_OK; any other result leaves the screen as it is.
		startActivityForResult(intent,6);
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode,resultCode,data);
		switch(requestCode){
			case 6:
				if(resultCode == RESULT_OK){
					presenter.doCheckCarInfo();
				}
				break;
		}
	}
	
	@Override
	public void getCurrentParkingSuccess(OrderApplyInfo entity)
	{
		turnToDetail(entity);
	}
	
	@Override
	public void getCurrentParkingSuccess(CurrentParkingEntity entity)
	{
	
	}
	
	@Override
	public void getCurrentParkingSuccess(ParkInfoEntity entity)
	{
		Intent intent = new Intent(this,ParkDetailActivity.class);
		intent.putExtra(Constant.KEY.EXTRA_PARK_INFO,entity);
		startActivity(intent);
		// The activity finishes after opening the park detail, so going back from there skips this
		// query screen.
		finish();
	}
	
	@Override
	public void getCurrentParkingNo()
	{
		showAlertDialog("提示","您的车辆没有停入","确定");
	}
	
	/**
	 * The query uses the plate returned in the bind response rather than inputNum.
	 */
	@Override
	public void bindCarSuccess(BindCarEntity entity)
	{
		//绑定成功后直接去查询
		presenter.doParkByCar(entity.getCarInfo().getLicence_plate());
	}
	
	@Override
	public void bindCarsFailed(String reason)
	{

		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	dialog.dismiss();
	            switch (which) {
	                case DialogInterface.BUTTON_POSITIVE://继续查询
	                	presenter.doParkByCar(inputNum);
	                    break;
	                case DialogInterface.BUTTON_NEGATIVE://不了
	                    break;
	            }
	        }
	    };

		// The presenter's reason is shown with a prompt; only the positive button queries with
		// inputNum, and the negative one just closes the dialog.
		showAlertDialog(onClickListener,true,"提示",reason +"\n是否继续查询","继续查询","不了");
	}
	
	@Override
	public void checkCarInfoSuccess(CarInfoEntity entity)
	{
		List<CarInfo> infos = entity.getCarInfo();
		CarInfo info;
		// With no plate recorded, nothing happens. Otherwise an exact, case-sensitive
		// TextUtils.equals match against any of the account's plates queries and returns, while no
		// match, or an empty car list, ends in the bind dialog.
		if(inputNum != null){
			for(Iterator<CarInfo> it = infos.iterator(); it.hasNext();){
				info = it.next();
				if(TextUtils.equals(info.getLicence_plate(),inputNum)){
					presenter.doParkByCar(inputNum);
					return;
				}
			}
			
			showBindDialog();
		}
	}
	
	/**
	 * Asks whether to bind inputNum to the account: the positive button queries without binding,
	 * and the negative one binds, after which bindCarSuccess runs the query.
	 */
	private void showBindDialog(){
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	dialog.dismiss();
	            switch (which) {
	            	case DialogInterface.BUTTON_POSITIVE://继续查询
	                	presenter.doParkByCar(inputNum);
	                    break;
	                case DialogInterface.BUTTON_NEGATIVE:
	                    presenter.doBindCar(inputNum);//绑定车牌
	                    break;
	                default:
	                	break;
	            }
	        }
	    };

		showAlertDialog(onClickListener,"提示","是否将车牌("+ inputNum +")与您的账号绑定","继续查询","绑定");
	}
	
	@Override
	public void checkCarInfoNo()
	{
		// An account with no car info is handled like an unmatched plate.
		showBindDialog();
	}
	
	@Override
	public void getOrderCarSuccess(GetOrderCarEntity entity)
	{
		// A successful car order is followed by a current-parking lookup through the presenter.
		presenter.doCurrentParking();
	}
	
	@Override
	public void getOrderCarFail(String reason)
	{
		showToast(reason);
	}
	
	@Override
	public void relieveCarSuccess()
	{
		
	}
	
	@Override
	public void onBackPressed()
	{
		// While isImeShow() reports true, back only calls hiddenContent() and stays on this
		// screen.
		if(viewHolder.isImeShow()){
			viewHolder.hiddenContent();
		}else{
			super.onBackPressed();
		}
	}
	
	@Override
	public void setOrderCarSuccess()
	{

	}
}
