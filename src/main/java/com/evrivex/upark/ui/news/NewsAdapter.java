/*
 * Feeds a RecyclerView from a list of news entities. Each row shows the title, body, date and an
 * unread icon. Tapping a row's card passes that row's entity to an optional click listener. The
 * adapter keeps the list reference it is given and does not copy it, so changes to that list
 * appear once the RecyclerView rebinds.
 */
package com.evrivex.upark.ui.news;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.NewListEntity;
import com.evrivex.upark.presenter.impl.NewsPresenter;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private List<NewListEntity.NewsEntity> news;
    private NewsPresenter mPresenter;
    /**
     * Stays null until it is set, and clicks are ignored while it is null.
     */
    private onCarViewClickListener mOnCarViewClickListener;
    private Context context;

    public void setmOnCarViewClickListener(onCarViewClickListener mOnCarViewClickListener) {
        this.mOnCarViewClickListener = mOnCarViewClickListener;
    }

    public NewsAdapter(List<NewListEntity.NewsEntity> resoucre, NewsPresenter presenter, Context context) {
        news = resoucre;
        mPresenter = presenter;
        this.context = context;
    }

    @Override
    public NewsAdapter.NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView adds the view itself.
        View item = LayoutInflater.from(context).inflate(R.layout.layout_news_item, parent, false);
        return new NewsHolder(item);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.NewsHolder holder, final int position) {
        NewListEntity.NewsEntity item = news.get(position);
        holder.newsTitle.setText(item.getTitle());
        holder.newsContent.setText(item.getBody());
        holder.newsTime.setText(item.getDate());
        // Only the value 1 counts as read; every other value shows the unread icon.
        if (item.getIsRead() == 1) {
            holder.newsUnread.setVisibility(View.GONE);
        } else {
            holder.newsUnread.setVisibility(View.VISIBLE);
        }

        // The tag is reset on every bind, so a reused holder's click handler reads the entity that
        // is currently shown.
        holder.carLayout.setTag(item);
        holder.carLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCarViewClickListener != null) {
                    NewListEntity.NewsEntity item = (NewListEntity.NewsEntity) v.getTag();
                    mOnCarViewClickListener.onCarViewClick(item);
                }
            }
        });

    }

    public NewListEntity.NewsEntity getItem(int position) {
        // Positions past the end are clamped to the last index: with 5 items, position 7 gives 4.
        // On an empty list this becomes get(-1), which throws, and negative positions pass through
        // unchanged.
        int positon = position >= getItemCount() ? getItemCount() - 1 : position;
        return news.get(positon);
    }


    public interface onCarViewClickListener {
        void onCarViewClick(NewListEntity.NewsEntity item);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Looks up its child views once in the constructor, so binding does not search again.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {
        public TextView newsTitle;
        public TextView newsContent;
        public TextView newsTime;
        public ImageView newsUnread;
        public CardView carLayout;

        public NewsHolder(View itemView) {
            super(itemView);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title);
            newsContent = (TextView) itemView.findViewById(R.id.news_content);
            newsTime = (TextView) itemView.findViewById(R.id.news_time);
            newsUnread = (ImageView) itemView.findViewById(R.id.news_unread);
            // The cast fails if the car_layout view is not a CardView.
            carLayout = (CardView) itemView.findViewById(R.id.car_layout);
        }
    }
}
