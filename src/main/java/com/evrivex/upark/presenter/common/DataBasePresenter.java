/*
 * Extends HttpPresenter with four LiteOrm cascade databases, each named by a Constant.DB value,
 * plus helpers that read or delete stored orders and park info. Each getter opens its database on
 * the first call and returns the same instance afterwards, so code should go through the getters
 * rather than the possibly null fields. The read helpers return only the first stored row, or
 * null, and the delete helpers act only on the order-lock database.
 */
package com.evrivex.upark.presenter.common;

import android.content.Context;

import com.evrivex.upark.common.Constant;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

/**
 * 描述：数据库访问
 */

public class DataBasePresenter extends HttpPresenter {

    /**
     * Each of these stays null until its matching getter first runs; the getter then builds it
     * with getContext() from the superclass.
     */
    private LiteOrm liteOrm;
    private LiteOrm orderLockOrm;
    private LiteOrm ParkInfoOrm;
    private LiteOrm impoweredOrm;


    public DataBasePresenter(Context mContext, ICommonView view) {
        super(mContext, view);
    }


    public LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.DB_NAME);
        }
        return liteOrm;
    }

    public LiteOrm getImpoweredOrm() {
        if (impoweredOrm == null) {
            impoweredOrm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.IMPOWERED);
        }
        return impoweredOrm;
    }

    public LiteOrm getOrderLockOrm() {
        if (orderLockOrm == null) {
            orderLockOrm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.ORDER_LOCK);
        }
        return orderLockOrm;
    }

    public LiteOrm getParkInfoOrm() {
        if (ParkInfoOrm == null) {
            ParkInfoOrm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.PARK_INFO);
        }
        return ParkInfoOrm;
    }

    public OrderApplyInfo getOrderApplyInfo() {
        // Returns the first row in query order, or null when the table is empty; any further rows
        // are ignored.
        List<OrderApplyInfo> data = getOrderLockOrm().query(OrderApplyInfo.class);
        if (data.size() > 0) {
            return data.get(0);
        }
        return null;
    }

    public ParkInfoEntity getParkInfoEntitiy() {
        // Same first-row-or-null rule as getOrderApplyInfo, but read from the park info database.
        List<ParkInfoEntity> data = getParkInfoOrm().query(ParkInfoEntity.class);
        if (data.size() > 0) {
            return data.get(0);
        }
        return null;
    }


    /**
     * 删除所有的订单
     */
    public boolean deleteAllOrder() {
        // True only when at least one row was removed, so a table that is already empty gives
        // false.
        int i = getOrderLockOrm().deleteAll(OrderApplyInfo.class);
        return i > 0;
    }

    /**
     * 根据车牌号删除订单
     */
    public void deleteOrderByNum(String num) {
        WhereBuilder whereBuilder = new WhereBuilder(OrderApplyInfo.class);

        // Matches the licence_plate column against num as a bound parameter; when no row matches,
        // nothing is deleted and nothing reports it.
        whereBuilder.where("licence_plate = ?", new String[]{num});
        getOrderLockOrm().delete(whereBuilder);
    }


}
