/*
 * Feeds a RecyclerView with coupon rows. Each row shows the description, amount, validity,
 * remaining uses and property restriction, and reports a tap on its card to a listener.
 * setEntities replaces the whole list and redraws every row. onCreateViewHolder inflates the row
 * layout, CouponViewHolder binds its views through ButterKnife, and onBindViewHolder fills them
 * from the entity at that position and attaches a click handler that passes that entity to
 * couponItemClick.
 */
package com.evrivex.upark.ui.coupon;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.CouponsEntity;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {
    private Context context;
    /**
     * Null until setEntities is called, in which case getItemCount reports 0 rows.
     */
    private List<CouponsEntity> entities;
    private CouponItemClick couponItemClick;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    public void setEntities(List<CouponsEntity> entities) {
        this.entities = entities;
        // The whole list is swapped at once, so every row is redrawn.
        notifyDataSetChanged();
    }

    public void setCouponItemClick(CouponItemClick couponItemClick) {
        this.couponItemClick = couponItemClick;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final CouponsEntity entity = entities.get(position);
        // A null entry leaves the holder's views and click handler as they were from their last
        // binding.
        if (entity != null) {
            holder.couponName.setText(entity.getDesc());
            // The row shows the entity's amount field, while the detail screen shows total_amount.
            holder.couponRemainAmount.setText(StringUtill.covertFen2Yuan(entity.getAmount()));
            // Only the end timestamp decides the unlimited text here. The detail screen also
            // checks the start timestamp.
            if(entity.getEffect_timestamp() == 0){
                holder.couponLimit.setText("无限制");
            }else {
                String begin = StringUtill.formatTimeByYear(entity.getCreate_timestamp());
                String end = StringUtill.formatTimeByYear(entity.getEffect_timestamp());
                String time = String.format(context.getString(R.string.tip_coupon_validity), begin, end);
                holder.couponLimit.setText(time);
            }
            String remainTime;
            // Zero or a negative use limit is shown as unlimited.
            if(entity.getLimit_times() <= 0){
                remainTime="不限";
            }else {
                remainTime = String.valueOf(entity.getLimit_times() + "次");
            }
            holder.couponRemainTime.setText(remainTime);
            String s;
            if (entity.getLimit_property() == null) {
                s = "不限车库";
            } else {
                s = entity.getLimit_property() + "专用";
            }
            holder.couponProperty.setText(s);
            // A new listener is attached on each bind, capturing this row's entity.
            // couponItemClick is read when the tap happens, so a listener set after binding still
            // receives it.
            holder.couponTopContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponItemClick != null) {
                        couponItemClick.onItemClick(entity);
                    }
                }
            });
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_item, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * The callback that receives the tapped row's coupon.
     */
    public interface CouponItemClick {
        public void onItemClick(CouponsEntity entity);
    }

    /**
     * An inner class; its fields are filled through the constructor's ButterKnife.bind call.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_name)
        TextView couponName;
        @Bind(R.id.coupon_limit)
        TextView couponLimit;
        @Bind(R.id.coupon_remain_amount)
        TextView couponRemainAmount;
        @Bind(R.id.coupon_remain_time)
        TextView couponRemainTime;
        @Bind(R.id.coupon_property)
        TextView couponProperty;
        @Bind(R.id.coupon_top_content)
        CardView couponTopContent;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
