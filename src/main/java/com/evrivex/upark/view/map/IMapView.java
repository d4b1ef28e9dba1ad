package com.evrivex.upark.view.map;

import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.view.ICurrentParkingView;
import com.evrivex.upark.view.IDestineCheckView;

import java.util.ArrayList;

/**
 * 地图主页：城市停车场、当前预定和当前停车
 */
public interface IMapView extends IDestineCheckView, ICurrentParkingView {

    void getAreaInfoPropertySuccess(ArrayList<ParkInfo> parkInfos);
}
