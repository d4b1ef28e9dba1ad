/*
 * Shows POI search results as rows of name and address, and reports a tapped row's PoiInfo to a
 * SearchResultCallback. setParkInfos only replaces the list and does not notify, so the caller
 * must refresh the adapter; SearchActivity does this on the Bookends wrapper. A null list counts
 * as empty, giving zero rows.
 */
package com.evrivex.upark.ui.map.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evrivex.upark.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    private Context context;
    private List<PoiInfo> parkInfos;
    private SearchResultCallback callback;

    public void setCallback(SearchResultCallback callback) {
        this.callback = callback;
    }

    public SearchAdapter(Context context) {
        this.context = context;
    }


    public void setParkInfos(List<PoiInfo> parkInfos) {
        this.parkInfos = parkInfos;
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, int position) {
        // Position indexes parkInfos directly, and RecyclerView asks only for positions below
        // getItemCount.
        final PoiInfo parkInfo = parkInfos.get(position);
        holder.searchItemName.setText(parkInfo.name);
        holder.searchItemAddress.setText(parkInfo.address);
        // The listener is set again on every bind, so a recycled holder reports its current row's
        // POI and not an earlier one. Taps are ignored while no callback is set.
        holder.searchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(parkInfo);
                }
            }
        });
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return parkInfos == null ? 0 : parkInfos.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_item_name)
        TextView searchItemName;
        @Bind(R.id.search_item_address)
        TextView searchItemAddress;
        @Bind(R.id.search_content)
        LinearLayout searchContent;

        public SearchViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SearchResultCallback {
        void onItemClick(PoiInfo parkInfo);
    }
}
