/*
 * Robolectric tests that drive the news list, the feedback screen, the settings and about screens,
 * the background update service and the push receiver against the test server that AppTestBase
 * provides as `server`. Each test sets up server state first, launches a screen or delivers an
 * intent, waits for the asynchronous result, and asserts on views, stored settings, started
 * intents or notifications. The static helpers below build the inputs: `startUpdateService` and
 * `battery` stand in for the system's network and battery state, and `push` and `payload` stand in
 * for the push SDK's deliveries. Several tests reach private or static library fields by
 * reflection to do what a gesture or an app restart would do.
 */
package com.evrivex.upark.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.receiver.ParkReceiver;
import com.evrivex.upark.service.AutoUpdateService;
import com.evrivex.upark.ui.AboutUsActivity;
import com.evrivex.upark.ui.FeedbackActivity;
import com.evrivex.upark.ui.SettingActivity;
import com.evrivex.upark.ui.auth.AuthActivity;
import com.evrivex.upark.ui.splash.LeadActivity;
import com.nispok.snackbar.SnackbarManager;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * News, feedback, settings, the update check and push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTestBase {

    /**
     * Reads a view's text as a String; the cast throws ClassCastException if the id is not a
     * TextView, and a missing id gives a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newsAreListedAndAReadItemOpensItsPage() throws Exception {
        NewsActivity news = launch(NewsActivity.class);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.news_recycler);
        // The adapter can still be null or empty right after launch, so the test waits for both
        // before it reads rows; the server serves two news items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = item(list, 0);
        assertEquals("停车场新增预定车位", ((TextView) first.findViewById(R.id.news_title)).getText().toString());
        // The unread marker is checked before the click, so the later GONE check shows that
        // opening the item changed it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.news_unread).getVisibility());
        first.findViewById(R.id.car_layout).performClick();
        NewsDetailActivity page = next(news, NewsDetailActivity.class);
        // The page address travels in the "URLStr" extra, the same key the news push checks
        // further down.
        assertEquals("http://127.0.0.1:40003/news/1", page.getIntent().getStringExtra("URLStr"));
        // Forces a rebind so the row reflects the read state that the click recorded; without it
        // the row would keep its earlier binding.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.news_unread).getVisibility());
        // The read row's holder, recycled for the unread item, shows it unread.
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        // Binding position 1 into position 0's holder directly bypasses the RecyclerView's own
        // recycling, so the marker's visibility depends only on how the adapter binds it.
        NewsAdapter.NewsHolder holder = (NewsAdapter.NewsHolder) list.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.news_unread).getVisibility());
    }

    @Test
    public void feedbackIsSentAndTheDevelopersReplyArrivesOnRefresh() throws Exception {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.fb_send_content)).setText("预定的车位被占了");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        // The uid comes from the feedback library's "umeng_fb" preferences and is read only after
        // the send; the server's feedback and replies are keyed by it.
        String uid = RuntimeEnvironment.getApplication().getSharedPreferences("umeng_fb", Context.MODE_PRIVATE).getString("uid", null);
        waitUntil(() -> server.feedbackFrom(uid).contains("预定的车位被占了"));
        server.replyToFeedback(uid, "已联系停车场处理");
        ListView list = (ListView) feedback.findViewById(R.id.fb_reply_list);
        // Captured by the lambdas below; the single server reply should add exactly one row after
        // this count.
        final int before = list.getAdapter().getCount();
        // The pull-to-refresh gesture reaches the screen's refresh listener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private in the support library, so reflection is needed; if the
        // library renames it, getDeclaredField throws NoSuchFieldException.
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(feedback.findViewById(R.id.fb_reply_refresh))).onRefresh();
        waitUntil(() -> list.getAdapter().getCount() == before + 1);
        // Passing null as convertView inflates a fresh row for the new last position, which holds
        // the reply.
        assertTrue(visibleTexts(list.getAdapter().getView(before, null, list)).contains("已联系停车场处理"));
        // A row that showed a date, used again for a reply that needs none, shows none.
        Reply first = (Reply) list.getAdapter().getItem(0);
        long created = first.created_at;
        // Moving the first reply's creation time back by 200000 makes the adapter show a date on
        // that row.
        first.created_at = created - 200000;
        View dated = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, dated.findViewById(R.id.fb_reply_date).getVisibility());
        // Restoring the time, then passing the dated row back as convertView, checks that the
        // adapter hides the date again instead of leaving the recycled row's date visible.
        first.created_at = created;
        assertEquals(View.GONE, list.getAdapter().getView(0, dated, list).findViewById(R.id.fb_reply_date).getVisibility());
        // A restarted app holds no conversation; the screen shows both sides again from the server.
        Field held = FeedbackAgent.class.getDeclaredField("conversation");
        held.setAccessible(true);
        // Setting a static field takes a null target; clearing it throws away the conversation
        // held in memory, just as a new process would.
        held.set(null, null);
        ListView again = (ListView) launch(FeedbackActivity.class).findViewById(R.id.fb_reply_list);
        waitUntil(() -> again.getAdapter().getCount() == before + 1);
        // Row 0 is the user's own message, so it shows that the sent side, not only the reply, is
        // reloaded from the server.
        assertTrue(visibleTexts(again.getAdapter().getView(0, null, again)).contains("预定的车位被占了"));
    }

    @Test
    public void settingsKeepTheirSwitchesAndShowVersionAndTraffic() throws Exception {
        SettingActivity settings = launch(SettingActivity.class);
        // The expected label is fixed to the installed version name, so the test fails when the
        // app's version changes.
        assertEquals("V1.7.1", text(settings, R.id.setting_version));
        Switch notify = (Switch) settings.findViewById(R.id.setting_show_notify);
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        // Toggling the switch writes through to LocalConfig at once; no separate save step is
        // needed before reading it back.
        assertFalse(LocalConfig.getInstance(settings).isShowNotify());
        ((Switch) settings.findViewById(R.id.setting_auto_download)).setChecked(false);
        assertFalse(LocalConfig.getInstance(settings).isAutoDownLoad());
        assertFalse(text(settings, R.id.setting_statistics).isEmpty());
        assertEquals(View.GONE, settings.findViewById(R.id.center_change).getVisibility());
        click(settings, R.id.setting_lead);
        LeadActivity lead = next(settings, LeadActivity.class);
        // The guide opened from settings hides its operate layout, while StartRouteTest shows it
        // as VISIBLE on the first run.
        assertEquals(View.INVISIBLE, lead.findViewById(R.id.lead_opera_layout).getVisibility());
    }

    @Test
    public void updateCheckComparesWithThePublishedVersionAndDownloads() throws Exception {
        // The published version name equals the installed one, so the tip should say no update is
        // needed.
        server.publishVersion(85, "1.7.1", new byte[2048]);
        SettingActivity same = launch(SettingActivity.class);
        waitUntil(() -> "已是最新版本".equals(text(same, R.id.setting_version_tip_tv)));
        server.publishVersion(86, "1.7.2", new byte[4096]);
        SettingActivity newer = launch(SettingActivity.class);
        // The size in the tip is derived from the payload: 4096 bytes / 1024 = 4.0, shown as
        // "4.0K".
        waitUntil(() -> "新版本(4.0K)点击下载".equals(text(newer, R.id.setting_version_tip_tv)));
        click(newer, R.id.setting_check_update);
        // The download runs off the main thread, so the test waits until an activity has been
        // started and only then takes the install intent.
        waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's file must hold the full 4096-byte payload, which shows the download
        // was not truncated.
        assertEquals(4096, new File(install.getData().getPath()).length());
        AboutUsActivity about = launch(AboutUsActivity.class);
        waitUntil(() -> "发现新版本,立即更新!".equals(text(about, R.id.checkUpdate)));
        // Leaving the about screen while its download runs: the progress that still arrives is dropped.
        server.publishVersion(87, "1.7.3", new byte[4096]);
        ActivityController<AboutUsActivity> leaving =
                Robolectric.buildActivity(AboutUsActivity.class).setup();
        waitUntil(() -> "发现新版本,立即更新!".equals(text(leaving.get(), R.id.checkUpdate)));
        click(leaving.get(), R.id.checkUpdate);
        leaving.pause().stop().destroy();
        // The download goes on after the screen is destroyed and writes upark_<version>.apk into
        // the cache directory.
        waitUntil(() -> new File(RuntimeEnvironment.getApplication().getCacheDir(), "upark_1.7.3.apk").exists());
        // Lets the queued progress messages run against the destroyed activity; the test passes as
        // long as nothing throws.
        idle(10);
        // A tap before the settings screen has its update service does nothing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), AutoUpdateService.class));
        SettingActivity unbound = launch(SettingActivity.class);
        String tip = text(unbound, R.id.setting_version_tip_tv);
        click(unbound, R.id.setting_check_update);
        // The tip is compared with its value from before the click, so any change the click made
        // would fail the test.
        assertEquals(tip, text(unbound, R.id.setting_version_tip_tv));
    }

    /** Starts the update service on a phone on Wi-Fi; then the battery reports this state. */
    static void startUpdateService(int batteryStatus, int level) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network lets the service go past any network check to its
        // battery condition.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        // create() then startCommand with flags 0 and startId 1 runs the service's start path on
        // the test thread.
        Robolectric.buildService(AutoUpdateService.class).create().startCommand(0, 1);
        // The battery report comes after the start because a plain sendBroadcast is not sticky, so
        // a receiver registered later would miss it.
        battery(batteryStatus, level);
    }

    /** A battery change as the system reports it; it reaches the receivers after registering, as on a phone. */
    static void battery(int status, int level) {
        // "status" and "level" are the keys of BatteryManager.EXTRA_STATUS and EXTRA_LEVEL; status
        // 2 is BatteryManager.BATTERY_STATUS_CHARGING.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("status", status).putExtra("level", level));
    }

    @Test
    public void newVersionDownloadsByItselfOnlyWhileChargingAboveAFifth() throws Exception {
        server.publishVersion(86, "1.7.2", new byte[1024]);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upark_1.7.2.apk");
        // Charging at level 15 is below a fifth, so the check runs but no file should appear.
        startUpdateService(2, 15);
        waitUntil(() -> server.callsTo("/umeng/update") == 1);
        // The pause gives a download that was wrongly started time to create the file before the
        // absence is asserted.
        Thread.sleep(300);
        idle(10);
        assertFalse(apk.exists());
        // A second start at level 50 is above a fifth, so the same published version is now
        // downloaded.
        startUpdateService(2, 50);
        waitUntil(apk::exists);
        // The receiver is gone: a later battery change runs no further check.
        battery(2, 60);
        idle(10);
        Thread.sleep(500);
        // Two calls means one per service start; the extra battery change at level 60 added none.
        assertEquals(2, server.callsTo("/umeng/update"));
    }

    /** What the push service delivers to the app's receiver. */
    static void push(Bundle extras) {
        // onReceive is called directly on a new receiver, so the push is handled synchronously and
        // without any registered broadcast.
        Intent intent = new Intent("com.igexin.sdk.action.com.evrivex.upark").putExtras(extras);
        new ParkReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    /**
     * Wraps a JSON message the way a payload delivery looks: action 10001, task and message ids,
     * and the JSON bytes under "payload". The client-id delivery in the test below uses action
     * 10002 and a "clientid" string instead.
     */
    static Bundle payload(String json) {
        Bundle b = new Bundle();
        b.putInt("action", 10001);
        b.putString("taskid", "t1");
        b.putString("messageid", "m1");
        b.putByteArray("payload", json.getBytes());
        return b;
    }

    @Test
    public void pushClientIdIsRegisteredAndMessagesNotifyAndBroadcast() throws Exception {
        signedIn("13200000001");
        Bundle cid = new Bundle();
        cid.putInt("action", 10002);
        cid.putString("clientid", "cid-42");
        push(cid);
        // The receiver sends the client id to the server for the signed-in user, so the server
        // finds it under that phone number.
        waitUntil(() -> "cid-42".equals(server.clientIdOf("13200000001")));
        List<Intent> broadcasts = new ArrayList<>();
        // Registered on the application context so the test can capture the ACTION_INPUT broadcast
        // the receiver sends for an entry event.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(ParkReceiver.ACTION_INPUT));
        push(payload("{\"evt\":\"input\",\"licence_plate\":\"渝A12345\",\"timestamp\":1480000000}"));
        // Lets the main looper deliver the broadcast before the captured list is read.
        idle(10);
        assertEquals("渝A12345", broadcasts.get(0).getStringExtra(ParkReceiver.LICENCE_PLATE));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).size());
        push(payload("{\"evt\":\"newsPush\",\"title\":\"新功能\",\"body\":\"室内导航上线\",\"url\":\"http://127.0.0.1:40003/news/1\"}"));
        assertNotNull(Shadows.shadowOf(manager).getAllNotifications());
        // A second news message opens its own page.
        push(payload("{\"evt\":\"newsPush\",\"title\":\"新停车场\",\"body\":\"江北新增车库\",\"url\":\"http://127.0.0.1:40003/news/2\"}"));
        // Robolectric looks notifications up by id; the app posts news under the launcher icon's
        // resource id, so the second news push replaces the first under that id.
        Notification news = Shadows.shadowOf(manager).getNotification(R.mipmap.ic_launcher);
        assertEquals("http://127.0.0.1:40003/news/2", Shadows.shadowOf(news.contentIntent).getSavedIntent().getStringExtra("URLStr"));
        LocalConfig.getInstance(RuntimeEnvironment.getApplication()).setShowNofity(false);
        // With notifications turned off in LocalConfig, the exit event must leave this count
        // unchanged.
        int shown = Shadows.shadowOf(manager).getAllNotifications().size();
        push(payload("{\"evt\":\"output\",\"licence_plate\":\"渝A12345\",\"timestamp\":1480000600}"));
        assertEquals(shown, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void lockGrantPushesNotifyWithTheGrantsScreenAndTellTheMap() throws Exception {
        signedIn("13200000002");
        // The map screen must be open to show the snackbar that the lock pushes trigger.
        openMap();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] pushes = {{"lockImpower", "您有新的地锁可使用"}, {"impowerCancel", "您有地锁被取消授权"}};
        for (String[] p : pushes) {
            // Each event names another user's phone and a lock id; the two events differ only in
            // their evt value and in the text the map is expected to show.
            push(payload("{\"evt\":\"" + p[0] + "\",\"MOBILE\":\"13200000003\",\"LOCK_ID\":\"7\"}"));
            idle(10);
            // Both pushes use the same notification id, so each lookup finds the newest one.
            Notification shown = Shadows.shadowOf(manager).getNotification(R.mipmap.ic_launcher);
            assertEquals(AuthActivity.class.getName(),
                    Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
            assertEquals(p[1], SnackbarManager.getCurrentSnackbar().getText().toString());
        }
    }
}
