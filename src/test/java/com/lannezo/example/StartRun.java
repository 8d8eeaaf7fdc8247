/*
 * Prints each step of a cold start instead of asserting anything. It reads the channel and SDK
 * type from the manager, builds the permission activity and grants whatever that activity asks. It
 * then follows the chain of started activities until none remain, building each activity from the
 * intent that started it so its extras reach it.
 */
package com.lannezo.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lannezo.lanneZoManager;
import com.lannezo.lanneZoPermAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Starts the app the way Android does (here Robolectric): the application, then the launcher
 * activity, answering its permission request and following each activity it opens. Run by name:
 * mvn -B -q test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        System.out.println("start: channel " + lanneZoManager.getInstance().umChannel);
        System.out.println("start: SDK type " + lanneZoManager.getInstance().getSDKTypeName());

        Activity activity = Robolectric.buildActivity(lanneZoPermAct.class).setup().get();
        System.out.println("start: activity " + activity.getClass().getName());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Null when every permission is already granted, in which case the activity moves on
        // without asking.
        if (request != null) {
            System.out.println("start: permissions asked " + Arrays.toString(request.requestedPermissions));
            // Granting on the shadow makes later permission checks pass, while the result call
            // only answers this one request.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Intents are taken from the shadow's queue one at a time. Each newly built activity may
        // add more, so the loop ends only when the queue is empty.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                continue; // the permission request itself
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("start: activity " + activity.getClass().getName());
            // Idling after each build runs posted work, such as the splash opening the game, so
            // that activity's intent is queued before the next poll.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
