/*
 * Turns a list of user lock entries into card rows for a RecyclerView. The row whose lock MAC
 * equals the MAC given at construction gets a check mark, and each card click is passed back
 * through ChoiceItemClickCallBack. setLockDetailEntities replaces the whole list and triggers a
 * full redraw; a null list shows no rows.
 */
package com.evrivex.upark.ui.choice;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.UserLockEntity;

import java.util.List;

/** 
 * description:适配RecyclerView
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
    private Context context;
    private List<UserLockEntity> lockDetailEntities;
    /**
    * 使用中的蓝牙锁macid
    */
    private String choiceItem;

    private ChoiceItemClickCallBack mChoiceItemClickCallBack;

    public interface ChoiceItemClickCallBack{
        public void onItemClick(UserLockEntity userLockEntity);
    }
    public ChoiceAdapter(Context context, String choiceItem, ChoiceItemClickCallBack mChoiceItemClickCallBack) {
        this.context = context;
        this.choiceItem = choiceItem;
        this.mChoiceItemClickCallBack = mChoiceItemClickCallBack;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it appear only after another
     * notify.
     */
    public void setLockDetailEntities(List<UserLockEntity> lockDetailEntities) {
        this.lockDetailEntities = lockDetailEntities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        final UserLockEntity entity=lockDetailEntities.get(position);
        // The authorised label is hidden on every row, because holders are reused and nothing in
        // this adapter shows it.
        holder.choiceItemAuthed.setVisibility(View.GONE);
        // A new listener is set on each bind, so a reused card reports the entity at its current
        // position and not a stale one.
        holder.choiceItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChoiceItemClickCallBack.onItemClick(entity);
            }
        });
        if (TextUtils.equals(entity.getLockInfo().getLockmac(),choiceItem))
            holder.choiceItemChoice.setVisibility(View.VISIBLE);
        else
            holder.choiceItemChoice.setVisibility(View.GONE);

        holder.choiceItemProname.setText(entity.getPropertyName());
        // With level "B1" and number "12" the row reads "B1层12号车位"; because of %s, a null value
        // prints as "null".
        String level=String.format("%s层%s号车位",entity.getSpaceInfo().getLevel(),entity.getSpaceInfo().getNo());
        holder.choiceItemLevel.setText(level);

    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choice_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lockDetailEntities == null ? 0 : lockDetailEntities.size();
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.choice_item_img)
        ImageView choiceItemImg;
        @Bind(R.id.choice_item_choice)
        ImageView choiceItemChoice;
        @Bind(R.id.choice_item_proname)
        TextView choiceItemProname;
        @Bind(R.id.choice_item_level)
        TextView choiceItemLevel;
        @Bind(R.id.choice_item_layout)
        CardView choiceItemLayout;
        @Bind(R.id.choice_item_authed)
        TextView choiceItemAuthed;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
