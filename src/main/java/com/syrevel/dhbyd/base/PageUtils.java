/*
 * Static helpers that start a target activity from a given activity, building the Intent against
 * the application instance and optionally copying extras from a Bundle or from another Intent.
 * openActivityTask also sets FLAG_ACTIVITY_NEW_TASK so the target starts in a new task.
 */
package com.syrevel.dhbyd.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrevel.dhbyd.DndAplication;

public class PageUtils {

    public static void openActivity(Activity from, Class<? extends Activity> target){
        // The application context only resolves the component; the launch itself goes through the
        // caller activity's startActivity.
        Intent intent = new Intent(DndAplication.instance(), target);
        from.startActivity(intent);
    }

    public static void openActivity(Activity from, Class<? extends Activity> target, Bundle extras){
        Intent intent = new Intent(DndAplication.instance(), target);
        intent.putExtras(extras);
        from.startActivity(intent);
    }

    /**
     * Intent.putExtras(Intent) copies only the extras of the given Intent, not its action, data or
     * flags.
     */
    public static void openActivity(Activity from, Class<? extends Activity> target, Intent extras){
        Intent intent = new Intent(DndAplication.instance(), target);
        intent.putExtras(extras);
        from.startActivity(intent);
    }

    public static void openActivityTask(Activity from, Class<? extends Activity> target, Intent extras) {
        Intent intent = new Intent(DndAplication.instance(), target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        from.startActivity(intent);
    }
}
