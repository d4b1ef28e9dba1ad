/*
 * A LinearLayout that scrolls its content to the touch point on each touch event.
 */
package com.evrivex.upark.custom.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class Sliding extends LinearLayout{
    public Sliding(Context context) {
        super(context);
    }

    public Sliding(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scrollTo((int)event.getX(),(int)event.getY());
        // An unconsumed down event means the view gets no later events of that gesture.
        return false;
    }
}
