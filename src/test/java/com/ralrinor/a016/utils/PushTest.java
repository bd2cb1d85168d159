/*
 * Delivers push payloads through deliver and checks three things: the notification they build, the
 * story id kept in Constant.story, and where tapping the notification leads. When a story id is
 * kept, the next launch from the splash screen opens a Notification screen with that story. The id
 * is then cleared.
 */
package com.ralrinor.a016.utils;

import static com.ralrinor.a016.AppServer.deliver;
import static com.ralrinor.a016.AppServer.follow;
import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;
import com.ralrinor.a016.activities.SplashActivity;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushedStoryShowsNotificationThenOpensInTheApp() throws Exception {
        AppServer server = new AppServer()
                .answer("byid=2%2C&", "[{\"id\":2,\"story_title\":\"The Crow\"}]");
        byte[] png = getClass().getResourceAsStream("/apiserver/images/story.png").readAllBytes();
        // The big picture is served from the same server, so the notification fetches a real image
        // during the test.
        server.answers.put("/picture.png", new MockResponse().setBody(new Buffer().write(png)));
        Notification notification = deliver("{\"title\":\"New story\",\"body\":\"Read it\",\"bigPicture\":\"" + server.server.url("/picture.png")
                + "\",\"additionalData\":{\"story\":\"2\",\"external_link\":\"\"}}");

        assertEquals("New story", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read it", notification.extras.getString(Notification.EXTRA_TEXT));
        // The recorded request for the picture shows that the notification fetched it.
        server.request("/picture.png");
        assertEquals("2", Constant.story);

        // Launching afterwards shows the Notification list with just the pushed story.
        // Constant.story is then back to null.
        MainActivity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("Notification", main.getSupportActionBar().getTitle());
        assertEquals(Collections.singletonList("The Crow"), rows(list, R.id.storyTitle));
        assertNull(Constant.story);
    }

    @Test
    public void notificationOpensItsLinkOrElseTheLauncher() throws Exception {
        // With a launch URL, the tap opens that link in a view intent, yet the story id from
        // additionalData is still recorded.
        Intent link = shadowOf(deliver("{\"title\":\"t\",\"body\":\"b\",\"launchURL\":\"https://stories.example/x\","
                + "\"additionalData\":{\"story\":\"3\"}}").contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://stories.example/x", link.getDataString());
        assertEquals("3", Constant.story);

        // A payload without a link or additionalData clears the story id, and the tap opens the
        // app at SplashActivity.
        Intent app = shadowOf(deliver("{\"title\":\"t\",\"body\":\"b\"}").contentIntent).getSavedIntent();
        assertNull(Constant.story);
        assertNotNull(app.getComponent());
        assertEquals(SplashActivity.class.getName(), app.getComponent().getClassName());
    }
}
