/*
 * Gives every test a fresh start under Robolectric. Before each test it resets the static initOnce
 * flags of both ad managers by reflection, then builds GameActivity, whose onCreate calls actInit,
 * and keeps the manager singleton. After each test it nulls the static instance field of six SDK
 * classes. Subclasses move the main looper on with idle and answer dialogs with click.
 */
package com.lannezo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.lannezo.channel_ad.lanneZoManagerGg;
import com.lannezo.channel_ad.lanneZoManagerTv;
import com.lannezo.example.GameActivity;
import com.lannezo.nousead.DefaultSdkImpl;
import com.lannezo.utiltool.SApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opens the example game, as the app does, before each test, with the ad managers' init flags
 * cleared; drops the SDK's singletons after it, since Robolectric keeps static state from one test
 * to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected Application app;
    protected GameActivity game;
    protected lanneZoManager sdk;

    @Before
    public void openGame() throws Exception {
        // initOnce is static and would stay true from an earlier test, so it is cleared before the
        // activity is built and its actInit runs.
        for (Class<?> type : new Class<?>[] {lanneZoManagerGg.class, com.lannezo.channel_ad.lanneZoManager.class}) {
            Field initOnce = type.getDeclaredField("initOnce");
            initOnce.setAccessible(true);
            initOnce.set(null, false);
        }
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, postCreate, resume and visible, so the manager receives the
        // game's lifecycle calls in the order a device would give them.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        sdk = lanneZoManager.getInstance();
    }

    @After
    public void dropSingletons() throws Exception {
        // Every class listed must declare a static field named instance, or getDeclaredField
        // throws NoSuchFieldException and the test fails in teardown.
        for (Class<?> type : new Class<?>[] {lanneZoManager.class, lanneZoManagerGg.class,
                lanneZoManagerTv.class, DefaultSdkImpl.class, SApplication.class, lanneZoUIMa.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Runs every task due on the main looper within the given time and advances Robolectric's
     * clock by that much. idle(0) runs only what is already due, such as posted ad loads.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the button with this text on the newest AlertDialog, as a user would. */
    public static void click(String text) {
        // Throws ClassCastException if the newest dialog is not an AlertDialog. A null dialog
        // throws NullPointerException at getButton.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Buttons are tried in the order positive, neutral, negative, and the first whose text
        // equals the given text is clicked.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && text.contentEquals(button.getText())) {
                button.performClick();
                // The click's handlers may post work, and idle(0) runs it before the caller goes
                // on to assert.
                idle(0);
                return;
            }
        }
        // Reached when none of the dialog's buttons has the given text.
        fail("no button " + text);
    }
}
