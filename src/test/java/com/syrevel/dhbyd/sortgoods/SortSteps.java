/*
 * Drives the sorting screens under Robolectric. server prepares a fresh StandInServer, a
 * media-store provider, camera and storage permissions, and a lifecycle listener that keeps the
 * list of resumed screens. login and next pause the other resumed screens so that the screen under
 * test is in front. scan, photo and sign answer the title-bar scanner, the camera and the
 * signature pad, and until moves the main looper clock on between checks. server runs first in
 * each test, since it clears the resumed list and registers the listener that fills it.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.CameraActivity;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Steps of the sorting screens: the device's media store, camera permission, scans, signatures and rows. */
final class SortSteps {
    /**
     * Screens between onResume and onPause, kept by the callbacks registered in server and read by
     * pauseAllBut.
     */
    private static final List<Activity> resumed = new ArrayList<>();

    private SortSteps() {
    }

    /** A fresh stand-in, with the device's media store. */
    static StandInServer server() throws Exception {
        StandInServer server = Screens.freshServer();
        // Registers Media under the "media" authority, so the app's image saves land in real
        // files.
        Robolectric.setupContentProvider(Media.class, "media");
        // Cleared because the list is static and outlives each test.
        resumed.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }

            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Granted so that the camera and photo saving meet no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /** Like Screens.until, with the clock moving on so that delayed posts run too. */
    static void until(BooleanSupplier condition) {
        Screens.until(() -> {
            // The clock moves 50 ms per check, so delayed posts also run: a 200 ms delay runs by
            // the fourth check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static <T extends Activity> T menu(MainActivity main, String name, Class<T> screen) {
        RecyclerView menu = main.findViewById(R.id.fm_home_menu_rcv);
        // Waits until the menu adapter exists and has rows.
        until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(menu, i);
            // The name must be in both the screen text and this row's text; the first matching row
            // is clicked.
            if (Screens.text(main).contains(name) && texts(item).contains(name)) {
                item.performClick();
                return next(main, screen);
            }
        }
        // fail throws, so the return below is never reached.
        fail("no menu button " + name);
        return null;
    }

    /** The screen's own view with this id, not one in a list row. */
    static View own(Activity screen, int id) {
        List<View> found = new ArrayList<>();
        // Pre-order from the decor view, so the first view found is the highest in the tree; an id
        // absent outside lists throws from get(0).
        collect(screen.getWindow().getDecorView(), id, found);
        return found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        // RecyclerView children are not searched, which keeps row buttons with the same id out of
        // the result.
        if (view instanceof android.view.ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Logs in; the login screen goes to the background as on a device (it no longer hears the scanner). */
    static MainActivity login(String username) {
        MainActivity main = Screens.login(username, "123456");
        // Pauses every other resumed screen, including the login screen.
        pauseAllBut(main);
        return main;
    }

    /** The screen that the given one started last, in front of the others. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // No front screen is kept: every resumed screen is paused before Screens.next.
        pauseAllBut(null);
        return Screens.next(from, type);
    }

    private static void pauseAllBut(Activity front) {
        // Iterates over a copy, because each pause fires onActivityPaused, which removes that
        // screen from resumed during the loop.
        for (Activity activity : new ArrayList<>(resumed)) {
            if (activity != front) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            }
        }
    }

    /** The intent of the screen the given one started last, without taking it. */
    static Intent started(Activity from) {
        // peek leaves the intent queued, so a later next still finds it.
        return shadowOf(from).peekNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        // Uses the same tall layout as Ui.row but does not wait for the adapter, so position must
        // already be within the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Collects every TextView's text depth-first, each ending in a newline; hidden views
            // count too, unlike in Ui.find.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Scans through the camera stand-in opened by the title bar's scan button. */
    static void scan(Activity screen, String code) {
        screen.findViewById(R.id.ll_base_activity_title_bar_right_btn).performClick();
        // The scanner intent is taken from the for-result queue, and the same start is dropped
        // from the plain queue so that started no longer sees it.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        // The code comes back in the result_content extra with RESULT_OK.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_content", code));
    }

    /** The Sunmi scanner's broadcast of a scanned code. */
    static void broadcast(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code));
        // Idling lets the registered receivers run before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a photo with the camera stand-in that the screen opened, and hands it back. */
    static void photo(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        // The easyphotos CameraActivity runs with the screen's own intent, and its result code and
        // data go back to the screen as the result.
        Activity cam = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        shadowOf(screen).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
    }

    /** Opens the signature pad, draws a stroke and saves it (the screen uploads it). */
    static void sign(Activity screen) {
        screen.findViewById(R.id.tv_name).performClick();
        // Lets the pad appear before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = screen.findViewById(R.id.mPathView);
        View root = screen.getWindow().getDecorView();
        // The root is laid out at 720 by 1280 so that the pad has a size and can take touches.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        long t = SystemClock.uptimeMillis();
        // One stroke, 10 ms per event: down at (50,50), moves to (150,120) and (250,90), then up
        // at (250,90).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 250, 90, 0));
        screen.findViewById(R.id.mBtnSave).performClick();
    }

    /** Presses the positive button of the last confirmation dialog shown. */
    static void confirmDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialogs are last, so the search runs backwards and skips dialogs that are not
        // a MaterialDialog.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog) {
                ((MaterialDialog) shown.get(i)).getActionButton(DialogAction.POSITIVE).performClick();
                return;
            }
        }
        fail("no confirmation dialog");
    }

    /** Whether the screen holds the address of an uploaded photo (its imgPath). */
    static boolean uploaded(Activity screen) {
        // String.valueOf turns a null field into "null", so uploaded stays false until an http
        // address is set.
        return String.valueOf(field(screen, "imgPath")).startsWith("http");
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField reads only the runtime class's own fields, not inherited ones; a
            // missing name fails as an AssertionError.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject goods(StandInServer server, String id) {
        // Searches the server's sortGoods list by id; returns null when nothing matches.
        for (JsonElement e : server.list("sortGoods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The device's media store: images saved into it get a file and an _ID, TITLE and DATA row. */
    public static class Media extends ContentProvider {
        /**
         * Inserted files, in order; each file's row id is its index plus one.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // String.valueOf turns a missing RELATIVE_PATH into the directory name "null".
            File dir = new File(getContext().getExternalFilesDir(null), String.valueOf(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            files.add(file);
            // The id is the list size after adding, so the first insert gets /1 and the second /2.
            Uri saved = ContentUris.withAppendedId(uri, files.size());
            // Writes to the returned uri through the content resolver go into the file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(saved, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            return saved;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA});
            for (int i = 0; i < files.size(); i++) {
                // The collection uri, which ends in "media", lists every file; an id uri such as
                // .../2 lists only the second file.
                if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                    cursor.addRow(new Object[]{i + 1, files.get(i).getName(), files.get(i).getPath()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or updated; both delete and update return 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
