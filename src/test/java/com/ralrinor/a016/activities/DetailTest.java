/*
 * Drives ActivityDetail under Robolectric against canned server answers: opening it from the story
 * list, paging to neighbouring stories, toggling favourites, sharing, and choosing the banner
 * type. Most tests build the screen through detail. It starts the screen directly with fixed
 * extras and runs the main looper once, so anything posted during creation has run before the
 * assertions. Tests that change Config or AdsManager statics set them before the screen is built,
 * since those values are read while it is built.
 */
package com.ralrinor.a016.activities;

import static android.os.Looper.getMainLooper;
import static com.ralrinor.a016.AppServer.follow;
import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.openFromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.utils.AdsManager;
import com.ralrinor.a016.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * The extras stand for the story row the list would pass: title, text and view count are
     * fixed. The id varies per test and decides which neighbours next and previous ask the server
     * for.
     */
    static ActivityDetail detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class)
                .putExtra("id", id).putExtra("title", "The Fox").putExtra("story", "Once.").putExtra("views", 7);
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    @Test
    public void storyTapCountsTowardsAdAndOpensDetailThatPostsItsViewPlusOne() throws Exception {
        AppServer server = new AppServer().answer("apicall=story", AppServer.STORIES);
        // Five clicks per interstitial keeps the first tap from showing an ad. Resetting the
        // static counter first makes that single tap read as exactly 1.
        Config.SHOW_INTER_ON_CLICKS = 5;
        AdsManager.inter_i = 0;
        MainActivity main = openFromDrawer(R.id.nav_story);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        AppServer.rows(list, R.id.storyTitle);
        list.getChildAt(0).performClick();
        assertEquals(1, AdsManager.inter_i);

        ActivityDetail detail = follow(main, ActivityDetail.class);
        assertEquals("The Fox", detail.toolbar.getTitle());
        // Here the screen is reached from the tapped first row, so these values come from that row
        // rather than from the extras of detail.
        assertEquals("2024-01-02", detail.storyTV.get(0).getText().toString());
        assertEquals("7 views", detail.storyTV.get(1).getText().toString());
        assertEquals("Once.", detail.storyTV.get(2).getText().toString());
        // The screen shows the count it was given (7 views) and posts one more to the update call:
        // id=1&views=8.
        assertEquals("id=1&views=8", server.request("apicall=update").getBody().readUtf8());
    }

    @Test
    public void nextAndPreviousShowNeighbourOrSayNoMore() throws Exception {
        // Answers for ids 3 and 2 are registered before the bare byid= answer. That answer gives
        // the empty list the test expects when next asks for id 4.
        AppServer server = new AppServer()
                .answer("byid=3&", "[{\"id\":3,\"story_title\":\"Three\",\"story\":\"Third.\",\"date\":\"d3\"}]")
                .answer("byid=2&", "[{\"id\":2,\"story_title\":\"Two\",\"story\":\"Second.\",\"date\":\"d2\",\"views\":5}]")
                .answer("byid=", "[]");
        ActivityDetail detail = detail(2);
        detail.btn_next.performClick();
        idleUntil(() -> "Three".contentEquals(detail.toolbar.getTitle()));
        assertEquals("Third.", detail.storyTV.get(2).getText().toString());
        // Story 3 has no views field, and the screen shows it as 0 views.
        assertEquals("0 views", detail.storyTV.get(1).getText().toString());

        // Idling before each click lets the previous load finish before next or previous is
        // pressed again.
        shadowOf(getMainLooper()).idle();
        detail.btn_next.performClick();
        // Next from story 3 asks for id 4. The empty answer must leave the current story, title
        // Three, in place and show a toast instead.
        server.request("byid=4&");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No more story", ShadowToast.getTextOfLatestToast());
        assertEquals("Three", detail.toolbar.getTitle());

        shadowOf(getMainLooper()).idle();
        detail.btn_previous.performClick();
        idleUntil(() -> "Two".contentEquals(detail.toolbar.getTitle()));
        assertEquals("5 views", detail.storyTV.get(1).getText().toString());
    }

    @Test
    public void favouriteAddsAndRemovesIdInCommaWrappedList() throws Exception {
        new AppServer();
        // Each case is the stored value, the id, the expected stored value and the expected icon.
        // An absent id is appended and the heart filled. A present id is cut out wherever it sits
        // (middle, first or last) and the heart left empty. In every case the list stays wrapped
        // in commas.
        String[][] cases = {
                {null, "12", ",12,", "on"}, {",3,", "12", ",3,12,", "on"}, {",3,12,7,", "12", ",3,7,", "off"},
                {",3,12,7,", "3", ",12,7,", "off"}, {",3,12,7,", "7", ",3,12,", "off"}};
        for (String[] c : cases) {
            // commit writes synchronously, so the screen built next reads this value.
            prefs().edit().putString("title", c[0]).commit();
            ActivityDetail detail = detail(Integer.parseInt(c[1]));
            detail.toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
            assertEquals(c[2], prefs().getString("title", null));
            int icon = c[3].equals("on") ? R.drawable.ic_favorite : R.drawable.ic_favorite_border;
            assertEquals(icon, shadowOf(detail.toolbar.getMenu().findItem(R.id.favorite).getIcon()).getCreatedFromResId());
        }
    }

    /**
     * Uses the same file and key that FavoriteSearchTest writes for the favourites screen, so both
     * tests agree on where favourites live.
     */
    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FAVPREFS", Context.MODE_PRIVATE);
    }

    @Test
    public void shareOpensChooserWithTitleTextAndStoreLink() throws Exception {
        new AppServer();
        ActivityDetail detail = detail(1);
        detail.toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // The share action starts a chooser, and the send intent it offers travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, then the story, then a fixed download line and the store link for
        // the package, each block separated by a blank line.
        assertEquals("The Fox\n\nOnce.\n\nDownload Stories\nhttps://play.google.com/store/apps/details?id=com.ralrinor.a016",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerFollowsAdTypeAndHidesWithoutFill() throws Exception {
        new AppServer();
        Config.AD_TYPE = "Admob";
        ActivityDetail admob = detail(1);
        View banner = admob.adContainerView.getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        // No ad loads in the test, so the banner stays hidden.
        assertEquals(View.GONE, banner.getVisibility());

        // The type is read when the screen is built, so only a fresh detail shows the other kind
        // of banner.
        Config.AD_TYPE = "Facebook";
        assertTrue(detail(1).adContainerView.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
