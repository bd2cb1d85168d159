/*
 * Covers the favourites screen, which loads the stories whose ids are kept in FAVPREFS under
 * title, and the toolbar search that filters the stories and favourites lists by title.
 * setFavourites and search are shared helpers, and StoryFragmentTest uses search too. The
 * favourites test reuses one activity controller, so pausing and resuming it makes the same screen
 * read the stored ids again.
 */
package com.ralrinor.a016.fragments;

import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.openFromDrawer;
import static com.ralrinor.a016.AppServer.rows;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoriteSearchTest {

    /**
     * Stores ids in the comma-wrapped form the detail screen writes, such as ,1,2,. Passing null
     * removes the key.
     */
    static void setFavourites(String ids) {
        RuntimeEnvironment.getApplication().getSharedPreferences("FAVPREFS", Context.MODE_PRIVATE).edit().putString("title", ids).commit();
    }

    /**
     * Passing false sets the query text without submitting it, so the test relies on the list
     * filtering as the text changes.
     */
    static void search(MainActivity main, String query) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    @Test
    public void favouritesListStoredIdsShowEmptyViewWhenNoneLeftAndReloadOnResume() throws Exception {
        // The stored ,1,2, goes out whole and URL-encoded, with each comma as %2C, so the answer
        // key is byid=%2C1%2C2%2C&.
        AppServer server = new AppServer().answer("byid=%2C1%2C2%2C&", AppServer.STORIES);
        setFavourites(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = openFromDrawer(controller, R.id.nav_favorite);
        assertEquals("Favourites", main.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyList).getVisibility());
        // Searching while nothing is listed must not throw, or the test fails here.
        search(main, "fox");

        setFavourites(",1,2,");
        // Pausing and resuming the same activity is what makes the screen read the new ids; no new
        // activity is built.
        controller.pause().resume();
        server.request("byid=%2C1%2C2%2C&");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("The Fox", "The Crow"), rows(list, R.id.storyTitle));
        assertEquals(View.GONE, main.findViewById(R.id.emptyList).getVisibility());

        // A lone comma holds no id, and the screen must show the empty view and hide the list.
        setFavourites(",");
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyList).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchFiltersShownStoriesByTitleOnStoriesAndFavourites() throws Exception {
        new AppServer().answer("apicall=story", AppServer.STORIES);
        setFavourites(",1,2,");
        // The same checks run on both screens: the story list from apicall=story, and the
        // favourites from the ids set above. Each is expected to hold two rows.
        for (int screen : new int[] {R.id.nav_story, R.id.nav_favorite}) {
            MainActivity main = openFromDrawer(screen);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            // Waiting for both rows makes the filter run on the loaded list, not on an empty
            // adapter.
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            // The upper-case query still keeps The Fox, so the test expects matching to ignore
            // case.
            search(main, "FOX");
            idleUntil(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(Collections.singletonList("The Fox"), rows(list, R.id.storyTitle));
        }
    }
}
