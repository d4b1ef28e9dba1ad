/*
 * Shows a three-page guide of images that auto-scrolls and cycles, with radio buttons that follow
 * the pages and buttons to skip, sign up or sign in. Selecting a page checks the matching radio
 * button, and checking a button moves the pager, so the two stay in step. init marks the guide as
 * viewed in mConfig, and SplashActivity reads that flag when it chooses the next screen. Leaving
 * goes through turnToMap, which either just closes a view-only guide or opens the map once.
 */
package com.evrivex.upark.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.AutoScrollViewPager;
import com.evrivex.upark.ui.common.BaseActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.login.SignUpActivity;
import com.evrivex.upark.ui.map.MapActivity;

import java.util.ArrayList;

public class LeadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.lead_viewpager)
    AutoScrollViewPager leadViewPager;
    @Bind(R.id.leader_one)
    RadioButton leaderOne;
    @Bind(R.id.leader_two)
    RadioButton leaderTwo;
    @Bind(R.id.leader_three)
    RadioButton leaderThree;
    @Bind(R.id.lead_opera_layout)
    LinearLayout leadOperaLayout;
    /**
     * Set once the map has been started, so repeated skip clicks or login results cannot start it
     * twice.
     */
    private boolean isTurn;

    /**
     * True when the caller passed EXTRA_LEAD_VIEW. The guide then hides the button bar, and
     * turnToMap only closes the activity.
     */
    private boolean isView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public void init() {
        super.init();
        // Pages are added in order, so pages 0 to 2 match leaderOne to leaderThree;
        // onCheckedChanged and onPageSelected both rely on this.
        LeadAdapter adapter = new LeadAdapter();
        adapter.addItem(R.mipmap.ic_lead_one);
        adapter.addItem(R.mipmap.ic_lead_two);
        adapter.addItem(R.mipmap.ic_lead_three);
        leadViewPager.setAdapter(adapter);
        leadViewPager.setCycle(true);
        leadViewPager.addOnPageChangeListener(this);


        Intent intent = getIntent();
        isView = intent.getBooleanExtra(Constant.KEY.EXTRA_LEAD_VIEW, false);

        leaderOne.setOnCheckedChangeListener(this);
        leaderTwo.setOnCheckedChangeListener(this);
        leaderThree.setOnCheckedChangeListener(this);

        // Recorded as soon as the guide is set up, before the user has seen any page.
        mConfig.setView37Lead(true);

        // INVISIBLE hides the bar but keeps its space in the layout. The bar is hidden for
        // signed-in users and for view-only visits.
        leadOperaLayout.setVisibility(isSignIn() || isView ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking events are ignored, so only the button that became checked moves the pager.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.leader_one:
                    leadViewPager.setCurrentItem(0, true);
                    break;
                case R.id.leader_two:
                    leadViewPager.setCurrentItem(1, true);
                    break;
                case R.id.leader_three:
                    leadViewPager.setCurrentItem(2, true);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-scroll runs only while the activity is in front: it starts here and stops in
        // onPause.
        leadViewPager.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leadViewPager.stopAutoScroll();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lead_pass:
                turnToMap();
                break;
            case R.id.lead_register:
                startActivityForResult(new Intent(this, SignUpActivity.class), Constant.REQUSER.REQUSET_SIGN_UP);
                break;
            case R.id.lead_login:
                startActivityForResult(new Intent(this, SignInActivity.class), 6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-up result closes the guide after either flow, and a successful login goes on to
        // the map.
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_SIGN_UP:
                if (resultCode == Constant.RESULT.RESULT_SIGN_UP) {
                    finish();
                }
                break;
            case Constant.REQUSER.REQUSET_LOGIN:
                if (resultCode == RESULT_OK) {
                    turnToMap();
                } else if (resultCode == Constant.RESULT.RESULT_SIGN_UP) {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // The fields can be null after the binder's unbind, so each one is checked before
                // use. Positions other than 0 to 2 are ignored.
                if (leaderOne != null) {
                    leaderOne.setChecked(true);
                }
                break;
            case 1:
                if (leaderTwo != null) {
                    leaderTwo.setChecked(true);
                }
                break;
            case 2:
                if (leaderThree != null) {
                    leaderThree.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    public void turnToMap() {

        // A view-only visit returns to the caller without opening the map. Otherwise isTurn lets
        // the map start only once, and auto-scroll is stopped first.
        if (isView) {
            finish();
        } else if (!isTurn) {
            isTurn = true;
            leadViewPager.stopAutoScroll();
            startActivity(MapActivity.class, null);
            finish();
        }
    }

    /**
     * Holds one prebuilt ImageView per page. instantiateItem adds that same view to the container
     * and returns it as the page key, and isViewFromObject matches keys by identity. destroyItem
     * removes the view so it can be added again later.
     */
    private class LeadAdapter extends PagerAdapter {

        private ArrayList<ImageView> imageViews = new ArrayList<>();

        public LeadAdapter() {

        }

        public void addItem(int pic) {
            // Each call appends a page at the end, built with the application context, then
            // refreshes the pager's page count.
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(pic);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return imageViews == null ? 0 : imageViews.size();
        }
    }
}
