/*
 * Feeds one RecyclerView with either grants this user made (ImpowerEntity) or grants received
 * (LockImpoweredEntity). The constructor chosen sets one list and taskid. taskid then picks the
 * list for counting, the view type of every row and the binding routine. Both modes reuse one row
 * layout, with labels and the delete icon set per mode.
 */
package com.evrivex.upark.ui.auth;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.LockImpoweredEntity;

import java.util.List;

public class AuthAdapter extends RecyclerView.Adapter<AuthAdapter.AuthItemHolder> {


    private List<LockImpoweredEntity> mImpoweredList;
    private List<ImpowerEntity> mImpowerList;
    /**
     * Both constructors assign it, so the initial 1 is never what a row sees.
     */
    private int taskid = 1;
    private Context context;

    public AuthAdapter(Context context, List<LockImpoweredEntity> list, int taskid) {
        mImpoweredList = list;
        this.context = context;
        this.taskid = taskid;
    }

    public AuthAdapter(List<ImpowerEntity> list, Context context, int taskid) {
        mImpowerList = list;
        this.context = context;
        this.taskid = taskid;
    }

    public void setOnAuthListItemClickListener(onAuthListItemClickListener onAuthListItemClickListener) {
        this.onAuthListItemClickListener = onAuthListItemClickListener;
    }

    /**
     * May stay null, and a delete tap then does nothing.
     */
    private onAuthListItemClickListener onAuthListItemClickListener;


    /**
     * Replacing the list redraws all rows. Passing null shows an empty list, since getItemCount
     * treats null as 0.
     */
    public void setmImpowerList(List<ImpowerEntity> mImpowerList) {
        this.mImpowerList = mImpowerList;
        notifyDataSetChanged();
    }

    public void setmImpoweredList(List<LockImpoweredEntity> mImpoweredList) {
        this.mImpoweredList = mImpoweredList;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(AuthItemHolder holder, int position) {
        // The type is taskid for every row, so one adapter never mixes the two lists.
        if (getItemViewType(position) == AuthFragment.TASK_AUTH) {
            ImpowerEntity item = mImpowerList.get(position);
            showImpower(holder, item);
            return;
        }
        LockImpoweredEntity item = mImpoweredList.get(position);
        showImpwered(holder, item);
    }

    public void showImpower(AuthItemHolder holder, ImpowerEntity item) {
        String num = item.getLockName() + "";
        holder.authItemNick.setText(num);
        holder.authItemMobile.setText(item.getUsersMobile());
        holder.authItemAddressTip.setText("车库名称");
        holder.authItemAddress.setText(item.getPropertyName());


        // Delete is hidden for taskid 2. Any other mode wires it to the listener.
        if (taskid == 2) {
            holder.authItemDel.setVisibility(View.INVISIBLE);
        } else {
            // The item rides on the view's tag, so a recycled row reports the entity it was last
            // bound to, not the one it was created for.
            holder.authItemDel.setTag(item);
            holder.authItemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAuthListItemClickListener != null) {
                        ImpowerEntity item = (ImpowerEntity) v.getTag();
                        onAuthListItemClickListener.onItemClickListener(item);
                    }
                }
            });

        }
    }

    public void showImpwered(AuthItemHolder holder, LockImpoweredEntity item) {
        String num = item.getPropertyName() + "";
        holder.authItemNick.setText(num);
        holder.authItemMobile.setText(item.getOwnUser());
        // Rows of received grants never show the delete icon.
        holder.authItemDel.setVisibility(View.INVISIBLE);
        String address = "";
        // A null address shows a fixed placeholder instead of an empty field.
        if (item.getSpaceInfo().getAddress() == null) {
            address = "无地址";
        } else {
            address = item.getSpaceInfo().getAddress();
        }
        holder.authItemAddress.setText(address);
        holder.authTip.setText("授权人");
        holder.authLockName.setText("车库名称");
    }

    @Override
    public int getItemViewType(int position) {
        return taskid;
    }

    @Override
    public int getItemCount() {
        int i = 0;
        // A null list gives 0 rows rather than failing, e.g. before the first fetch.
        if (taskid == AuthFragment.TASK_AUTH) {
            if (mImpowerList != null)
                i = mImpowerList.size();
        } else {
            if (mImpoweredList != null)
                i = mImpoweredList.size();
        }
        return i;
    }


    @Override
    public AuthItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because both modes share one layout. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_item, parent, false);
        return new AuthItemHolder(view);
    }


    public interface onAuthListItemClickListener {
        void onItemClickListener(ImpowerEntity mac);
    }

    public class AuthItemHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.auth_item_nick)
        TextView authItemNick;
        @Bind(R.id.auth_item_mobile)
        TextView authItemMobile;
        @Bind(R.id.auth_item_del)
        ImageView authItemDel;
        @Bind(R.id.auth_tip)
        TextView authTip;
        @Bind(R.id.auth_item_address)
        TextView authItemAddress;
        @Bind(R.id.auth_lock_name)
        TextView authLockName;
        @Bind(R.id.auth_item_address_tip)
        TextView authItemAddressTip;

        public AuthItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
