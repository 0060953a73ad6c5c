package com.syrevel.dhbyd.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrevel.dhbyd.DndAplication;

public class PageUtils {

    public static void openActivity(Activity fr, Class<? extends Activity> _cls){
        Intent intent = new Intent(DndAplication.instance(), _cls);
        fr.startActivity(intent);
    }

    public static void openActivity(Activity fr, Class<? extends Activity> _cls, Bundle bl){
        Intent intent = new Intent(DndAplication.instance(), _cls);
        intent.putExtras(bl);
        fr.startActivity(intent);
    }

    public static void openActivity(Activity fr, Class<? extends Activity> _cls, Intent _intent){
        Intent intent = new Intent(DndAplication.instance(), _cls);
        intent.putExtras(_intent);
        fr.startActivity(intent);
    }

    public static void openActivityTask(Activity fr, Class<? extends Activity> _cls, Intent _intent) {
        Intent intent = new Intent(DndAplication.instance(), _cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(_intent);
        fr.startActivity(intent);
    }
}
