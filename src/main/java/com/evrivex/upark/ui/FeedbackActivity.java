/*
 * Presents a feedback chat backed by a Umeng feedback conversation. The adapter reads the
 * conversation's reply list on every call, so after adding a user reply or syncing, the only step
 * needed to redraw is notifyDataSetChanged. Opening the screen, pressing send and pulling to
 * refresh each call sync. Sync exchanges replies with the server, and when developer replies
 * arrive it redraws the list and stops the refresh spinner on the UI thread. Each reply is drawn
 * with a developer or user layout depending on its type, and a timestamp is shown only before a
 * long gap to the next reply.
 */
package com.evrivex.upark.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

public class FeedbackActivity extends ToolBarActivity {

    private EditText inputEdit;
    private Context mContext;
    private ListView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Conversation mConversation;
    private ReplyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mContext = this;
        // Must run before setAdapter below, which uses the list view looked up here.
        initView();
        FeedbackAgent mAgent = new FeedbackAgent(this);
        mConversation = mAgent.getDefaultConversation();
        adapter = new ReplyAdapter();
        View emptyView = findViewById(R.id.fb_empty);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(emptyView);
        // Initial sync, so replies held on the server appear without a manual refresh.
        sync();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.fb_reply_list);
        inputEdit = (EditText) findViewById(R.id.fb_send_content);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);

        findViewById(R.id.fb_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String send = inputEdit.getText().toString();
                // The input is cleared whether or not it is sent. Only zero-length text is
                // skipped, so text made only of spaces is still added as a reply.
                inputEdit.getEditableText().clear();
                if (!TextUtils.isEmpty(send)) {
                    mConversation.addUserReply(send);
                    // Redraws at once so the new reply appears before the sync finishes.
                    adapter.notifyDataSetChanged();
                    sync();
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sync();
            }
        });
    }

    /**
     * 与开发者服务器数据同步
     */
    private void sync() {
        // The refresh spinner is turned off only in onReceiveDevReply. The send callback does
        // nothing.
        mConversation.sync(new SyncListener() {

            @Override
            public void onSendUserReply(List<Reply> list) {
            }

            @Override
            public void onReceiveDevReply(List<Reply> list) {
                // Adapter notifications and view changes must happen on the UI thread, so this
                // callback's work is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });
        // Redraws right after the sync starts, without waiting for either callback.
        adapter.notifyDataSetChanged();
    }

    /**
     * Serves rows straight from mConversation's live reply list, with two row types so that
     * recycled views keep the right layout.
     */
    class ReplyAdapter extends BaseAdapter {
        private final int VIEW_TYPE_COUNT = 2;
        private final int VIEW_TYPE_USER = 0;
        private final int VIEW_TYPE_DEV = 1;

        @Override
        public int getCount() {
            return mConversation.getReplyList().size();
        }

        @Override
        public Object getItem(int position) {
            return mConversation.getReplyList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the exact type "dev_reply" counts as a developer row. Any other type, including
            // null, is a user row.
            Reply reply = mConversation.getReplyList().get(position);
            if ("dev_reply".equals(reply.type)) {
                return VIEW_TYPE_DEV;
            } else {
                return VIEW_TYPE_USER;
            }
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Reply reply = mConversation.getReplyList().get(position);
            ViewHolder holder;
            // A recycled view always comes from a row of the same view type, because
            // getItemViewType makes the same dev/user choice as the layout inflation here.
            if (view == null) {
                if ("dev_reply".equals(reply.type)) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.custom_fb_dev_reply, parent,
                            false);
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.custom_fb_user_reply, parent,
                            false);
                }
                holder = new ViewHolder();
                holder.replyContent = (TextView) view.findViewById(R.id.fb_reply_content);
                holder.replyProgressBar = (ProgressBar) view.findViewById(R.id.fb_reply_progressBar);
                holder.replyStateFailed = (ImageView) view.findViewById(R.id.fb_reply_state_failed);
                holder.replyData = (TextView) view.findViewById(R.id.fb_reply_date);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.replyContent.setText(reply.content);
            // Developer rows skip both status indicators.
            if (!"dev_reply".equals(reply.type)) {
                // "not_sent" shows the failed icon and "sending" shows the spinner. Any other
                // status hides both, which also resets what a recycled view showed.
                if ("not_sent".equals(reply.status)) {
                    holder.replyStateFailed.setVisibility(View.VISIBLE);
                } else {
                    holder.replyStateFailed.setVisibility(View.GONE);
                }
                if ("sending".equals(reply.status)) {
                    holder.replyProgressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.replyProgressBar.setVisibility(View.GONE);
                }
            }

            // Hidden first, because a recycled view may still show the date of an earlier row.
            holder.replyData.setVisibility(View.GONE);
            if (position + 1 < mConversation.getReplyList().size()) {
                Reply nextReply = mConversation.getReplyList().get(position + 1);
                // The date shows only when the next reply is more than 100000 later. For example,
                // created_at 1000 followed by 101000 shows nothing, while 1000 followed by 101001
                // shows the date. The last row never shows one.
                if (nextReply.created_at - reply.created_at > 100000) {
                    String date = StringUtill.formatTime(reply.created_at, "yyyy-MM-dd HH:mm:ss");
                    holder.replyData.setText(date);
                    holder.replyData.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }

        /**
         * Caches the four child lookups in the row's tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView replyContent;
            TextView replyData;
            ProgressBar replyProgressBar;
            ImageView replyStateFailed;
        }
    }
}
