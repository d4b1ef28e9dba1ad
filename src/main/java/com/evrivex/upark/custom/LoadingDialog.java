/*
 * Wraps a Dialog that shows a rotating image and a tip text while work runs. The constructor
 * builds the dialog from the layout and loads the animation. setMessage and setCancelable only
 * record values, which take effect on the next show. show starts the animation and opens the
 * dialog, or just refreshes the text if it is already open. dismiss stops the animation and closes
 * the dialog.
 */
package com.evrivex.upark.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrivex.upark.R;

/**
 * 描述：加载自定义dialog
 */

public class LoadingDialog {
    /**
     * 进度对话框
     */
    private Dialog loadingDialog;
    /**
     * 加载动画图片
     */
    private ImageView spaceshipImage;
    /**
     * 提示信息
     */
    private TextView tipTextView;

    /**
     * 加载动画
     */
    private Animation hyperspaceJumpAnimation;
    /**
     * 是否可以取消
     */
    private boolean cancalAble = true;

    /**
     * 提示信息
     */
    private String msg = "";

    public LoadingDialog(Context context){
        createLoadingDialog(context);

        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_loading_anim);
    }

    public void setMessage(String msg){
        // Empty or null messages are ignored, so the previous text stays; once set, the text
        // cannot be reset to empty through this method.
        if(!TextUtils.isEmpty(msg))
            this.msg = msg;
    }

    /**
     * 圆形进度条加载动画
     * @param context
     */
    private Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view

        // The view found by dialog_view becomes the dialog content, centered and filling the
        // window.
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        spaceshipImage = (ImageView) v.findViewById(R.id.loading_img);
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字

        loadingDialog = new Dialog(context, R.style.AppTheme_LoadingDialog);
        // Both cancel paths start off; show later applies the stored cancalAble to back-button
        // cancel only, while touching outside stays disabled.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        loadingDialog.setContentView(layout, layoutParams);// 设置布局

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1;//设置透明度
        window.setAttributes(lp);

        return loadingDialog;

    }

    public void setCancelable(boolean cancelable){
        this.cancalAble = cancelable;
    }

    //是否正在显示
    public boolean isShowing(){
        return loadingDialog.isShowing();
    }

    public void show(){
        //防止多次弹出
        if(isShowing()){
            tipTextView.setText(msg);
        }else{
            tipTextView.setText(msg);
            loadingDialog.setCancelable(cancalAble);
            spaceshipImage.startAnimation(hyperspaceJumpAnimation);
            if(loadingDialog!=null){
                loadingDialog.show();
            }
        }
    }

    public void dismiss(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            spaceshipImage.clearAnimation();
            loadingDialog.dismiss();
        }
    }


}
