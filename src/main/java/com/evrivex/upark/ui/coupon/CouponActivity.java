/*
 * Shows three fragment pages in a view pager with a linked tab strip: the coupon list, share
 * history and usage records. The wiring happens in the init override, once the bound views exist.
 */
package com.evrivex.upark.ui.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.BaseViewPagerAdapter;
import com.evrivex.upark.ui.common.ToolBarActivity;

public class CouponActivity extends ToolBarActivity {
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

    }

    @Override
    public void init() {
        super.init();
        // The adapter is set before setupWithViewPager, so the tab strip can build its tabs from
        // the adapter's page titles.
        setViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }



    public void setViewPager(ViewPager viewPager) {
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added, and each tab shows the title passed with it.
        adapter.addFragment(new CouponListFragment(), "我的优惠券");
        adapter.addFragment(new ShareRecordFragment(), "分享历史");
        adapter.addFragment(new UseHistoryFragment(), "抵扣记录");
        viewPager.setAdapter(adapter);
    }
}
