/*
 * Base for the app's Robolectric tests: it resets the static state before each test and offers
 * helpers to start a screen, run pending main-looper work and read which screen an activity
 * started next. start runs the full create, start and resume setup and then drains the looper, so
 * that posted work such as dialogs and list layout has run before any assertion.
 */
package org.landato.guns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.FavStore;
import app.data.ModIdPrefs;

import org.landato.guns.scr_sss.BaseAppmetricaActSss;

/**
 * The app's static caches outlive a test in Robolectric's class loader: each test starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetStaticState() {
        // Null makes FavStore reload from storage on its next use, which the favourites test also
        // relies on mid-test.
        FavStore.favorites = null;
        // -1 stands for no chosen mod, so each test starts with no chosen mod.
        ModIdPrefs.currentModId = -1;
        // Clearing the flag lets AppMetrica be activated again in each test, which the once-only
        // activation test counts on.
        BaseAppmetricaActSss.metricaStarted = false;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen that the activity started. */
    public static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that no screen followed yet.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
