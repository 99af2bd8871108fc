/*
 * Robolectric tests of the red packet dialogs and of the once-a-day rule in RedPacketStore. Each
 * test starts the earn SDK through EarnStart.start and clears the static currentDialog field by
 * reflection, so a dialog left from an earlier test cannot hold back showNewRedPacket. The tests
 * read dialogs back with ShadowDialog.getLatestDialog and drive them with performClick on their
 * views. The Choice listener records callbacks as words in one string, so an assertion checks both
 * which callbacks ran and in what order.
 */
package com.seltalia.coin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gd.coin.R;
import com.taldera.earn.main.EarnStart;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedPacketTest {

    /**
     * Built anew in setUp, so each test shows its dialogs on a fresh resumed activity.
     */
    private Activity activity;

    /** Which way the user left each dialog. */
    static class Choice implements RedPacketDialogs.RedPacketListener, RedPacketDialogs.ResultDialogListener {
        /**
         * Each callback appends one word, so "open " means exactly one onOpen and nothing else
         * ran; an untouched listener stays empty.
         */
        String made = "";

        @Override public void onOpen() { made += "open "; }
        @Override public void onClose() { made += "close "; }
        @Override public void onReceive() { made += "receive "; }
        /**
         * Records nothing, so layout readiness never shows up in made.
         */
        @Override public void onLayoutReady(RelativeLayout viewGroup, RelativeLayout adView) { }
    }

    @Before
    public void setUp() throws Exception {
        // Waits until the task config holds both tasks and the balance is zeroed before any dialog
        // is shown.
        EarnStart.start();
        // a fresh process: no new-user packet open
        Field shown = RedPacketDialogs.class.getDeclaredField("currentDialog");
        // The field is private, so it must be made accessible before it can be written.
        shown.setAccessible(true);
        // A null target works here only because currentDialog is static.
        shown.set(null, null);
        // setup() drives the activity through create, start and resume, so the dialogs have a
        // window to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void newUserResultAndCashPacketsAnswerTheUser() {
        Choice newUser = new Choice();
        RedPacketDialogs.INSTANCE.showNewRedPacket(activity, newUser);
        Dialog shown = ShadowDialog.getLatestDialog();
        // A second call while the first dialog still shows must not create another one, so the
        // latest dialog stays the same object.
        RedPacketDialogs.INSTANCE.showNewRedPacket(activity, newUser);
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Tapping img_open is expected to report onOpen only and to dismiss the dialog.
        shown.findViewById(R.id.img_open).performClick();
        assertEquals("open ", newUser.made);
        assertFalse(shown.isShowing());
        // Runs the tasks queued on the main looper after the dismissal before the next show is
        // tried.
        shadowOf(Looper.getMainLooper()).idle();
        // closed, it shows again on a later call
        RedPacketDialogs.INSTANCE.showNewRedPacket(activity, newUser);
        assertNotSame(shown, ShadowDialog.getLatestDialog());

        Choice result = new Choice();
        // 150 is in cents, so the max money text must read 1.50 (150 / 100 with two decimals);
        // with true passed here the double button is expected to be visible.
        RedPacketDialogs.INSTANCE.showReceiveResult(activity, 150, true, result);
        Dialog received = ShadowDialog.getLatestDialog();
        assertEquals("1.50", ((TextView) received.findViewById(R.id.tv_max_money)).getText().toString());
        View doubleButton = received.findViewById(R.id.gold_result_double);
        assertEquals(View.VISIBLE, doubleButton.getVisibility());
        // The double button reports onClose, not onReceive.
        doubleButton.performClick();
        assertEquals("close ", result.made);

        Choice cash = new Choice();
        RedPacketDialogs.showMoneyRedPacket(activity, cash);
        // For the cash packet a tap on its root layout counts as open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_back_red_root_rl).performClick();
        assertEquals("open ", cash.made);
    }

    @Test
    public void eachPacketShowsOnceADayAndNotAfterBothOthers() {
        // The first result query after a start answers false and the second true, so the test
        // depends on this exact order of calls.
        assertFalse(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_RESULT));
        assertTrue(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_RESULT));
        assertTrue(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_CASH));
        // Once the cash record is cleared, cash is refused while back may still show.
        RedPacketStore.clearCashRecord();
        assertFalse(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_CASH));
        assertTrue(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_BACK));
        // With both the cash and the result records cleared, result and back are both refused.
        RedPacketStore.clearResultRecord();
        assertFalse(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_RESULT));
        assertFalse(RedPacketStore.canShowRedPacket(RedPacketStore.TYPE_BACK));
    }
}
