/*
 * Checks two screens. The home screen fills three lists from three server calls. On the category
 * screen, tapping a category replaces the list with that category's stories, and back returns to
 * the categories. Categories are answered id 3 before id 1 and expected in that same order, so the
 * screens keep the order the server sends.
 */
package com.ralrinor.a016.fragments;

import static android.os.Looper.getMainLooper;
import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.openFromDrawer;
import static com.ralrinor.a016.AppServer.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {
    static final String CATEGORIES = "[{\"id\":3,\"category_name\":\"Legends\"},{\"id\":1,\"category_name\":\"Fables\"}]";

    @Test
    public void homeShowsBannerLatestCategoriesAndLatestStories() throws Exception {
        // Home makes three calls: a banner call (banner=1), a category call limited to 5 and a
        // story call limited to 10. Each key includes these parameters, so the three answers are
        // told apart.
        new AppServer()
                .answer("apicall=story&banner=1&", "[{\"id\":9,\"story_title\":\"Banner\"}]")
                .answer("apicall=category&limit=5&", CATEGORIES)
                .answer("apicall=story&limit=10&", AppServer.STORIES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView banner = main.findViewById(R.id.bannerRecyclerView);
        RecyclerView categories = main.findViewById(R.id.categoryRecyclerView);
        RecyclerView latest = main.findViewById(R.id.recyclerView);
        // The three lists load separately, so the test waits until each one has an adapter.
        idleUntil(() -> banner.getAdapter() != null && categories.getAdapter() != null && latest.getAdapter() != null);

        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertEquals(Collections.singletonList("Banner"), rows(banner, R.id.storyTitle));
        assertEquals(Arrays.asList("Legends", "Fables"), rows(categories, R.id.categoryName));
        assertEquals(Arrays.asList("The Fox", "The Crow"), rows(latest, R.id.storyTitle));
    }

    @Test
    public void tappedCategoryListsItsStoriesAndBackReturns() throws Exception {
        new AppServer()
                .answer("apicall=category&key", CATEGORIES)
                .answer("getStoryByCat=3&", AppServer.STORIES);
        MainActivity main = openFromDrawer(R.id.nav_category);
        // A one-element array lets the lambdas store the RecyclerView they find, since the list is
        // looked up again after each change of screen.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> (list[0] = main.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("Categories", main.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Legends", "Fables"), rows(list[0], R.id.categoryName));

        // Legends is the first row and has id 3, so the tap asks for getStoryByCat=3 and the title
        // becomes the category name.
        list[0].getChildAt(0).performClick();
        // Waiting for a StoryAdapter tells the stories list apart from the category list found
        // under the same view id.
        idleUntil(() -> (list[0] = main.findViewById(R.id.recyclerView)).getAdapter() instanceof com.ralrinor.a016.adapters.StoryAdapter);
        assertEquals("Legends", main.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("The Fox", "The Crow"), rows(list[0], R.id.storyTitle));

        // Back must restore the categories screen together with its title.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals("Categories", main.getSupportActionBar().getTitle());
    }
}
