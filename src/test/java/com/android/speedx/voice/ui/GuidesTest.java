/*
 * Checks that each guide's static start method fires an intent for its own activity, reading the
 * intents the application recorded. It also checks that the picture guide fires nothing once its
 * key is marked seen.
 */
package com.android.speedx.voice.ui;

import android.app.Application;
import android.content.Intent;

import com.android.speedx.voice.BackendTest;
import com.android.speedx.voice.R;
import com.android.speedx.voice.ui.view.activity.VoicePlayGuideActivity;
import com.android.speedx.voice.ui.view.activity.VoiceUseTutorialActivity;
import com.android.speedx.voice.ui.view.activity.VoiceVipGuideActivity;
import com.android.speedx.voice.utils.AppStatsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: each guide's start opens the guide itself (they opened other screens); the picture guide only until seen. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest extends BackendTest {


    @Test
    public void guidesOpenTheirOwnScreens() {
        Application app = RuntimeEnvironment.getApplication();

        VoiceUseTutorialActivity.start(app);
        Intent tutorial = next(app);
        assertEquals(VoiceUseTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Building and setting up the tutorial from its intent also checks that the screen opens
        // without finishing itself at once.
        assertFalse(Robolectric.buildActivity(VoiceUseTutorialActivity.class, tutorial).setup().get().isFinishing());

        VoiceVipGuideActivity.start(app);
        assertEquals(VoiceVipGuideActivity.class.getName(), next(app).getComponent().getClassName());

        // Two pictures are passed with a key, and the same key is marked seen below.
        int[] pictures = {R.drawable.voice_vip_guide1, R.drawable.voice_vip_guide2};
        VoicePlayGuideActivity.start(app, pictures, "guides-test");
        assertEquals(VoicePlayGuideActivity.class.getName(), next(app).getComponent().getClassName());
        // what the guide keeps once its last picture is passed: it is not shown again
        AppStatsHolder.AppLaunchStore.markStringSeen("guides-test");
        VoicePlayGuideActivity.start(app, pictures, "guides-test");
        // null means the second start fired no intent, because the key was marked seen.
        assertNull(next(app));
    }

    /**
     * Pops the next intent Robolectric recorded for the application, or null when none is left, so
     * each call sees only the intent fired since the previous one.
     */
    private static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
