/*
 * Calls ActivityContent methods directly on an instance whose onCreate was cut short. Only the
 * fields set before the crash are relied on. Each test invokes handlers by hand instead of going
 * through the lifecycle.
 */
package com.zalbefen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import charoymagh.nahjolbalageh_manzom.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The content screen's menu, back and player jobs, on the views onCreate sets up. */
@RunWith(RobolectricTestRunner.class)
public class ActivityContentTest {

    // onCreate stops at its first database query (hidden strings), after it has found its views.
    private static ActivityContent created() {
        ActivityController<ActivityContent> controller = Robolectric.buildActivity(ActivityContent.class);
        try {
            // Only NullPointerException is swallowed, and the half-created activity is still
            // returned. Any other exception fails the test.
            controller.create();
        } catch (NullPointerException expected) {
        }
        return controller.get();
    }

    @Test
    public void quickSettingsShowShareTest() {
        ActivityContent activity = created();
        // The more item is handled, so the call returns true, and it makes the share button
        // visible.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.more)));
        assertEquals(View.VISIBLE, activity.shareButton.getVisibility());
    }

    @Test
    public void backClearsHighlightsThenLeavesTest() {
        ActivityContent activity = created();
        // Setting isHighlighted by hand fakes a highlight. The first back press clears it and
        // keeps the screen; the second finishes the activity.
        activity.isHighlighted = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopKeepsNextScreensPlayersTest() {
        ActivityContent first = created();
        first.setupMusicPlayer(true, "https://localhost/audio/first.mp3");
        ActivityContent next = created();
        next.setupMusicPlayer(true, "https://localhost/audio/next.mp3");
        // Each screen starts a player from its own URL. Stopping the first screen must leave the
        // second screen's voicePlayers with its one entry.
        first.onStop();
        assertEquals(1, next.voicePlayers.size());
    }
}
