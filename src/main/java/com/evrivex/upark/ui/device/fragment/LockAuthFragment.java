/*
 * Shows a lock-authorization screen: a vertical list whose first row is a header with a
 * phone-number input, a clear button and a tip line, plus an options menu with an authorize item.
 * init creates an AuthPresenter that reports back through the IAuthView callbacks, sets up the
 * list, and attaches the header through a Bookends wrapper. The header widgets are reached through
 * LockAuthHeaderViewHolder. When the authorize item is chosen, checkInput validates the phone
 * against StringUtill.TEL and shows or hides the tip.
 */
package com.evrivex.upark.ui.device.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.Bookends;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.presenter.Lock.AuthPresenter;
import com.evrivex.upark.ui.auth.AuthAdapter;
import com.evrivex.upark.ui.common.fragment.BaseFragment;
import com.evrivex.upark.view.IAuthView;

public class LockAuthFragment extends BaseFragment implements IAuthView {

	/**
	 * Set by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in onDestroyView.
	 */
	@Bind(R.id.recycler_View) MyRecyclerView recyclerView;
	/**
	 * Created in init and read by onClick, checkInput and getPhone, so those need init to have run
	 * first.
	 */
	private LockAuthHeaderViewHolder viewHolder;
	/**
	 * Wraps the AuthAdapter so that the header view can sit above its rows.
	 */
	private Bookends<AuthAdapter> adapterBookends;
	private AuthPresenter mPresenter;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// mView comes from BaseFragment; it is the root that ButterKnife binds against and the
		// view this method returns.
		mView = inflater.inflate(R.layout.fragment_lockauth, container, false);
		init();
		ButterKnife.bind(this, mView);
		return mView;
	}

	/**
	 * The header is inflated on its own rather than as part of mView, so its widgets need their
	 * own ButterKnife.bind against that view; this holder gives them fields to land in.
	 */
	public class LockAuthHeaderViewHolder{
		public LockAuthHeaderViewHolder(View view){
			ButterKnife.bind(LockAuthFragment.LockAuthHeaderViewHolder.this, view);
		}
		@Bind(R.id.lock_auth_ib_clear) ImageButton lockAuthIbClear;
		@Bind(R.id.lock_auth_tv_tip) TextView lockAuthTvTip;
		@Bind(R.id.lock_auth_input_content) RelativeLayout lockAuthInputContent;
		@Bind(R.id.lock_auth_et_phone) EditText lockAuthEtPhone;
		
	}
	
	@Override
	protected void init() {
		super.init();
		// The presenter gets the activity as its context and this fragment as the view it reports
		// results to.
		mPresenter =new AuthPresenter(getActivity(), this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        
        // Passing recyclerView as parent with attachToRoot false gives the header the list's
        // layout params; the Bookends wrapper puts it at the top of the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_lockauth_header,recyclerView, false);
		viewHolder = new LockAuthHeaderViewHolder(view);
		// The fragment is the click listener, so the click arrives in onClick below, where buttons
		// are told apart by id.
		viewHolder.lockAuthIbClear.setOnClickListener(this);
		// AuthAdapter is given null data here, and the header is registered on the wrapper before
		// the wrapper is set on the list.
		adapterBookends = new Bookends<>(new AuthAdapter(null, getActivity(), 1));
		adapterBookends.addHeader(view);
		recyclerView.setAdapter(adapterBookends);
	}
	
	@Override
	public void onClick(View v) {
		// super.onClick runs first so BaseFragment's own click handling is kept; here only the
		// clear button is handled, by emptying the phone field.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lock_auth_ib_clear:
			viewHolder.lockAuthEtPhone.setText("");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears recyclerView through LockAuthFragment$$ViewBinder.unbind, so the fragment keeps
		// no list reference once its view is destroyed.
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onAuthLockSuccess(ImpowerEntity item) {
		
	}
	
	@Override
	public void onAuthLockFailed() {
		
	}
	
	@Override
	public void onUnAuthLockSuccess(ImpowerEntity item) {
		
	}
	
	@Override
	public void onUnAuthLockFailed(String msg) {
		
	}
	
	@Override
	public void onGetImpowerSuccess(ImpowerListEntity impowerListEntity) {
		
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the items from menu_lockauth, including lock_auth_menu_auth, which is handled
		// below.
		inflater.inflate(R.menu.menu_lockauth, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For the authorize item, the phone is validated, which also updates the tip. The item is
		// not consumed here; the value from super is returned in every case.
		switch (item.getItemId()) {
		case R.id.lock_auth_menu_auth:
			if(checkInput()){
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * 检查输入的手机号码是否有效
	 */
	public boolean checkInput() {
		// matches needs the whole string to fit the StringUtill.TEL pattern, so leading or
		// trailing spaces count against it. On failure, the tip is shown with an error text. On
		// success, it becomes INVISIBLE, which still keeps its space in the layout.
		String phone = getPhone();
		boolean valid = true;
		if(!phone.matches(StringUtill.TEL)){
			viewHolder.lockAuthTvTip.setVisibility(View.VISIBLE);
			viewHolder.lockAuthTvTip.setText("请输入正确的手机号码");
			valid = false;
		}else{
			viewHolder.lockAuthTvTip.setVisibility(View.INVISIBLE);
			valid = true;
		}
		
		return valid;
	}
	
	public String getPhone(){
		// Returns the raw text without trimming; an empty field gives an empty string, not null.
		return viewHolder.lockAuthEtPhone.getText().toString();
	}
	
}
