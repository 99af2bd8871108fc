/*
 * Drives the lucky phone draw through Robolectric on a virtual main-looper clock. Each draw test
 * starts the earn SDK and records a video reward, which grants one draw chance. It then opens the
 * draw through EarnSdk, so the activity is built from the intent the SDK fires. Next it taps the
 * centre cell and idles 20 seconds of looper time, so the spin and its reward dialog complete. The
 * last test checks, on its own, how the floating entrance button clamps a drag.
 */
package com.obrozo.active.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.ui.view.widget.DragFloatActionButton;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.gd.coin.R;
import com.obrozo.active.base.draw.DrawStatistics;
import com.obrozo.active.base.draw.LuckyDrawCounter;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.EarnStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyPhoneDrawTest {

    @Test
    public void aDrawUsesTheChanceAndItsPhonePartsFillTheProgress() throws Exception {
        Application app = EarnStart.start();
        // the background music: no media decoder here
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Grants the single chance the draw then spends, which is why the chance count is zero
        // afterwards.
        DrawStatistics.recordReward("videoReward");
        EarnSdk.openLuckyDraw("test");
        // The intent EarnSdk started on the application, passed on so the activity gets the same
        // extras.
        Intent open = shadowOf(app).getNextStartedActivity();
        ActiveLuckyPhoneDrawActivity draw = Robolectric.buildActivity(ActiveLuckyPhoneDrawActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = draw.findViewById(R.id.voice_activity_lucky_cat_rl);
        // the start button is the grid's centre cell
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.voice_item_lucky_cat_draw_main_root).performClick();
        // idleFor advances the looper's fake clock, so 20 seconds of delayed animation steps run
        // immediately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, LuckyDrawCounter.INSTANCE.getChanceCount());
        // One draw yields two phone parts, later shown as progress 200 and the count text 2.
        assertEquals(2.0, LuckyDrawCounter.INSTANCE.getPhonePartCount(), 0.001);

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof RewardPartDialog);
        // a device whose decimal separator is a comma
        Locale.setDefault(Locale.GERMANY);
        // Closing the reward dialog is the step that updates the progress bar and the count text
        // checked next.
        reward.findViewById(R.id.voice_dialog_reward_part_iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressBar progress = draw.findViewById(R.id.voice_activity_lucky_phone_part_pb);
        assertEquals(200, progress.getProgress());
        TextView parts = draw.findViewById(R.id.voice_activity_lucky_phone_part_count_tv);
        // The count is shown as a whole number with no decimal separator, so the text is the same
        // under the comma locale set above.
        assertEquals("Phone parts collected: 2", parts.getText().toString());
    }

    // a draw that lands on the cash prize (the phone all but collected) shows the cash prize's own dialog
    @Test
    public void aDrawOnTheCashPrizeShowsTheCashDialog() throws Exception {
        Application app = EarnStart.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DrawStatistics.recordReward("videoReward");
        // Ten parts added before the draw change the prize the draw lands on.
        LuckyDrawCounter.INSTANCE.addPhonePartCount(10.0);
        EarnSdk.openLuckyDraw("test");
        ActiveLuckyPhoneDrawActivity draw = Robolectric.buildActivity(ActiveLuckyPhoneDrawActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = draw.findViewById(R.id.voice_activity_lucky_cat_rl);
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.voice_item_lucky_cat_draw_main_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LuckyCatRewardDialog);
    }

    // the draw's floating entrance on the main screen, dragged past the bottom edge, stays inside its container
    @Test
    public void theFloatingEntranceDraggedDownStaysInItsContainer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        DragFloatActionButton entrance = new DragFloatActionButton(host);
        // A 60 by 60 button inside a 320 by 480 frame, measured and laid out by hand because no
        // window draws it here.
        container.addView(entrance, new FrameLayout.LayoutParams(60, 60));
        host.setContentView(container);
        container.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 320, 480);

        entrance.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 30, 0));
        // Moves the finger from y 30 to y 900, far below the container's bottom edge.
        entrance.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 900, 0));
        // The top edge is clamped to container height minus button height: 480 - 60 = 420.
        assertEquals(480 - 60, entrance.getY(), 0.5);
    }
}
