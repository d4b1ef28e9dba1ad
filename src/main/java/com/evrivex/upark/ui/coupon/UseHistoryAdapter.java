/*
 * Shows coupon parking records as rows in a RecyclerView. setParkRecordEntities swaps in a whole
 * list and redraws every row. onCreateViewHolder inflates the row layout, and the holder binds its
 * four text views once. onBindViewHolder fills them from the record at each position, and with no
 * list set the adapter reports zero rows.
 */
package com.evrivex.upark.ui.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.CouponParkRecordEntity;

import java.util.List;

public class UseHistoryAdapter extends RecyclerView.Adapter<UseHistoryAdapter.ViewHolder> {

    /**
     * Kept by reference and null until the first call to setParkRecordEntities.
     */
    private List<CouponParkRecordEntity> parkRecordEntities;

    private Context context;
    public UseHistoryAdapter(Context context){
        this.context = context;
    }

    /**
     * Replaces the list and redraws all rows; null shows an empty list, because getItemCount
     * counts it as zero rows.
     */
    public void setParkRecordEntities(List<CouponParkRecordEntity> parkRecordEntities) {
        this.parkRecordEntities = parkRecordEntities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponParkRecordEntity recordEntity = parkRecordEntities.get(position);
        // Unlike the share-record rows, the property view shows the record's own property name,
        // and the plate view always shows the licence plate.
        holder.historyProperty.setText(recordEntity.getPropertyName());
        holder.historyLicencePlate.setText(recordEntity.getLicence_plate());
        holder.historyUseTime.setText(StringUtill.formatTimeByYear(recordEntity.getCreate_timestamp()));
        // The amount is formatted through the same helper the share-record rows use, so both lists
        // display amounts the same way.
        holder.historyConvert.setText(StringUtill.covertFen2Yuan(recordEntity.getAmount()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_use_history_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list keeps onBindViewHolder from being called before any data
        // arrives.
        return parkRecordEntities == null ? 0 : parkRecordEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.history_convert)
        TextView historyConvert;
        @Bind(R.id.history_property)
        TextView historyProperty;
        @Bind(R.id.history_licence_plate)
        TextView historyLicencePlate;
        @Bind(R.id.history_use_time)
        TextView historyUseTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
