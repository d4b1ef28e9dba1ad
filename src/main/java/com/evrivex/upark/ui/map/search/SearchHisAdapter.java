/*
 * Lists saved search keywords and reports the tapped keyword's text to an OnHisItemClickCallBack.
 * Unlike SearchAdapter, setSearchEntities notifies the adapter itself, so callers only need to
 * pass the new list. A null list counts as empty, giving zero rows.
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

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.SearchEntity;

import java.util.List;

public class SearchHisAdapter extends RecyclerView.Adapter<SearchHisAdapter.SearchHisViewHolder> {

    private List<SearchEntity> searchEntities;
    private Context context;
    private OnHisItemClickCallBack callBack;

    public void setCallBack(OnHisItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public SearchHisAdapter(Context context) {
        this.context = context;
    }

    public void setSearchEntities(List<SearchEntity> searchEntities) {
        this.searchEntities = searchEntities;

        // This notify is on the inner adapter; SearchActivity also notifies the Bookends wrapper
        // when it clears the history.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchHisViewHolder holder, int position) {
        final SearchEntity searchEntity = searchEntities.get(position);
        holder.searchHisName.setText(searchEntity.getName());
        // The click target is the name text view rather than the whole row, and it reports the
        // entity's name at bind time.
        holder.searchHisName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onItemClick(searchEntity.getName());
                }
            }
        });
    }

    @Override
    public SearchHisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for the footer rows in SearchActivity, which change its text and
        // gravity.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_his_item, parent, false);
        return new SearchHisViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return searchEntities == null ? 0 : searchEntities.size();
    }

    public class SearchHisViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_his_name)
        TextView searchHisName;
        @Bind(R.id.search_his_content)
        LinearLayout searchHisContent;

        public SearchHisViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHisItemClickCallBack {
        void onItemClick(String searchText);
    }

}
