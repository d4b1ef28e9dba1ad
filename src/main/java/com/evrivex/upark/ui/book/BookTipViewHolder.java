/*
 * Drives a booking-tip row made of three parts: a toggle that shows or hides a sliding panel, a
 * text switcher that fades in a randomly picked tip on a timer, and a feedback link that opens
 * FeedbackActivity. The constructor stores the context and panel, registers this holder as the
 * listener for the panel, toggle and link, and then starts the tip timer. The toggle and the panel
 * mirror each other through onCheckedChanged and onOpen/onClose, and onDestroy stops the timer.
 */
package com.evrivex.upark.ui.book;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.CustomViewAbove;
import com.evrivex.upark.custom.SlidingView;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.ui.FeedbackActivity;
import com.evrivex.upark.ui.common.BaseViewHolder;

import java.util.Random;

public class BookTipViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener, ViewSwitcher.ViewFactory,View.OnClickListener, CustomViewAbove.OnAboveOpenListener {

    @Bind(R.id.book_tip_togg)
    ToggleButton bookTipTogg;
    @Bind(R.id.book_tip_switch)
    TextSwitcher bookTipSwitch;
    @Bind(R.id.book_tip_feedback)
    TextView bookTipFeedback;
    private Context context;
    private SlidingView bookSliding;
    private TimerRunner switchRunner;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bookSliding.show();
        } else {
            bookSliding.hidden();
        }
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public void initSwitcher(){
        // The factory must be set before any setText call, since the TextSwitcher builds its two
        // TextView children through makeView.
        bookTipSwitch.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(context,
                android.R.anim.fade_out);
        bookTipSwitch.setInAnimation(in);
        bookTipSwitch.setOutAnimation(out);
        // Show a random tip every 5 seconds
        switchRunner = new TimerRunner(new TimerRunner.OnTimerChangeCallBack() {
            @Override
            public void onTimeChange() {
                if(bookTipSwitch!=null)
                    bookTipSwitch.setText(StringUtill.quest[new Random().nextInt(4)]);
            }
        },5000);
        switchRunner.start();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        textView.setTextColor(context.getResources().getColor(R.color.blue));
        return textView;
    }

    @Override
    public void onDestroy() {
        // Stops the tip timer so its callback no longer fires after the holder is torn down.
        switchRunner.stop();
        super.onDestroy();
    }

    public BookTipViewHolder(View itemView, Context mContext, SlidingView slidingView) {
        super(itemView);
        this.context = mContext;
        this.bookSliding = slidingView;
        bookSliding.setOnAboveOpenListener(this);
        bookTipTogg.setOnCheckedChangeListener(this);
        bookTipFeedback.setOnClickListener(this);
        initSwitcher();
    }

    @Override
    public void onOpen() {
        // setChecked fires onCheckedChanged only when the state actually changes, which keeps the
        // toggle and the panel in step.
        bookTipTogg.setChecked(true);
    }

    @Override
    public void onClose() {
        bookTipTogg.setChecked(false);
    }
}
