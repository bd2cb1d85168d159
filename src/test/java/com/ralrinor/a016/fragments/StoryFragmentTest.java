/*
 * Checks that the story screen shows its error view when the story call gets no list. Once the
 * server answers, the Retry button loads the list and hides the error again.
 */
package com.ralrinor.a016.fragments;

import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.openFromDrawer;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryFragmentTest {

    @Test
    public void serverErrorShowsErrorViewAndRetryReloads() throws Exception {
        // No answer is registered for apicall=story yet, and the test expects this first load to
        // end in the error view.
        AppServer server = new AppServer();
        MainActivity main = openFromDrawer(R.id.nav_story);
        View error = main.findViewById(R.id.no_internet);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.try_again), ((android.widget.TextView) main.findViewById(R.id.txtErorMsg)).getText().toString());
        // Searching while the error view shows must not throw.
        FavoriteSearchTest.search(main, "fox");

        // The answer is added to the same server after the failure, so only the retry can pick it
        // up.
        server.answer("apicall=story", AppServer.STORIES);
        main.findViewById(R.id.Retrybtn).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, error.getVisibility());
    }
}
