package org.soldalio.manualslib.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.di.module.api.ApiModule;
import org.soldalio.manualslib.di.module.api.RetrofitModule;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.service.LoginService;
import org.soldalio.manualslib.server.StandInServer;
import org.soldalio.manualslib.ui.activity.StartScreenActivity;

/**
 * The host, as a device would be: the stand-in server on this machine, the app's activities started
 * from the intents the app sends, the main looper and its clock run on while background work ends.
 */
public class Device {

    private static StandInServer server;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private boolean topStopped;

    /** Starts the stand-in server once per run and points the app at it (the `manualslib.server` setting). */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0).useForApp();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Signs up with email through the app's own form, from the login screen. */
    public void register(String email) {
        click(R.id.emailLoginView);
        type(R.id.loginEditText, email);
        type(R.id.passwordEditText, "secret1");
        type(R.id.passwordConfirmEditText, "secret1");
        click(R.id.signUpView);
    }

    /** Registers an account on the server and keeps its session, as the app's sign-up does. */
    public static void signUp(String email) {
        AuthUserService.setUser(new LoginService(new ApiModule().provideLoginApi(new RetrofitModule().provideRetrofit()))
                .registration(email, "secret1").blockingFirst());
    }

    /** A call to the stand-in server as another client of it would make; fails unless answered 200. */
    public static String call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, grants what a user grants on a device, and runs until the app rests. */
    public Activity launch() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(new Intent(app(), StartScreenActivity.class));
    }

    /** Switches the connection as a device's would: ConnectivityManager.TYPE_WIFI or TYPE_MOBILE. */
    public static void connect(int type) {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void disconnect() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    public Activity start(Intent intent) {
        if (!stack.isEmpty() && !topStopped) {
            stack.peek().pause().stop();
        }
        topStopped = false;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app run for a while: the main looper with its clock, activities it starts, screens it finishes. */
    public void settle() {
        settle(1500);
    }

    public void settle(long quietMillis) {
        long end = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (follow()) {
                end = System.currentTimeMillis() + quietMillis;
            }
        }
    }

    /** Runs the app until the condition holds; fails after 40 seconds, naming where the app's own threads stand. */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not reach the expected state; screen: " + screen() + "; threads: " + appThreads());
            }
            step();
            follow();
        }
    }

    /**
     * 100 ms of the app's clock, its tasks one at a time: an activity that a task starts is started
     * before the next task runs, as a device starts it before later results arrive.
     */
    private void step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 100;
        while (true) {
            while (!looper.isIdle()) {
                looper.runOneTask();
                follow();
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            long now = SystemClock.uptimeMillis();
            if (now >= end) {
                break;
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis((next > now && next < end ? next : end) - now));
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Each live thread that runs the app's or the stand-in server's code: its name, state and the frames down to that code. */
    private static String appThreads() {
        StringBuilder out = new StringBuilder();
        Thread.getAllStackTraces().forEach((thread, frames) -> {
            for (int i = 0; i < frames.length && thread != Thread.currentThread(); i++) {
                if (frames[i].getClassName().startsWith("org.soldalio.manualslib") && !frames[i].getClassName().contains(".host.")) {
                    out.append(" [").append(thread.getName()).append(' ').append(thread.getState());
                    for (int j = 0; j <= i; j++) {
                        out.append(" < ").append(frames[j]);
                    }
                    out.append(']');
                    break;
                }
            }
        });
        return out.toString();
    }

    /** Starts the next activity the app asked for and drops finished ones; true when the screen changed. */
    private boolean follow() {
        boolean changed = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop().pause().stop().destroy();
            Intent started = shadowOf(app()).peekNextStartedActivity();
            // one that the finished screen started goes on top; the screen below stays stopped, as on a device
            topStopped = !stack.isEmpty() && started != null && started.getComponent() != null;
            if (!stack.isEmpty() && !topStopped) {
                stack.peek().restart(); // restart() also runs onStart, as a device does
                deliverResult(done.get(), stack.peek().get());
                stack.peek().resume();
            }
            changed = true;
        }
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
            }
            start(next);
            changed = true;
        }
        return changed;
    }

    /** A finished activity that set a result hands it to the one that started it for a result, as a device does. */
    private static void deliverResult(Activity done, Activity caller) {
        if (shadowOf(done).getResultCode() != Activity.RESULT_CANCELED || shadowOf(done).getResultIntent() != null) {
            try {
                shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (NullPointerException notStartedForResult) {
                // started with a plain startActivity: no result goes back
            }
        }
    }

    /** Turns the device: the screen on top is built again, as after a configuration change, and nothing else runs. */
    public void rotate() {
        stack.peek().recreate();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    public View click(int id) {
        View view = find(id);
        view.performClick();
        settle();
        return view;
    }

    /** Taps a row of a list (childId 0) or a view inside the row. */
    public void row(View list, int position, int childId) {
        settle(200);
        View item = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        settle();
    }

    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current().findViewById(id);
    }

    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
        settle(300);
    }

    /** The current activity's name and the texts a user sees on it, a showing dialog first. */
    public String screen() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), texts);
        }
        return (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
