package com.evrivex.upark.ui.common;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;

import com.evrivex.upark.R;

/**
 * 带标题栏的Activity：绑定后把toolbar设为ActionBar，左侧默认是返回按钮
 */
public class ToolBarActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void init() {
        super.init();
        setSupportActionBar(toolbar);
        setNavigationIcon();
    }

    /**
     * 设置左侧按钮，默认返回
     */
    public void setNavigationIcon() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 用图片代替标题文字
     */
    public void setTitleImg(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setLogo(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
