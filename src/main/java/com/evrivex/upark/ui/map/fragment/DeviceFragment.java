/*
 * Lists the locks the user can use and opens AuthActivity for the one tapped. onCreateView
 * inflates fragment_device, binds its views, builds the DeviceAdapter through getAdapter and
 * creates a DevicePresenter. onResume and onGetLockSuccess then copy presenter.getCanUseLock into
 * the adapter. The other IDeviceView callbacks are empty, and getLockStatus returns null.
 */
package com.evrivex.upark.ui.map.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.ui.auth.AuthActivity;
import com.evrivex.upark.view.IDeviceView;

import java.util.List;

public class DeviceFragment extends BaseRecyclerFragment implements IDeviceView, DeviceAdapter.OnDeviceItemClickListener {

    private DeviceAdapter adapter;
    private DevicePresenter presenter;

    public static DeviceFragment getInstance() {
        return new DeviceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, mView);
        // initRecyclerView needs the fields set by the bind above. The presenter is created
        // afterwards, and onResume runs later, so it finds both the adapter and the presenter set.
        initRecyclerView();
        presenter = new DevicePresenter(getActivity(), this);
        return mView;
    }

    @Override
    public DeviceAdapter getAdapter() {
        // Keeps a typed reference for onGetLockSuccess and registers this fragment, so row taps
        // reach onItemClickListner.
        adapter = new DeviceAdapter(getActivity());
        adapter.setmOnDeviceItemClickListener(this);
        return adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; the adapter and presenter are
        // kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClickListner(UserLockEntity lockEntity) {
        Intent i = new Intent(getActivity(), AuthActivity.class);
        // Passing the entity as an extra requires UserLockEntity to be Serializable or Parcelable.
        i.putExtra(Constant.KEY.EXTRA_USERLOCK, lockEntity);
        startActivity(i);
    }

    @Override
    public void onGetLockSuccess() {
        adapter.setUserLockEntities(presenter.getCanUseLock());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the presenter's usable locks each time the fragment returns to the foreground
        // and replaces the whole list.
        onGetLockSuccess();
    }

    @Override
    public void getLockFailed() {

    }

    @Override
    public void onUpdataLockStatusSueccess() {

    }

    @Override
    public void onUpdataLockStatusFailed() {
    }

    @Override
    public List<LockStatusEntity> getLockStatus() {
        return null;
    }

    @Override
    public void changeLockSuccess() {

    }

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {

    }

    @Override
    public void checkNoDestine() {

    }
}
