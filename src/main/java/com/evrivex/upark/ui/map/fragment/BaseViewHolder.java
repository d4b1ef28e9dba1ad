/*
 * Common view holder type that BaseRecyclerAdapter subclasses must use.
 */
package com.evrivex.upark.ui.map.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{
   public BaseViewHolder(View itemView){
       super(itemView);
   }
}
