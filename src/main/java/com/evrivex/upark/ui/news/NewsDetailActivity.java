package com.evrivex.upark.ui.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity;

/**
 * 网页详情：显示 URLStr 指向的页面
 */
public class NewsDetailActivity extends ToolBarActivity {

    @Bind(R.id.news_web)
    WebView newsWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    public void init() {
        super.init();
        newsWeb.setWebViewClient(new WebViewClient());
        newsWeb.loadUrl(getIntent().getStringExtra("URLStr"));
    }
}
