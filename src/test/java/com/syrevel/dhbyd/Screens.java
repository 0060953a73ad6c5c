package com.syrevel.dhbyd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helpers: a fresh stand-in server, waiting for its answers on the main looper, and what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /**
     * A stand-in with its seed state (its port: -Dstandin.port); the app's fixed bases are pointed at it, and any other
     * address (a fixed image URL) is proxied to it. What outlives a test in the JVM starts anew: the event bus, whose
     * screens of an earlier test would answer this one's events, and ButterKnife's click debounce, which a task posted
     * after an earlier test's last click would have turned back on.
     */
    public static StandInServer freshServer() throws Exception {
        StandInServer.stop();
        StandInServer server = StandInServer.start();
        HttpUtil.SERVER_URL = server.base() + "api/";
        Config.BASE_SERVER_URL = server.base();
        Proxy standIn = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", URI.create(server.base()).getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of("localhost".equals(uri.getHost()) ? Proxy.NO_PROXY : standIn);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        return server;
    }

    /** Logs in through LoginActivity (business code DH001, then account and password) and opens the main screen. */
    public static MainActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_business_code_et)).setText("DH001");
        login.findViewById(R.id.login_business_code_confirm_tv).performClick();
        until(() -> login.findViewById(R.id.login_input_rl).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.account_et)).setText(username);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers arrive from RxJava's io thread). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts a person sees on the activity's screen, one per line (a field shows its text or hint). */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
