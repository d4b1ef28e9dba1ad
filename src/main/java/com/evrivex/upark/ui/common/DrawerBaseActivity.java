/*
 * Activity with a navigation drawer. The toolbar's navigation button shows a menu icon and toggles
 * the drawer. Back closes an open drawer, and otherwise needs a second press within two seconds to
 * leave.
 */
package com.evrivex.upark.ui.common;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.device.AuthBaseActivity;

/**
 * 导航条Activity
 */
public abstract class DrawerBaseActivity extends AuthBaseActivity {

    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @Bind(R.id.navigation)
    public NavigationView navigation;

    private long lastBackTime;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setNavigationIcon() {
        toolbar.setNavigationIcon(R.mipmap.ic_menu);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigation)) {
            drawerLayout.closeDrawers();
        } else {
            long now = System.currentTimeMillis();
            // For example, presses at 0 ms and 1500 ms: the first shows the toast and records the
            // time, and the second is within 2000 ms so the screen exits. A press at 2500 ms
            // instead would show the toast again.
            if (now - lastBackTime > 2000) {
                showToast("再按就退出啦");
                lastBackTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                toggleDrawer();
                break;
        }
        // Returns true for every item, so no menu selection reaches the parent's handler.
        return true;
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(navigation)) {
            drawerLayout.closeDrawer(navigation);
        } else {
            drawerLayout.openDrawer(navigation);
        }
    }

}
