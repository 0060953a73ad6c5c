/*
 * Process-wide registry of activities kept on one shared stack. addActivity pushes an activity
 * onto it. finishActivity takes the activity off and then finishes it, unless Android is already
 * finishing it or rebuilding it for a configuration change.
 */
package com.syrevel.dhbyd.activitis.base;

import android.app.Activity;

import java.util.Stack;

public class FinishActivityManager {
    /**
     * Eager singleton created when the class loads; every caller of getManager receives this same
     * instance and so shares its stack.
     */
    private static final FinishActivityManager manager = new FinishActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // Activities that are already finishing are not finished a second time. An activity being
        // recreated, for example on rotation, is left alone so the fresh instance survives.
        // Stack.remove on an activity that was never added just returns false, so it still reaches
        // this check.
        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }
}
