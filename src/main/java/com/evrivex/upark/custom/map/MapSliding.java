/*
 * A LinearLayout holding two full-width child containers: a shown one added first and a hidden one
 * added second. The attribute constructor fills each with a view inflated from the layout resource
 * given in the MapSliding attributes, or with an empty FrameLayout when none is given. setViewShow
 * and setViewHidden later replace their contents, from either a view or a layout id.
 */
package com.evrivex.upark.custom.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrivex.upark.R;

/**
 * 地图滑动效果
 */
public class MapSliding extends LinearLayout{

    private ViewShow viewShow;
    private  ViewHidden viewHidden;

    /**
     * This constructor creates neither container, so the setters below need the attribute
     * constructor.
     */
    public MapSliding(Context context) {
        super(context);

    }

    public MapSliding(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutParams params_view_top=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        viewShow = new ViewShow(context);
        this.addView(viewShow,params_view_top);

        LayoutParams params_view_fin=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        viewHidden = new ViewHidden(context);
        this.addView(viewHidden,params_view_fin);

        //get attr value
        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.MapSliding);
        // Attribute indexes 0 and 1 are read, and -1 stands for no resource given.
        int above =  arr.getResourceId(0, -1);
        if(above != -1){
            setViewShow(above);
        }
        else{
            setViewShow(new FrameLayout(context));
        }
        int behind =  arr.getResourceId(1, -1);
        if(behind != -1){
            setViewHidden(behind);
        }
        else{
            setViewHidden(new FrameLayout(context));
        }
        arr.recycle();
    }

    public  void setViewShow(int res){
        // Inflated with no parent, so layout params declared on the layout's root are not applied.
        setViewShow(LayoutInflater.from(getContext()).inflate(res,null,false));
    }
    public void setViewShow(View view){
        viewShow.setContent(view);
    }

    public  void setViewHidden(int res){
        setViewHidden(LayoutInflater.from(getContext()).inflate(res,null,false));
    }
    public void setViewHidden(View view){
        viewHidden.setContent(view);
    }



}
