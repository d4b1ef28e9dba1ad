/*
 * Serves the map screen with three lookups: the properties of a city, whether the user already has
 * a reservation, and whether the user is parked right now. The first two go through one map model
 * and the third through a current-parking model. Each model reports back to this presenter, which
 * closes any wait dialog and forwards a result to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICurrentModel;
import com.evrivex.upark.model.IMapModel;
import com.evrivex.upark.model.callback.OnCurrentParkingCallback;
import com.evrivex.upark.model.callback.OnDestineCheckCallback;
import com.evrivex.upark.model.callback.OnPropertyByCityCallback;
import com.evrivex.upark.model.entity.AreaPropertyEntity;
import com.evrivex.upark.model.entity.CurrentParkingEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.impl.CurrentParkingModel;
import com.evrivex.upark.model.impl.MapModel;
import com.evrivex.upark.presenter.ICurrentParkPresenter;
import com.evrivex.upark.presenter.IDestineCheckPresenter;
import com.evrivex.upark.presenter.IPropertPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.map.IMapView;

public class MapPresenter extends HttpPresenter implements IDestineCheckPresenter, IPropertPresenter, ICurrentParkPresenter,
        OnDestineCheckCallback, OnPropertyByCityCallback, OnCurrentParkingCallback {
    private IMapView mIMapView;
    private IMapModel mIMapModel;
    private ICurrentModel mICurrentModel;

    public MapPresenter(Context context, IMapView ibv) {
        super(context, ibv);
        mIMapView = ibv;
        mIMapModel = new MapModel(this);
        // Both models receive this presenter at construction, and it also passes itself with each
        // request.
        mICurrentModel = new CurrentParkingModel(this);
    }

    @Override
    public void didGetPropertyByCity(String cityCode) {
        // Only a toast is shown here, not a wait dialog, so getAreaPropertySuccess has nothing to
        // close.
        mIMapView.showToast("正在获取车库列表");
        mIMapModel.getPropertyByCity(cityCode, this);
    }

    @Override
    public void getAreaPropertySuccess(AreaPropertyEntity areaPropertyEntity) {
        // Only the property list inside the entity goes to the view.
        mIMapView.getAreaInfoPropertySuccess(areaPropertyEntity.getPropertys());
    }

    @Override
    public void doDestineCheck() {
        // checkHasDestine and checkNoDestine close this dialog.
        mIMapView.showWaitDialog("正在检查预定信息");
        mIMapModel.destineCheck(this);
    }

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {
        mIMapView.dismissWaitDialog();
        mIMapView.checkHasDestine(orderApplyInfo);
    }

    @Override
    public void checkNoDestine() {
        mIMapView.dismissWaitDialog();
        mIMapView.checkNoDestine();
    }

    @Override
    public void doCurrentParking() {
        // Opened through the inherited helper but closed through the view in both result methods.
        showWaitDialog("正在检查停车信息");
        mICurrentModel.getCurrentParking(this);
    }

    @Override
    public void getCurrentParkingSuccess(CurrentParkingEntity currentParkingEntity) {
        // A null or empty parkInfo list counts as no current parking, the same as
        // CurrentParkingNo. Either way the dialog of doCurrentParking closes.
        mIMapView.dismissWaitDialog();
        if (currentParkingEntity.getParkInfo() != null && currentParkingEntity.getParkInfo().size() > 0) {
            mIMapView.getCurrentParkingSuccess(currentParkingEntity);
        } else {
            mIMapView.getCurrentParkingNo();
        }
    }

    /**
     * Called by the model when it reports no current parking at all, as opposed to an empty list
     * arriving in getCurrentParkingSuccess.
     */
    @Override
    public void CurrentParkingNo() {
        mIMapView.dismissWaitDialog();
        mIMapView.getCurrentParkingNo();
    }
}
