/*
 * Shows a list of parking records in a RecyclerView, where each row is either a space reservation
 * or a temporary parking session. setRecordEntities supplies the list and redraws. For each
 * position, getItemViewType picks the kind by whether the record carries order info, and
 * onBindViewHolder passes that part to showOrderApplyInfo or showParkingInfo. Both methods fill
 * the same row widgets, bound through RecordViewHolder, with a label, colour, times and a duration
 * text, and send row taps to the registered RecordItemClickCallBack.
 */
package com.evrivex.upark.ui.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.model.entity.ParkingRecordsEntity;
import com.evrivex.upark.model.entity.Space;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    public static final int TYPE_ORDER_ORDER = 1;
    public static final int TYPE_ORDER_TEMP = 2;


    private Context context;

    private List<ParkingRecordsEntity> recordEntities;

    /**
     * Keeps the caller's list reference and redraws every row. Passing null empties the list,
     * because getItemCount counts null as zero.
     */
    public void setRecordEntities(List<ParkingRecordsEntity> recordEntities) {
        this.recordEntities = recordEntities;
        notifyDataSetChanged();
    }

    /**
     * Receives row taps. The overload that runs depends on the row kind: the order for reservation
     * rows, the parking info for temporary rows.
     */
    public interface RecordItemClickCallBack {
        void onItemClick(OrderApplyInfo applyInfo);

        void onItemClick(ParkInfoEntity parkInfoEntity);
    }

    private RecordItemClickCallBack callBack;

    /**
     * May stay null; the row listeners check for null and then ignore the tap.
     */
    public void setCallBack(RecordItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public RecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the layout params come from parent and the
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_record_item, parent, false);
        return new RecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // Both kinds share one layout, so the view type only chooses which half of the record is
        // read. A record with order info always takes the reservation path, even if it also has
        // parking info.
        ParkingRecordsEntity recordsEntity = recordEntities.get(position);
        switch (getItemViewType(position)) {
            case TYPE_ORDER_ORDER:
                showOrderApplyInfo(holder, recordsEntity.getOrderInfo());
                break;
            case TYPE_ORDER_TEMP:
                showParkingInfo(holder, recordsEntity.getParkingInfo());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ParkingRecordsEntity recordsEntity = recordEntities.get(position);
        return recordsEntity.getOrderInfo() != null ? TYPE_ORDER_ORDER : TYPE_ORDER_TEMP;
    }

    public void showOrderApplyInfo(RecordViewHolder holder, final OrderApplyInfo orderApplyInfo) {

        Space space = orderApplyInfo.getSpace();

        ParkInfoEntity parking = orderApplyInfo.getParking();

        // Reservation rows take their times from the order's parking entry. Begin is in seconds,
        // since status 2 subtracts it from the current time divided by 1000.
        String begin = StringUtill.formatTime(parking.getBegin(), "MM月dd日 HH:mm");

        holder.recordItemBegin.setText(begin);

        holder.recordItemName.setText(space.getName());

        // The blue styling and reservation label are set on every bind, before the status switch.
        // This lets status 4 override them, and a recycled row never keeps the gray look of an
        // earlier item.
        holder.recordItemRightTv.setBackgroundColor(context.getResources().getColor(R.color.record_blue));
        holder.recordItemRightTv.setText("预定\n车位");
        holder.recordLicence.setText(orderApplyInfo.getLicence_plate());
        holder.recordItemLeftPoint.setBackgroundResource(R.mipmap.ic_record_point_blue);


        String end = StringUtill.formatTime(parking.getEnd(), "MM月dd日 HH:mm");
        String stopTime;
        switch (orderApplyInfo.getStatus()) {
            case 2:
                // For status 2 the duration runs from begin to now. For example, a begin 1000 s
                // before now gives calculateStopTime(1000, "已停车").
                stopTime = StringUtill.calculateStopTime(System.currentTimeMillis() / 1000 - parking.getBegin(), "已停车");
                holder.recordItemEnd.setText("停入中");
                holder.recordItemExtra.setText(stopTime);
                break;
            case 4:
                holder.recordItemRightTv.setText("已过期");
                holder.recordItemEnd.setText("");
                holder.recordItemExtra.setText("");
                holder.recordItemRightTv.setBackgroundColor(context.getResources().getColor(R.color.record_gray));
                holder.recordItemLeftPoint.setBackgroundResource(R.mipmap.ic_record_point_gray);
                break;
            case 3:
            case 7:
                // Statuses 3 and 7 measure from begin to end. If end is 0 or below, or earlier
                // than begin, stopSec is negative and the duration text is replaced below.
                long stopSec = parking.getEnd() - parking.getBegin();

                if (parking.getEnd() > 0) {
                    holder.recordItemEnd.setText(end);
                } else {
                    holder.recordItemEnd.setText("停入中");
                }

                stopTime = StringUtill.calculateStopTime(stopSec, "停车");

                if (stopSec < 0) {
                    stopTime = "已支付,准备出场";
                }

                // When the order has a payment, a negative stopSec switches to the overdue text
                // once now passes pay plus (effect − pay), which is just the effect timestamp. For
                // example, pay 100 and effect 400 give effectTime 300 and a deadline of 400.
                if (stopSec < 0 && orderApplyInfo.getPay() != null) {
                    long effectTime = orderApplyInfo.getPay().getEffect_timestamp() - orderApplyInfo.getPay().getPay_timestamp();
                    long current = System.currentTimeMillis() / 1000;
                    if (current > orderApplyInfo.getPay().getPay_timestamp() + effectTime) {
                        stopTime = "出场已逾期";
                    }

                }

                holder.recordItemExtra.setText(stopTime);
                break;
        }

        // A new listener is set on each bind and replaces the one from the item this holder showed
        // before, so a tap reports the item currently shown.
        holder.recordContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(orderApplyInfo);
                }
            }
        });
    }

    /**
     * Temporary rows use green styling and format times with formatTimeByMonth. Their duration
     * comes from the entity's timespan, not from end − begin.
     */
    public void showParkingInfo(RecordViewHolder holder, final ParkInfoEntity parkingInfoEntity) {
        holder.recordItemName.setText(parkingInfoEntity.getPropertyName());
        holder.recordItemRightTv.setText("临时\n停车");
        holder.recordItemRightTv.setBackgroundColor(context.getResources().getColor(R.color.record_green));
        holder.recordItemLeftPoint.setBackgroundResource(R.mipmap.ic_record_point_green);


        String begin = StringUtill.formatTimeByMonth(parkingInfoEntity.getBegin());
        String end = StringUtill.formatTimeByMonth(parkingInfoEntity.getEnd());


        holder.recordItemBegin.setText(begin);
        holder.recordLicence.setText(parkingInfoEntity.getLicence_plate());

        String stopTime;
        // A negative end marks a session still in progress. The "已停入" text is then shown as the
        // end and used as the duration prefix.
        if (parkingInfoEntity.getEnd() < 0) {
            holder.recordItemEnd.setText("已停入");
            stopTime = StringUtill.calculateStopTime(parkingInfoEntity.getTimespan(), "已停入");
        } else {
            holder.recordItemEnd.setText(end);
            stopTime = StringUtill.calculateStopTime(parkingInfoEntity.getTimespan(), "停车");
        }


        holder.recordItemExtra.setText(stopTime);

        holder.recordContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callBack != null) {
                    callBack.onItemClick(parkingInfoEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be used before setRecordEntities is
        // called.
        return recordEntities == null ? 0 : recordEntities.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.record_item_left_point)
        ImageView recordItemLeftPoint;
        @Bind(R.id.record_item_right_tv)
        TextView recordItemRightTv;
        @Bind(R.id.record_item_begin)
        TextView recordItemBegin;
        @Bind(R.id.record_item_end)
        TextView recordItemEnd;
        @Bind(R.id.record_item_name)
        TextView recordItemName;
        @Bind(R.id.record_item_extra)
        TextView recordItemExtra;
        @Bind(R.id.record_content)
        RelativeLayout recordContent;
        @Bind(R.id.record_licence)
        TextView recordLicence;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields at once, so onBindViewHolder can use them on any holder
            // returned by onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
