/*
 * Shows a placeholder over a container when there is nothing to display: a title, a subtitle, an
 * action button and a progress spinner. The constructor inflates the layout, adds it to the
 * container so it fills it, binds the views and makes itself the button's click listener.
 * showLoading, showInfo and hidden switch which views are visible. showInfo also stores a code,
 * which onClick passes back to the OnEmptyClick callback.
 */
package com.evrivex.upark.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * 帮助没有数据的时候 核实情况
 */
public class EmptyViewHolder implements View.OnClickListener {
    @Bind(R.id.empty_title) TextView emptyTitle;
    @Bind(R.id.empty_subtitle) TextView emptySubtitle;
    @Bind(R.id.empty_commit) Button emptyCommit;
    @Bind(R.id.empty_load) ProgressBar emptyLoad;

    private View rootView;
    public static final int CODE_EMPTY_RETRY = -1;
    public static final int CODE_EMPTY_CUSTOM = 1;


    /**
     * Starts as retry, so until showInfo stores another code, a click switches the view to loading
     * before calling back.
     */
    private int code = CODE_EMPTY_RETRY;
    private OnEmptyClick onEmptyClick;
    public EmptyViewHolder(Context context, ViewGroup attachView, OnEmptyClick onEmptyClick) {
        this.onEmptyClick = onEmptyClick;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null,false);
        attachView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, rootView);
        emptyCommit.setOnClickListener(this);
    }

    public void showLoading(){
        if(emptyTitle != null) {
            rootView.setVisibility(View.VISIBLE);
            emptyLoad.setVisibility(View.VISIBLE);
            emptyCommit.setVisibility(View.GONE);
            emptyTitle.setText("加载中");
            emptySubtitle.setText("");
        }
    }

    /**
     * 无网络
     */
    public void noInternetError() {
        showInfo("网络不给力，请稍候再试！", "没有网络信号或数据连接", "重试");
        // Set after showInfo, which has just stored the custom code, so a click here counts as
        // retry and shows loading first.
        code = CODE_EMPTY_RETRY;
    }

    public void showInfo(String title, String subTitle, String btnText, int code){
        if(emptyTitle != null) {
            this.code = code;
            rootView.setVisibility(View.VISIBLE);
            emptyLoad.setVisibility(View.GONE);
            emptyCommit.setVisibility(View.VISIBLE);
            emptyCommit.setTag(null);
            emptyTitle.setText(title);
            emptySubtitle.setText(subTitle);
            emptyCommit.setText(btnText);
        }
    }

    /**
     * 此方法把按钮点击事件设置为自定义的事件
     */

    public void showInfo(String title, String subTitle, String btnText){
        // With the custom code, onClick leaves the display as it is and the callback handles the
        // click alone.
        showInfo(title, subTitle, btnText,CODE_EMPTY_CUSTOM);
    }

    public void showInfoRetry(String title, String subTitle, String btnText) {
        showInfo(title, subTitle, btnText,CODE_EMPTY_RETRY);
    }

    @Override
    public void onClick(View v) {
        // With no callback set, clicks do nothing, not even the switch to loading.
        if(onEmptyClick != null) {
            if (code == CODE_EMPTY_RETRY) {
                showLoading();
            }
            onEmptyClick.onEmptyBtnClick(code);
        }

    }

    public void hidden() {
        if(emptyTitle != null) {
            // Only the root and the button are hidden; the spinner keeps its last visibility but
            // is not drawn while its parent is gone.
            rootView.setVisibility(View.GONE);
            emptyCommit.setVisibility(View.GONE);
        }
    }

    public interface  OnEmptyClick {
        /**
         *空布局点击回调
         * @param code 区分点击事件的类型
         */
        void onEmptyBtnClick(int code);
    }
}
