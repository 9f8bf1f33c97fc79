package com.solvavia.mobile.sportsplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.solvavia.mobile.sportsplus.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the stub server and screens, waits for the server's answers and taps grid cells. */
public final class AppTesting {
    public static StubServer server() {
        try {
            return StubServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the settings that MainActivity would store: the stream token and the ad locations. */
    public static void storeSettings(String adLocation) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("stream_token", server().streamToken)
                .putString("first_location", adLocation).putString("third_location", adLocation)
                .putString("fourth_location", adLocation).putString("six_location", adLocation)
                .putString("seven_location", adLocation).commit();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        server();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, letting the server's answers and the players' work in, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the progress dialog is gone: every request of the screen has been answered or refused. */
    public static void untilAnswered() {
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Shows MainActivity's page at position, once the settings are in, and returns its list once it has an adapter. */
    public static AdapterView<?> page(MainActivity main, int position, int listId) {
        ViewPager pager = main.findViewById(R.id.pager);
        until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(position, false);
        until(() -> pager.findViewById(listId) != null && ((AdapterView<?>) pager.findViewById(listId)).getAdapter() != null);
        return pager.findViewById(listId);
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The request queue threads that are running. */
    public static int volleyThreads() {
        int threads = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            threads += thread.isAlive() && thread.getClass().getName().startsWith("com.android.volley.") ? 1 : 0;
        }
        return threads;
    }

    /** Names the screen that intent opens, with its extra. */
    public static String opened(Intent intent, String extra) {
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(extra);
    }

    /** Taps the cell at position and returns the screen that the tap started. */
    public static Intent tap(Activity screen, AdapterView<?> grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.main_ly).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    public static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }
}
