/*
 * Feeds a RecyclerView with one row per nearby car park, showing its name, total spaces, bookable
 * spaces, charge and distance from a fixed map location. setParkInfos swaps in a park list and
 * refreshes the view, and addItems extends the list. Each bound row converts the park's
 * coordinates with StringUtill and hands them, with the map location, to a CalcDistance task that
 * writes the distance label. Clicks on the row body and on its navigation button are passed with
 * the row's ParkInfo to an optional NearbyItemClickCallBack.
 */
package com.evrivex.upark.ui.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.ParkInfo;

import java.util.ArrayList;

public class NearbyByAdapter extends RecyclerView.Adapter<NearbyByAdapter.NearbyViewHolder> {

    private Context context;
    /**
     * Serves as the fixed origin for every row's distance and is set once in the constructor.
     */
    private LatLng mapLocation;
    /**
     * Stays null until parks are supplied, and getItemCount treats null as zero rows.
     */
    private ArrayList<ParkInfo> parkInfos;
    private NearbyItemClickCallBack callBack;

    public NearbyByAdapter(Context context, LatLng mapLocation) {
        this.context = context;
        this.mapLocation = mapLocation;
    }

    /**
     * Stores the given list reference as is, then redraws all rows.
     */
    public void setParkInfos(ArrayList<ParkInfo> parkInfos) {
        this.parkInfos = parkInfos;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use so items can be added before any setParkInfos call.
     */
    public void addItems(ArrayList<ParkInfo> list) {
        if (parkInfos == null) {
            parkInfos = new ArrayList<>();
        }
        parkInfos.addAll(list);
    }

    public void setCallBack(NearbyItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(final NearbyViewHolder holder, int position) {
        // A null entry skips every update to the row.
        final ParkInfo parkInfo = parkInfos.get(position);
        if (parkInfo != null) {
            holder.nearbyItemName.setText(parkInfo.getName());
            // The park's stored latitude and longitude are converted before the distance task
            // compares them with mapLocation.
            LatLng latLng = StringUtill.getBD09llLalng(parkInfo.getLatitude(), parkInfo.getLongitude());
            // Each bind starts a fresh task and hands it the label it will write, so every row has
            // its own target.
            new CalcDistance(holder.nearbyItemDistance).execute(mapLocation, latLng);
            holder.nearbyItemTotal.setText(String.format("全部车位:%s", parkInfo.getParking_spaces()));
            // A negative remain hides both booking views. Zero or more shows them with the count,
            // so a remain of 5 puts 5 in the bookable label.
            if (parkInfo.getRemain() < 0) {
                holder.nearbyItemBookImg.setVisibility(View.GONE);
                holder.nearbyItemCanBook.setVisibility(View.GONE);
            } else {
                // recycled holders may have been hidden for an earlier item
                holder.nearbyItemBookImg.setVisibility(View.VISIBLE);
                holder.nearbyItemCanBook.setVisibility(View.VISIBLE);
                holder.nearbyItemCanBook.setText(String.format("可预定车位:%s", parkInfo.getRemain()));
            }
            holder.nearbyItemCharge.setText(parkInfo.getCharge());
            holder.nearbyItemCharge.setText(String.format("收费标准:%s", parkInfo.getCharge()));
            // Listeners are replaced on every bind so they capture the ParkInfo of the current
            // position. The callback field is read at click time, so a callback set after binding
            // still applies.
            holder.nearbyItemNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.itemNaviClick(parkInfo);
                }
            });
            holder.nearbyItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.itemClick(parkInfo);
                }
            });
        }

    }

    @Override
    public NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take its layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nearby_item, parent, false);
        return new NearbyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return parkInfos == null ? 0 : parkInfos.size();
    }


    /**
     * Being an inner, non-static class, each holder keeps a reference to its adapter.
     */
    public class NearbyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nearby_item_name)
        TextView nearbyItemName;
        @Bind(R.id.nearby_item_distance)
        TextView nearbyItemDistance;
        @Bind(R.id.nearby_item_book_img)
        TextView nearbyItemBookImg;
        @Bind(R.id.nearby_item_navi)
        TextView nearbyItemNavi;
        @Bind(R.id.nearby_item_total)
        TextView nearbyItemTotal;
        @Bind(R.id.nearby_item_can_book)
        TextView nearbyItemCanBook;
        @Bind(R.id.nearby_item_charge)
        TextView nearbyItemCharge;
        @Bind(R.id.nearby_item_content)
        LinearLayout nearbyItemContent;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemClick fires for a tap on the row body and itemNaviClick for the navigation button, each
     * with that row's ParkInfo.
     */
    public interface NearbyItemClickCallBack {

        void itemClick(ParkInfo parkName);

        void itemNaviClick(ParkInfo parkName);
    }


}
