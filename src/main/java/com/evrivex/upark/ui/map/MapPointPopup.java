/*
 * Shows a small popup above a map view with the number of car parks near a point. The constructor
 * inflates the layout once, binds its text views, builds a focusable PopupWindow and measures the
 * content so its height is known before display. Each show call rewrites the texts from a
 * BoundResult and places the popup so its bottom edge sits at the anchor's top on screen. isShow
 * and dismiss pass straight through to the window.
 */
package com.evrivex.upark.ui.map;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class MapPointPopup {
    @Bind(R.id.map_pop_sound)
    TextView mapPopSound;
    @Bind(R.id.map_pop_num)
    TextView mapPopNum;
    @Bind(R.id.map_pop_park)
    TextView mapPopPark;
    private MapActivity activity;
    private PopupWindow popupWindow;
    int popupWidth, popupHeight;

    public MapPointPopup(MapActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        View mView =
                inflater.inflate(R.layout.layout_map_point_popup, null, false);
        ButterKnife.bind(this, mView);
        popupWindow =
                new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Measuring with no size limits gives the content's natural size. show uses popupHeight to
        // lift the popup above its anchor, and the height would be zero without this step.
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = mView.getMeasuredWidth();
        popupHeight = mView.getMeasuredHeight();
    }

    /**
     * A positive count fills the three-part sentence with the number in the middle. Zero or a
     * negative count shows the no-parks message and blanks the other two views, so text from an
     * earlier point does not linger.
     */
    private void initPop(BoundResult result) {
        if (result.getNum() > 0) {
            mapPopSound.setText("周围2公里内有");
            mapPopPark.setText("个停车场");
            mapPopNum.setText(String.valueOf(result.getNum()));
        } else {
            mapPopSound.setText("周围没有停车场");
            mapPopPark.setText("");
            mapPopNum.setText("");
        }
    }

    /**
     * For example, an anchor at screen position (100, 600) with a popup 80 pixels tall puts the
     * popup's top-left corner at (100, 520).
     */
    public void show(View view, BoundResult result) {
        initPop(result);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
