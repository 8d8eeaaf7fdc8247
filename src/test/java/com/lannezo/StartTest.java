/*
 * Checks the app's start path. Application start reads the channel, SDK type and ad ids. The
 * permission activity hands on to the splash, which stores and opens the game activity. actInit
 * sets up the game window according to the channel. The UI helper, intent, resource, asset and
 * crash paths are also checked. Each test begins from the fixture's freshly built GameActivity.
 */
package com.lannezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannezo.channel_ad.lanneZoManagerGg;
import com.lannezo.channel_ad.lanneZoSplashAct;
import com.lannezo.example.GameActivity;
import com.lannezo.pInterface.lanneZoPrefs;
import com.lannezo.utiltool.CrashHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends SdkTestBase {

    @Test
    public void appStartReadsChannelSdkTypeAndAdIds() {
        // The test expects the application class to be lanneZoApp and its start to have installed
        // CrashHandler as the default handler.
        assertTrue(app instanceof lanneZoApp);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("DEFAULT", sdk.umChannel);
        assertEquals("DEFAULT", sdk.getSDKTypeName());
        assertEquals(1, sdk.getLanguageType());
        assertEquals("a0000000000001", lanneZoManagerGg.APPID);
        assertEquals("b0000000000001", lanneZoManagerGg.InsertADID);
        assertEquals("b0000000000002", lanneZoManagerGg.BannerID);
        assertEquals("b0000000000003", lanneZoManagerGg.VIDEO_POS_ID);
        assertEquals("b0000000000004", lanneZoManagerGg.SPLASH_POS_ID);
        // A BannerAD_Y of 1 is what puts the banner at the bottom in AdTest.
        assertEquals(1, sdk.ggsdk.BannerAD_Y);
    }

    @Test
    public void launcherAsksForPermissionsThenSplashOpensTheGame() {
        lanneZoPermAct perm = Robolectric.buildActivity(lanneZoPermAct.class).setup().get();
        String[] asked = shadowOf(perm).getLastRequestedPermission().requestedPermissions;
        // The launcher asks for five permissions. Answering with new int[5] grants all of them,
        // because PERMISSION_GRANTED is 0.
        assertEquals(5, asked.length);
        assertFalse(perm.isFinishing());
        perm.onRequestPermissionsResult(lanneZoPermAct.PERMISSION_CODE, asked, new int[5]);
        assertTrue(perm.isFinishing());
        assertEquals(lanneZoSplashAct.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // idle(0) lets any posted step of the splash finish before the stored activity name and
        // the next started intent are checked.
        lanneZoSplashAct splash = Robolectric.buildActivity(lanneZoSplashAct.class).setup().get();
        idle(0);
        assertEquals(GameActivity.class.getName(),
                lanneZoPrefs.getValue(app, "mainGame_Activity", (String) null));
        assertEquals(GameActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With every permission granted, nothing is asked and the splash opens at once.
        shadowOf(app).grantPermissions(asked);
        perm = Robolectric.buildActivity(lanneZoPermAct.class).setup().get();
        // Null means no request was made, since the shadow only records a request when one is
        // made.
        assertNull(shadowOf(perm).getLastRequestedPermission());
        assertEquals(lanneZoSplashAct.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actInitTracksTheGameAndHidesTheBarOnlyForXmChannels() {
        // Fullscreen and the short-edge cutout mode are expected for the default channel, while
        // the navigation bar stays visible there.
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(game, lanneZoUIMa.actContext);
        assertEquals(0, game.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // umChannel is a public field that actInit reads, so setting it before building a new
        // activity changes only that activity's window.
        sdk.umChannel = "XM_STORE";
        GameActivity xm = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue((xm.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // With a null channel, actInit shows this toast, and the test matches its text exactly.
        sdk.umChannel = null;
        Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals("检查下有没有设置Application的name属性1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uiHelpersRunOnTheUiThreadAndToast() {
        final boolean[] ran = new boolean[1];
        // The test thread is the main thread under Robolectric, and ran[0] is checked straight
        // away, so runUiThead must run the task before it returns.
        lanneZoUIMa.getInstance().runUiThead(() -> ran[0] = true);
        assertTrue(ran[0]);
        lanneZoUIMa.getInstance().toastShow("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showDialogViewShowsOneDialogAtATime() {
        // While a dialog is open, a second showDialogView leaves the first one as the latest.
        // After Closedialogview and idle(0) it is gone, and the next call opens a new dialog.
        lanneZoUIMa ui = lanneZoUIMa.getInstance();
        ui.showDialogView(new TextView(game));
        Dialog first = ShadowDialog.getLatestDialog();
        ui.showDialogView(new TextView(game));
        assertSame(first, ShadowDialog.getLatestDialog());
        ui.Closedialogview();
        idle(0);
        assertFalse(first.isShowing());
        ui.showDialogView(new TextView(game));
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sendMessageIntentActOpensTheNamedActivityAndResIdsResolve() {
        // idle(0) runs any posted work before the started intent is read from the shadow.
        sdk.sendMessageIntentAct(game, lanneZoPermAct.class.getName());
        idle(0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(lanneZoPermAct.class.getName(), opened.getComponent().getClassName());
        // An unknown name gives 0, in the same way as Resources.getIdentifier.
        assertNotEquals(0, sdk.getResId("APPID", "string"));
        assertEquals(0, sdk.getResId("NO_SUCH_ID", "string"));
        // The first 32 characters cover exactly the key, the tags and DEFAULT: 8 + 8 + 7 + 9 = 32.
        assertEquals("SDK_TYPE<string>DEFAULT</string>", sdk.getAssetFile(app, "config.txt").substring(0, 32));
        // getStr returns null when the key does not occur in the text at all.
        assertNull(sdk.getStr("a<string>b</string>", "SDK_TYPE", "<string>", "</string>"));
    }

    @Test
    public void crashReopensTheSplashAndLeavesNoReport() {
        // Without a stored main activity, a crash on the main thread ends the app and opens nothing.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("early"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // wasKilled shows that the handler ended the process. Clearing the record lets the second
        // crash be checked on its own.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();

        // Once a main activity name is stored, the handler reopens the splash instead.
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from outside one.
        lanneZoPrefs.putValue(app, "mainGame_Activity", GameActivity.class.getName());
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(lanneZoSplashAct.class.getName(), reopened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, reopened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // No .txt file in the files directory means the handler wrote no crash report there.
        assertArrayEquals(new String[0], app.getFilesDir().list((dir, name) -> name.endsWith(".txt")));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
