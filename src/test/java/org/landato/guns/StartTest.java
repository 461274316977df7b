/*
 * Covers the launch path: the app object holds two mods, the launcher opens the consent screen,
 * and continue leads after a delay to the main grid, which shows one card per mod. The consent
 * area appears only on the first run, as recorded by GdprPrefs. Either way a wait of about three
 * seconds, run on a thread the test joins, comes before the grid starts. The last test reads the
 * AppMetrica log tag to check that activation with key ef happens once across two screens and that
 * each screen reports its own event.
 */
package org.landato.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.data.GdprPrefs;

import org.landato.guns.scr_sss.HelpActSss;
import org.landato.guns.scr_sss.PPActSss;
import org.landato.guns.scr_sss.StartActSss;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {

    /** The README's start command: from the manifest's launcher past the consent to the main grid. */
    @Test
    public void launcherGoesFromConsentToGridOfDataJsonMods() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be AppSss, which has already filled AppSss.mods
        // when a test runs.
        assertTrue(app instanceof AppSss);
        assertEquals(2, AppSss.mods.size());
        assertEquals("Rifle Pack", AppSss.mods.get(1).getTitle());
        // The stored index matches the list position: the mod at position 1 carries index 1.
        assertEquals(1, AppSss.mods.get(1).getIndex());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PPActSss.class.getName(), launch.getComponent().getClassName());
        PPActSss consent = Robolectric.buildActivity(PPActSss.class, launch).setup().get();
        consent.binding.continueButton.performClick();
        // The screen waits on delayThread; joining it and then draining the main looper lets
        // whatever the thread posts run before the next intent is read.
        consent.delayThread.join();
        idle();

        Intent next = shadowOf(consent).getNextStartedActivity();
        assertEquals(StartActSss.class.getName(), next.getComponent().getClassName());
        assertTrue(consent.isFinishing());

        StartActSss grid = Robolectric.buildActivity(StartActSss.class, next).setup().get();
        idle();
        // After the looper drains, the list has laid out one child per mod.
        assertEquals(2, grid.binding.modList.getChildCount());
        TextView title = grid.binding.modList.getChildAt(1).findViewById(R.id.titleText);
        assertEquals("Rifle Pack", title.getText().toString());
    }

    @Test
    public void consentOnFirstRunOnlyThenThreeSecondWait() throws Exception {
        PPActSss first = start(PPActSss.class);
        assertEquals(View.VISIBLE, first.binding.consentLayout.getVisibility());
        Spanned text = (Spanned) first.binding.consentText.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // The consent text carries a link whose URL is string eh, and LinkMovementMethod makes
        // that link tappable.
        assertEquals(first.getString(R.string.eh), links[0].getURL());
        assertTrue(first.binding.consentText.getMovementMethod() instanceof LinkMovementMethod);
        assertTrue(GdprPrefs.shouldShowGdpr(first));

        first.binding.continueButton.performClick();
        assertFalse(GdprPrefs.shouldShowGdpr(first));
        assertEquals(View.GONE, first.binding.consentLayout.getVisibility());
        assertEquals(View.VISIBLE, first.binding.loadingView.getVisibility());
        // Continue hides the consent and shows loading, but no screen is started yet because the
        // wait is still running.
        assertNull(nextScreen(first));

        PPActSss later = start(PPActSss.class);
        assertEquals(View.GONE, later.binding.consentLayout.getVisibility());
        assertEquals(View.VISIBLE, later.binding.loadingView.getVisibility());
        long waitStart = System.currentTimeMillis();
        first.delayThread.join();
        later.delayThread.join();
        idle();
        // The bound is 2500 ms rather than 3000 because both waits began before waitStart was
        // taken.
        assertTrue(System.currentTimeMillis() - waitStart >= 2500);
        assertEquals(StartActSss.class.getName(), nextScreen(later));
    }

    @Test
    public void screensActivateAppMetricaOnceWithKeyAndReportEvents() {
        start(StartActSss.class);
        start(HelpActSss.class);

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            logged.add(item.msg);
        }
        String key = RuntimeEnvironment.getApplication().getString(R.string.ef);
        // Exactly one activation across two screens; metricaStarted, which AppTest resets, keeps
        // it to one per test.
        assertEquals(1, logged.stream().filter(("activate " + key)::equals).count());
        // The two screens report their events under the names MainActivity and GuideActivity.
        assertTrue(logged.contains("event MainActivity"));
        assertTrue(logged.contains("event GuideActivity"));
    }
}
