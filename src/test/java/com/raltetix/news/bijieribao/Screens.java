/*
 * Test helpers shared by the test classes. They launch the main screen through the package's
 * launcher intent, clear FileProvider's static cache, and poll until work posted to the main
 * thread has run.
 */
package com.raltetix.news.bijieribao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the app as its users do, and waits for work that its threads hand to the main thread. */
public final class Screens {

    public static TransactionMainTabAct launch() {
        return launchController().get();
    }

    public static ActivityController<TransactionMainTabAct> launchController() {
        // The launcher intent is what a home-screen tap sends, so the activity starts with the
        // same action and categories as for a user.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume and makes the window visible before the activity is
        // returned.
        return Robolectric.buildActivity(TransactionMainTabAct.class, launcher).setup();
    }

    /** FileProvider keeps its roots in a static cache, which would outlive each test's own folders. */
    public static void clearFileProviderCache() {
        try {
            // The private static field is reached by reflection; if the field cannot be found, the
            // test fails with an AssertionError.
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This runs at most 200 rounds of 50 ms, about ten seconds; each round idles the main
        // looper so results posted by worker threads are handled before the next check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the last idle, so a condition met in the final
        // round still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
