/*
 * Starts a MockWebServer, points the app at it through the Methods.SERVER_URL_PROPERTY system
 * property, and answers each request with the first registered body whose key occurs in the path,
 * or with a 500 when none does. Each request is also queued, so a test can wait for the one it
 * expects. The static helpers idle Robolectric's main looper until the app's answers arrive, read
 * what lists and notifications show, and move between screens as the system would.
 */
package com.ralrinor.a016;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralrinor.a016.activities.MainActivity;
import com.onesignal.NotificationExtenderService;
import com.ralrinor.a016.utils.Methods;
import com.ralrinor.a016.utils.NotificationExtender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A server on this machine that the app is pointed at; it answers each path that contains a key. */
public class AppServer extends Dispatcher {
    /**
     * A two-element JSON array of story objects, ready to pass to answer.
     */
    public static final String STORIES = "[{\"id\":1,\"story_title\":\"The Fox\",\"story\":\"Once.\",\"date\":\"2024-01-02\",\"views\":7},"
            + "{\"id\":2,\"story_title\":\"The Crow\",\"story\":\"Twice.\",\"date\":\"2024-01-03\",\"views\":0}]";
    public final MockWebServer server = new MockWebServer();
    /**
     * Insertion order is kept, so when two keys both occur in a path, the one registered first
     * wins; registering a key again replaces its body but keeps its place.
     */
    public final Map<String, MockResponse> answers = new LinkedHashMap<>();
    /**
     * dispatch fills this on the server's thread and request drains it on the test thread; the
     * blocking queue hands each request across.
     */
    public final LinkedBlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();

    public AppServer() throws IOException {
        server.setDispatcher(this);
        server.start();
        // Must run before the app calls Methods.getApi, which reads this property each time it
        // builds an Api.
        System.setProperty(Methods.SERVER_URL_PROPERTY, server.url("/").toString());
    }

    public AppServer answer(String pathPart, String json) {
        // The single MockResponse is returned for every request that matches this key.
        answers.put(pathPart, new MockResponse().setBody(json));
        return this;
    }

    /** The next request whose path contains this part, waiting for it to arrive. */
    public RecordedRequest request(String pathPart) throws InterruptedException {
        // Requests that don't match are taken off and dropped: with [categories, latest] queued,
        // request("latest") discards the categories request, so a later request("categor") won't
        // find it. The loop ends with the AssertionError once 10 seconds pass with no new request.
        for (RecordedRequest r; (r = requests.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains(pathPart)) {
                return r;
            }
        }
        throw new AssertionError("no request for " + pathPart);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // Recorded before matching, so unanswered requests can still be awaited.
        requests.add(request);
        for (Map.Entry<String, MockResponse> answer : answers.entrySet()) {
            if (request.getPath().contains(answer.getKey())) {
                return answer.getValue();
            }
        }
        // Any unregistered path fails with a 500, so a test can drive an error without registering
        // anything.
        return new MockResponse().setResponseCode(500);
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle, so one that already holds returns after one
        // pass; otherwise the test fails after 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs posted tasks, including the Retrofit callbacks that Methods.getApi posts
            // to the main looper; the sleep below leaves time for the server's reply between
            // passes.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** The text of the view with this id in each row that the list shows. */
    public static List<String> rows(RecyclerView list, int textId) {
        // A fixed 480 by 4000 pixel measure and layout makes the list create its child views; only
        // rows that fit in that height are read, so a longer list returns just its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain textId as a TextView, or the lookup or cast fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Hands a push payload to the app's NotificationExtender service and returns the notification it shows. */
    public static Notification deliver(String payload) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing first makes the wait below end on the notification from this payload, which
        // get(0) then returns, not on one left from an earlier step.
        manager.cancelAll();
        Intent intent = new Intent(app, NotificationExtender.class).putExtra(NotificationExtenderService.EXTRA_PAYLOAD, payload);
        // startCommand with flags 0 and start id 1 hands the intent to the service as the system
        // would.
        Robolectric.buildService(NotificationExtender.class, intent).create().startCommand(0, 1);
        idleUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Starts the main screen and picks this item from its drawer. */
    public static MainActivity openFromDrawer(int item) {
        // setup takes the activity through create, start and resume, so the drawer and its
        // listener exist before the item is picked.
        return openFromDrawer(Robolectric.buildActivity(MainActivity.class).setup(), item);
    }

    public static MainActivity openFromDrawer(ActivityController<MainActivity> controller, int item) {
        MainActivity main = controller.get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Fragment transactions commit asynchronously; idling the looper applies the replace
        // before the caller inspects the screen.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda store the intent it finds, since locals a lambda
        // captures must be effectively final.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails the test when the next started activity is of another class.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // The new activity is built from the recorded intent, so its extras reach it as they would
        // on a device.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
