package com.lannezo.utiltool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities given to addActivity; exit finishes them all. Ending the process is left
 * to the callers.
 */
public class SApplication {
    static SApplication instance;
    List<Activity> activities = new ArrayList<Activity>();

    public static SApplication getInstance() {
        if (instance == null) {
            instance = new SApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
