/*
 * Shows each lock as a row with its property name and a floor and space line, and passes a tap on
 * the row to one registered listener. Rows come from the list kept by BaseRecyclerAdapter;
 * onCreateViewHolder inflates layout_device_item, and onBindViewHolder fills it for the item at
 * the given position.
 */
package com.evrivex.upark.ui.map.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.UserLockEntity;

public class DeviceAdapter extends BaseRecyclerAdapter<DeviceAdapter.DeviceViewHolder> {

    /**
     * May be null, in which case row taps are ignored.
     */
    private OnDeviceItemClickListener mOnDeviceItemClickListener;
    public DeviceAdapter(Context context) {
        super(context);
    }

    public void setmOnDeviceItemClickListener(OnDeviceItemClickListener mOnDeviceItemClickListener) {
        this.mOnDeviceItemClickListener = mOnDeviceItemClickListener;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        final UserLockEntity entity = getItem(position);
        holder.choiceItemProname.setText(entity.getPropertyName());
        // Fills the template with level and number; for level 2 and number 15 the text reads
        // 2层15号车位. getSpaceInfo is called twice and must not be null.
        String levelText = String.format("%s层%s号车位", entity.getSpaceInfo().getLevel(), entity.getSpaceInfo().getNo());
        holder.choiceItemLevel.setText(levelText);
        // A new listener is set on each bind because a recycled holder must report the entity it
        // now shows, which is captured as final above.
        holder.deviceContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDeviceItemClickListener!=null){
                    mOnDeviceItemClickListener.onItemClickListner(entity);
                }
            }
        });
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_device_item, parent, false);
        return new DeviceViewHolder(mView);
    }

    public class DeviceViewHolder extends BaseViewHolder {
        @Bind(R.id.choice_item_img)
        ImageView choiceItemImg;
        @Bind(R.id.choice_item_proname)
        TextView choiceItemProname;
        @Bind(R.id.choice_item_level)
        TextView choiceItemLevel;
        @Bind(R.id.device_content)
        RelativeLayout deviceContent;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeviceItemClickListener{
        void onItemClickListner(UserLockEntity lockEntity);
    }

}
