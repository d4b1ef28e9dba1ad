package com.evrivex.upark.ui.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.ShareActivity;
import com.evrivex.upark.ui.auth.AddAuthActivity;
import com.evrivex.upark.ui.auth.AuthActivity;
import com.zbar.lib.CaptureActivity;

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

    static final String MOBILE = "13300000001";

    /** Scans the code: the scanner stand-in returns what is typed into it. */
    static void scan(ChoiceActivity choice, String code) {
        choice.onOptionsItemSelected(new RoboMenuItem(R.id.menu_device_camear));
        Intent open = Shadows.shadowOf(choice).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        Shadows.shadowOf(choice).receiveResult(open, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }

    @Test
    public void lockIsBoundByItsCodeAndListed() throws Exception {
        signedIn(MOBILE);
        ChoiceActivity choice = launch(ChoiceActivity.class);
        scan(choice, "not a lock code");
        assertEquals("扫描的二维码格式不正确", lastToast());
        scan(choice, "C8:FD:19:00:02:01,UL0201");
        assertEquals("设备名:UL0201", ((TextView) choice.mAlertDialog.findViewById(android.R.id.message)).getText().toString());
        answerDialog(choice, DialogInterface.BUTTON_POSITIVE);
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.choice_locklist);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[UL0201]", server.locksOf(MOBILE).toString());
        assertTrue(((TextView) item(list, 0).findViewById(R.id.choice_item_proname)).getText().toString().contains("观音桥"));
    }

    @Test
    public void ownSpaceIsRentedOutForAPeriod() throws Exception {
        server.addUser(MOBILE, "x");
        server.bindLock(MOBILE, "C8:FD:19:00:02:01");
        signedIn(MOBILE);
        ChoiceActivity choice = org.robolectric.Robolectric.buildActivity(ChoiceActivity.class,
                new Intent().putExtra(ChoiceActivity.TASK, ChoiceActivity.TASK_CANSHARE)).setup().get();
        RecyclerView list = (RecyclerView) choice.findViewById(R.id.choice_locklist);
        item(list, 0).findViewById(R.id.choice_item_layout).performClick();
        ShareActivity share = next(choice, ShareActivity.class);
        assertEquals(201, share.getIntent().getIntExtra(ShareActivity.SHARE_SPACE_ID, -1));
        click(share, R.id.share_commit);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(share::isFinishing);
        assertEquals(1, server.rentalCount());
    }

    @Test
    public void lockUseIsGrantedToAnotherUserAndRevoked() throws Exception {
        server.addUser("13300000002", "x");
        server.addUser(MOBILE, "x");
        server.bindLock(MOBILE, "C8:FD:19:00:02:01");
        signedIn(MOBILE);
        AuthActivity auth = launch(AuthActivity.class);
        waitUntil(() -> !auth.isWaitDialogShowing() && server.callsTo("/terminal/impowerList") > 0);
        auth.onOptionsItemSelected(new RoboMenuItem(R.id.auth_add));
        android.widget.ListView locks = latestAlert().getListView();
        locks.performItemClick(locks.getAdapter().getView(0, null, locks), 0, 0);
        AddAuthActivity add = next(auth, AddAuthActivity.class);
        ((EditText) add.findViewById(R.id.add_mobile)).setText("1330000");
        click(add, R.id.add_commit);
        assertTrue(!add.isFinishing());
        ((EditText) add.findViewById(R.id.add_mobile)).setText("13300000002");
        click(add, R.id.add_commit);
        Shadows.shadowOf(auth).receiveResult(add.getIntent(), Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        waitUntil(() -> server.granteesOf(MOBILE).contains("13300000002"));
        com.evrivex.upark.ui.auth.AuthFragment made = (com.evrivex.upark.ui.auth.AuthFragment)
                ((android.support.v4.view.ViewPager) auth.findViewById(R.id.auth_vierpager)).getAdapter().instantiateItem(
                        (android.view.ViewGroup) auth.findViewById(R.id.auth_vierpager), 0);
        RecyclerView grants = (RecyclerView) made.getView().findViewById(R.id.auth_list);
        waitUntil(() -> grants.getAdapter().getItemCount() == 1);
        item(grants, 0).findViewById(R.id.auth_item_del).performClick();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> server.granteesOf(MOBILE).isEmpty());
    }

    @Test
    public void lockRepliesDecodeToTheirStatus() {
        com.evrivex.upark.service.MyDeviceControlService service =
                Robolectric.buildService(com.evrivex.upark.service.MyDeviceControlService.class).create().get();
        assertEquals(0, service.getLockStatus(new byte[]{0x04}));
        assertEquals(1, service.getLockStatus(new byte[]{0x05}));
        assertEquals(2, service.getLockStatus(new byte[]{0x01, 0x0A}));
        assertEquals(3, service.getLockStatus(new byte[]{0x0F}));
    }
}
