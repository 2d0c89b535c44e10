/*
 * Robolectric tests that start MainActivity, with or without the background extra, and feed it key
 * events, then check what onKeyDown returns and which URL its WebView loaded last. Each test calls
 * start before press, since press uses the activity and view that start stores.
 */
package com.solrolia.ECOC2019;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity a;
    WebView w;

    /** Starts the activity, checks that the start page loads, and tells whether the task went to the back. */
    boolean start(Intent intent) {
        a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        w = a.findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(w).getLastLoadedUrl());
        return shadowOf(a).isTaskMovedToBack();
    }

    String press(int keyCode, long time, int repeat, boolean handled) {
        // Loading a blank page first leaves about:blank as the result unless the key handler loads
        // something itself.
        w.loadUrl("about:blank");
        assertEquals(handled, a.onKeyDown(keyCode, new KeyEvent(0, time, ACTION_DOWN, keyCode, repeat)));
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void launchLoadsStartPageInFront() {
        assertFalse(start(null));
    }

    @Test
    public void startsInBackground() {
        assertTrue(start(new Intent().putExtra("cdvStartInBackground", true)));
    }

    @Test
    public void backRunsNavigationScriptOncePer400Ms() {
        start(null);
        assertTrue(press(KEYCODE_BACK, 1000, 0, true).startsWith("javascript:"));
        // At 300 ms after the first run nothing loads. 1450 is 450 ms after that run but only 150
        // ms after the skipped press, so the gap counts from the last run.
        assertEquals("about:blank", press(KEYCODE_BACK, 1300, 0, true));
        assertTrue(press(KEYCODE_BACK, 1450, 0, true).startsWith("javascript:"));
    }

    @Test
    public void otherKeysAndRepeatedBackGetDefaultHandling() {
        start(null);
        assertEquals("about:blank", press(KEYCODE_MENU, 5000, 0, false));
        // A repeated back press is consumed without running the script.
        assertEquals("about:blank", press(KEYCODE_BACK, 5000, 1, true));
    }
}
