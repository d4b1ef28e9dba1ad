/*
 * Base RecyclerView adapter that holds a Context and a list of UserLockEntity rows; subclasses
 * create and bind the view holders, while this class counts rows, looks items up and redraws
 * everything when the list is replaced.
 */
package com.evrivex.upark.ui.map.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evrivex.upark.model.entity.UserLockEntity;

import java.util.List;

public abstract class BaseRecyclerAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {
    private Context context;
    private List<UserLockEntity> userLockEntities;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }


    public BaseRecyclerAdapter(Context context, List<UserLockEntity> userLockEntities) {
        this.context = context;
        this.userLockEntities = userLockEntities;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list, which the one-argument constructor leaves, counts as zero rows instead of
        // throwing.
        return userLockEntities == null ? 0 : userLockEntities.size();
    }


    public UserLockEntity getItem(int position) {
        return userLockEntities.get(position);
    }

    public List<UserLockEntity> getUserLockEntities() {
        return userLockEntities;
    }

    public void setUserLockEntities(List<UserLockEntity> userLockEntities) {
        this.userLockEntities = userLockEntities;
        // Tells the RecyclerView to rebind every row for the new list.
        this.notifyDataSetChanged();
    }
}
