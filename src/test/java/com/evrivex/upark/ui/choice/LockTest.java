/*
 * Exercises a lock owner's screens under Robolectric against the server fixture of AppTestBase. It
 * covers binding a lock by scanning its code on ChoiceActivity, renting out its space through
 * ShareActivity, and granting and revoking its use through AuthActivity and AddAuthActivity.
 * Screens pass results to each other through receiveResult, using the intent that started the
 * child screen. The last two tests open no screen: one writes the grant lists into a Bundle
 * parcel, and the other checks how the device service turns lock reply bytes into status numbers.
 */
package com.evrivex.upark.ui.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.model.entity.ImpoweredEntity;
import com.evrivex.upark.service.MyDeviceControlService;
import com.evrivex.upark.ui.ShareActivity;
import com.evrivex.upark.ui.auth.AddAuthActivity;
import com.evrivex.upark.ui.auth.AuthActivity;
import com.evrivex.upark.ui.auth.AuthFragment;
import com.evrivex.upark.ui.device.fragment.LockAuthFragment;
import com.zbar.lib.CaptureActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/**
 * A user's own lock: bound by its printed code, its space rented out, and its use granted to
 * another user and taken back.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest extends AppTestBase {

    /**
     * The owner whose locks, rentals and grants the first three tests check.
     */
    static final String MOBILE = "13300000001";

    /** Scans the code: the scanner stand-in returns what is typed into it. */
    static void scan(ChoiceActivity choice, String code) {
        // The camera menu item starts the scanner; its intent is taken and used to build the
        // scanner activity.
        choice.onOptionsItemSelected(new RoboMenuItem(R.id.menu_device_camear));
        Intent open = Shadows.shadowOf(choice).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        // In the scanner's layout, an edit field and then a button are the first two children of
        // the content root. The code is typed into the field, and clicking the button returns it.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        // Passes the scanner's result back to ChoiceActivity as the answer to the intent it
        // started.
        Shadows.shadowOf(choice).receiveResult(open, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }

    @Test
    public void lockIsBoundByItsCodeAndListed() throws Exception {
        signedIn(MOBILE);
        ChoiceActivity choice = launch(ChoiceActivity.class);
        // A string without the address-and-name form is refused with a format toast.
        scan(choice, "not a lock code");
        assertEquals("扫描的二维码格式不正确", lastToast());
        // A valid code is a Bluetooth address and a device name separated by a comma, and the
        // confirm dialog shows the name part.
        scan(choice, "C8:FD:19:00:02:01,UL0201");
        assertEquals("设备名:UL0201", ((TextView) choice.mAlertDialog.findViewById(android.R.id.message)).getText().toString());
        answerDialog(choice, DialogInterface.BUTTON_POSITIVE);
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.choice_locklist);
        // Once the dialog confirms the binding, the list reloads holding the one lock.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[UL0201]", server.locksOf(MOBILE).toString());
        // The row shows the lock's park name as the server returns it.
        assertTrue(((TextView) item(list, 0).findViewById(R.id.choice_item_proname)).getText().toString().contains("观音桥"));
        // A lock-grant message that names no event changes nothing.
        choice.sendBroadcast(new Intent("com.evrivex.upark.newAuthLockReceiver"));
        idle(10);
        // The row of the lock in use, shown again for another lock, carries no checkmark.
        LocalConfig.getInstance(choice).getLocalUserInfo().setUserLockMac("C8:FD:19:00:02:01");
        server.bindLock(MOBILE, "C8:FD:19:00:01:01");
        ChoiceActivity again = launch(ChoiceActivity.class);
        RecyclerView locks = (RecyclerView) again.findViewById(R.id.choice_locklist);
        again.onRefresh();
        waitUntil(() -> locks.getAdapter().getItemCount() == 2);
        // Finds which row shows the checkmark, whichever position it ended up in.
        int inUse = item(locks, 0).findViewById(R.id.choice_item_choice).getVisibility() == View.VISIBLE ? 0 : 1;
        RecyclerView.ViewHolder holder = locks.findViewHolderForAdapterPosition(inUse);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.choice_item_choice).getVisibility());
        ((ChoiceAdapter) locks.getAdapter()).onBindViewHolder((ChoiceAdapter.ChoiceViewHolder) holder, 1 - inUse);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.choice_item_choice).getVisibility());
    }

    @Test
    public void ownSpaceIsRentedOutForAPeriod() throws Exception {
        server.addUser(MOBILE, "x");
        // The lock bound here must come back on its row with space id 201 for the share screen.
        server.bindLock(MOBILE, "C8:FD:19:00:02:01");
        signedIn(MOBILE);
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class,
                new Intent().putExtra(ChoiceActivity.TASK, ChoiceActivity.TASK_CANSHARE)).setup().get();
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.choice_locklist);
        item(list, 0).findViewById(R.id.choice_item_layout).performClick();
        ShareActivity share = next(choice, ShareActivity.class);
        assertEquals(201, share.getIntent().getIntExtra(ShareActivity.SHARE_SPACE_ID, -1));
        Calendar now = Calendar.getInstance(Locale.CHINA);
        // A begin in the midnight hour is the coming midnight.
        click(share, R.id.time_time_begin);
        // The picker callbacks are called directly with hour 0 and minute 30.
        share.onTimeSet(null, 0, 30, 0);
        assertEquals("0:30", ((TextView) share.findViewById(R.id.time_time_begin)).getText().toString());
        // Early next year is a later date; the last day of the year runs on into January.
        click(share, R.id.time_calendar_begin);
        // Calendar months are zero-based: 0 here is January, and 11 below is December.
        share.onDateSet(null, now.get(Calendar.YEAR) + 1, 0, 5);
        assertEquals("1月5日", ((TextView) share.findViewById(R.id.time_calendar_begin)).getText().toString());
        share.onDateSet(null, now.get(Calendar.YEAR), 11, 31);
        click(share, R.id.time_time_begin);
        share.onTimeSet(null, 0, 30, 0);
        assertEquals("1月1日", ((TextView) share.findViewById(R.id.time_calendar_begin)).getText().toString());
        // The period is then committed after confirmation, and the server records exactly one
        // rental.
        share.initShowTime();
        click(share, R.id.share_commit);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(share::isFinishing);
        assertEquals(1, server.rentalCount());
    }

    @Test
    public void lockUseIsGrantedToAnotherUserAndRevoked() throws Exception {
        server.addUser("13300000002", "x");
        // Both users are registered, so the grant names a number the server knows.
        server.addUser(MOBILE, "x");
        server.bindLock(MOBILE, "C8:FD:19:00:02:01");
        signedIn(MOBILE);
        AuthActivity auth = launch(AuthActivity.class);
        // Waits until the grant list has been requested and its wait dialog has closed, so the add
        // menu can offer the bound lock.
        waitUntil(() -> !auth.isWaitDialogShowing() && server.callsTo("/terminal/impowerList") > 0);
        auth.onOptionsItemSelected(new RoboMenuItem(R.id.auth_add));
        // The add item lists the owner's locks in an alert, and picking the first one opens
        // AddAuthActivity.
        ListView locks = latestAlert().getListView();
        locks.performItemClick(locks.getAdapter().getView(0, null, locks), 0, 0);
        AddAuthActivity add = next(auth, AddAuthActivity.class);
        ((EditText) add.findViewById(R.id.add_mobile)).setText("1330000");
        click(add, R.id.add_commit);
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.add_mobile)).setText("13300000002");
        click(add, R.id.add_commit);
        // The eleven-digit number is accepted. Its result is passed back to AuthActivity, after
        // which the server lists the grantee.
        Shadows.shadowOf(auth).receiveResult(add.getIntent(), Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        waitUntil(() -> server.granteesOf(MOBILE).contains("13300000002"));
        // Fetches the fragment for the pager's first page, which holds the owner's grant list.
        AuthFragment made = (AuthFragment)
                ((ViewPager) auth.findViewById(R.id.auth_vierpager)).getAdapter().instantiateItem(
                        (ViewGroup) auth.findViewById(R.id.auth_vierpager), 0);
        RecyclerView grants = (RecyclerView) made.getView().findViewById(R.id.auth_list);
        waitUntil(() -> grants.getAdapter().getItemCount() == 1);
        // Deleting the one grant needs confirmation, after which the server's grantee list is
        // empty.
        item(grants, 0).findViewById(R.id.auth_item_del).performClick();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> server.granteesOf(MOBILE).isEmpty());
        // The lock's own grant page offers the phone field at the top of its list.
        LockAuthFragment page = new LockAuthFragment();
        auth.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        auth.getSupportFragmentManager().executePendingTransactions();
        RecyclerView phoneList = (RecyclerView) page.getView().findViewById(R.id.recycler_View);
        assertTrue(item(phoneList, 0).findViewById(R.id.lock_auth_et_phone) instanceof EditText);
    }

    @Test
    public void grantListsTravelWhole() throws Exception {
        ImpowerListEntity grants = new ImpowerListEntity();
        // Each list holds one empty entity. Writing the bundle serializes the whole object graph,
        // so the test fails if any nested type cannot be serialized.
        grants.setImpower(Collections.singletonList(new ImpowerEntity()));
        grants.setImpowered(Collections.singletonList(new ImpoweredEntity()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("grants", grants);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
    }

    @Test
    public void lockRepliesDecodeToTheirStatus() {
        MyDeviceControlService service =
                Robolectric.buildService(MyDeviceControlService.class).create().get();
        // Four sample replies map to statuses 0 to 3, and the two-byte reply shows that longer
        // replies are decoded too.
        assertEquals(0, service.getLockStatus(new byte[]{0x04}));
        assertEquals(1, service.getLockStatus(new byte[]{0x05}));
        assertEquals(2, service.getLockStatus(new byte[]{0x01, 0x0A}));
        assertEquals(3, service.getLockStatus(new byte[]{0x0F}));
    }
}
