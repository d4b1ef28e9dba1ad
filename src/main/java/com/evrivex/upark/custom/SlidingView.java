/*
 * Stacks two full-size layers, a behind view and an above view drawn on top, and links them to
 * each other. Content for each layer and an offset come from XML attributes; without them, each
 * layer gets an empty FrameLayout and the offset is zero. Opening, closing and the open state are
 * delegated to the above view, and the offset is given to both layers.
 */
package com.evrivex.upark.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrivex.upark.R;

public class SlidingView extends RelativeLayout {

    private CustomViewBehind mbehindView;
    private CustomViewAbove mAboveView;
    private CustomViewAbove.OnAboveOpenListener mOnAboveOpenListener;
    /**
     * Creates no layers; only the two-argument constructor builds and links them.
     */
    public SlidingView(Context context) {
        super(context);
    }
    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Behind is added first so the above view is drawn over it.
        LayoutParams behindParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mbehindView = new CustomViewBehind(context);
        addView(mbehindView,behindParams);

        LayoutParams aboveParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mAboveView = new CustomViewAbove(context);
        addView(mAboveView,aboveParams);

        mbehindView.setAboveView(mAboveView);
        mAboveView.setBehindView(mbehindView);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.SlidingView);
        // -1 is the default returned when the attribute is absent.
        int viewAbove = ta.getResourceId(R.styleable.SlidingView_sliding_above,-1);
        if(viewAbove!=-1){
            setAboveContent(viewAbove);
        }else {
            setAboveContent(new FrameLayout(context));
        }

        int viewBehind = ta.getResourceId(R.styleable.SlidingView_sliding_behind,-1);
        if(viewBehind != -1){
            setBehindConetent(viewBehind);
        }else {
            setBehindConetent(new FrameLayout(context));
        }


        // getDimension returns pixels as a float, which is truncated here; for example, 12.7 px
        // becomes 12, and an absent attribute gives -1, which is replaced by 0.
        int aboveOffset = (int) ta.getDimension(R.styleable.SlidingView_sliding_offset,-1);
        if(aboveOffset != -1){
            setAboveOffset(aboveOffset);
        }else {
            setAboveOffset(0);
        }

        // Recycled only after all three attributes have been read.
        ta.recycle();

    }

    public void setOnAboveOpenListener(CustomViewAbove.OnAboveOpenListener mOnAboveOpenListener) {
        mAboveView.setOnAboveOpenListener(mOnAboveOpenListener);
    }

    public boolean isOpen(){
        return mAboveView.isAboveShow();
    }

    public void hidden(){
        mAboveView.hiddenAbove();
    }
    public void show(){
        mAboveView.showAbove();
    }

    /**
     * Applied to both layers, so both must already exist, as they do after the two-argument
     * constructor.
     */
    public void setAboveOffset(int offset){
        mAboveView.setmHeightOffset(offset);
        mbehindView.setmHeightOffset(offset);
    }

    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 把xml的资源文件转换成View
     * @param res
     */
    public void setAboveContent(int res){
        // Inflated without a parent, so the layout params on the resource's root are dropped
        // before setContent receives the view.
        setAboveContent(LayoutInflater.from(getContext()).inflate(res,null));
    }

    /**
     *  设置自定义的布局文件
     * @param view
     */
    public void setAboveContent(View view){
        mAboveView.setContent(view);
    }

    public void setBehindConetent(int res){
        setBehindConetent(LayoutInflater.from(getContext()).inflate(res,null));
    }
    public void setBehindConetent(View view){
        mbehindView.setContent(view);
    }
}
