package com.bravolor.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.homework.dao.HomeworkManager;
import com.bravolor.student.util.PreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the job tests share: the stand-in backend the app talks to, a fresh local store, a login
 * through the backend, and waiting for replies on the main looper.
 */
public final class TestApp {

    private static BackendServer backend;

    /** Starts a fresh stand-in backend from its seed, points the app at it, resets the store's manager. */
    public static BackendServer start() throws Exception {
        // Stops the previous test's backend so each test starts from the seed.
        if (backend != null) {
            backend.stop();
        }
        // Port 0 lets the system pick a free port.
        backend = BackendServer.start(0);
        // The app's static endpoints point at this backend until the next start() replaces them.
        ApiClient.baseUrl = backend.baseUrl();
        ApiClient.uploadHost = backend.uploadHost();
        // Clears HomeworkManager's static instance by reflection, so nothing cached from the
        // previous test survives.
        Field instance = HomeworkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return backend;
    }

    /** Logs in through the backend as the app does and saves token and id as the app does. */
    public static String login(String phone, String fullname, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("fullname", fullname);
        body.addProperty("password", password);
        // An error reply makes this throw, since "HTTP <code>" is not a JSON object.
        JsonObject data = JsonParser.parseString(http("POST", "/student/authenticate", body.toString(), null))
                .getAsJsonObject().getAsJsonObject("data");
        String token = data.get("token").getAsString();
        // Saved under the keys token and id.
        PreferenceUtil.put(MainApplication.getContext(), "token", token);
        PreferenceUtil.put(MainApplication.getContext(), "id", data.getAsJsonObject("user").get("id").getAsInt());
        // Then runs the app's own post-login step, as a real sign-in would.
        MainApplication.getInstance().onLoginSuccess();
        return token;
    }

    public static String login() throws Exception {
        return login("13800000001", "李明", "123456");
    }

    /** Collects the Cookie header of each request to the path as it stands when the app queues the request. */
    public static List<String> cookiesQueuedFor(String path) throws Exception {
        // The app's Volley queue is a private field, so it is read by reflection.
        Field queue = MainApplication.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        // A thread-safe list, because the listener runs on whichever thread adds the request.
        List<String> cookies = new CopyOnWriteArrayList<>();
        ((RequestQueue) queue.get(MainApplication.getInstance())).addRequestEventListener((request, event) -> {
            // REQUEST_QUEUED fires as the request is added, before it is sent, so the headers are
            // read at that point.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith(path)) {
                try {
                    cookies.add(request.getHeaders().get("Cookie"));
                } catch (AuthFailureError e) {
                    // The listener can't throw a checked exception, so AuthFailureError is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        });
        return cookies;
    }

    /** Calls the backend directly; returns the body, or "HTTP <code>" for an error status. */
    public static String http(String method, String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            // A null token sends no cookie, for calls such as login.
            if (token != null) {
                c.setRequestProperty("Cookie", "token=" + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request. From 400 up, getInputStream would throw, so the
            // body is not read.
            int code = c.getResponseCode();
            if (code >= 400) {
                return "HTTP " + code;
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                // InputStream.transferTo needs Java 9 or later on the test JVM.
                in.transferTo(buf);
                return buf.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper, frames included, until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is real time: ten seconds of wall clock, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the looper clock 20 ms each round, so posted work, delayed work and frames all
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // A real sleep gives background threads, such as network replies, time to post back.
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This removes the intent it returns, so each started intent is handed out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent or another class fails with the intent actually started.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        // setup() runs the new activity to resumed with the intent it was started with.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
