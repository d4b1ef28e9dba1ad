/*
 * Shows share records as rows in a RecyclerView. A caller hands in the whole list through
 * setEntities, which redraws every row. onCreateViewHolder inflates the use-history row layout,
 * and the holder binds its four text views once. onBindViewHolder then fills those views from the
 * record at each position; until a list is set, the adapter reports zero rows.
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
import com.evrivex.upark.model.entity.ShareRecordEntity;

import java.util.List;

public class ShareRecordAdapter extends RecyclerView.Adapter<ShareRecordAdapter.ShareRecordViewHolder> {

    /**
     * Kept by reference, not copied, and null until setEntities is first called.
     */
    private List<ShareRecordEntity> entities;
    private Context context;

    public ShareRecordAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ShareRecordViewHolder holder, int position) {
        ShareRecordEntity shareRecordEntity = entities.get(position);
        holder.historyConvert.setText(StringUtill.covertFen2Yuan(shareRecordEntity.getAmount()));
        // The middle text shows the user's mobile and falls back to the licence plate only when
        // the mobile is null; an empty mobile string is still shown as it is.
        String userMobile = shareRecordEntity.getUser_mobile() == null ? shareRecordEntity.getLicence_plate() :
                shareRecordEntity.getUser_mobile();
        holder.historyLicencePlate.setText(userMobile);
        holder.historyUseTime.setText(StringUtill.formatTimeByYear(shareRecordEntity.getCreate_timestamp()));
        // Every share row gets the same fixed label in the property view, whatever the record
        // holds.
        holder.historyProperty.setText("发放分享");
    }

    /**
     * Replaces the list and redraws all rows; passing null shows nothing, because getItemCount
     * treats null as zero rows.
     */
    public void setEntities(List<ShareRecordEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public ShareRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with the use-history list, so both holders bind the same four
        // ids.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_use_history_item,parent,false);
        return new ShareRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public class ShareRecordViewHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.history_convert)
        TextView historyConvert;
        @Bind(R.id.history_property)
        TextView historyProperty;
        @Bind(R.id.history_licence_plate)
        TextView historyLicencePlate;
        @Bind(R.id.history_use_time)
        TextView historyUseTime;


        /**
         * Binding in the constructor means each inflated row looks up its views once, and recycled
         * holders reuse them.
         */
        public ShareRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
