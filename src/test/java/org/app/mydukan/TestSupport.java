package org.app.mydukan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.app.mydukan.activites.HomeActivity;
import org.app.mydukan.api.RetrofitInterface;
import org.app.mydukan.models.response.LoginResponse;
import org.app.mydukan.storage.SharedPrefUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Shared by the tests: a fresh stub server on the app's base URL port, a login, and waiting for answers. */
public final class TestSupport {
    private static StubServer server;

    /** Starts the stub server anew from its seed, on the port of the app's base URL setting. */
    public static void startServer() {
        if (server != null) server.stop();
        server = StubServer.start(Uri.parse(context().getString(R.string.base_url)).getPort());
    }

    public static StubServer server() {
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's API and stores the session as HomeActivity does. */
    public static LoginResponse login(String userName, String password) {
        HashMap<String, String> body = new HashMap<>();
        body.put("userName", userName);
        body.put("password", password);
        LoginResponse response = RetrofitInterface.getRestApiMethods(context()).verifyUserLogin(body).blockingGet();
        SharedPrefUtils.setString(context(), "loginToken", response.getToken());
        SharedPrefUtils.setString(context(), "userId", response.getUser().getId());
        SharedPrefUtils.setString(context(), "AccountName", response.getUser().getName());
        return response;
    }

    /** Taps the launcher's menu button of that id, as a user would; returns the screen it starts. */
    public static Intent fromHome(int buttonId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The text of the view with that id in each row of a layout. */
    public static List<String> texts(ViewGroup rows, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The rows a list shows, as text. */
    public static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending calls finish when nothing on screen changes to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) await(() -> true);
    }
}
