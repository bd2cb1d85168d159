/*
 * Starts the app from SplashActivity and checks that the ad settings from the server land in
 * Config before the main screen shows the story list under the Home title.
 */
package com.ralrinor.a016.activities;

import static com.ralrinor.a016.AppServer.follow;
import static com.ralrinor.a016.AppServer.idleUntil;
import static com.ralrinor.a016.AppServer.rows;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.utils.Config;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherAppliesAdSettingsThenShowsStories() throws Exception {
        // Two settings rows are answered. The asserted values, including inter_clicks 2 rather
        // than 9, show that only the first row is applied.
        new AppServer()
                .answer("apicall=AdsSetting", "[{\"id\":1,\"inter_clicks\":2,\"admob_small_bannner_id\":\"b1\",\"admob_inter_id\":\"i1\","
                        + "\"ad_type\":\"Facebook\",\"fb_small_banner_id\":\"fb1\",\"fb_inter_id\":\"fi1\"},{\"id\":2,\"inter_clicks\":9}]")
                .answer("apicall=story", AppServer.STORIES);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow moves from the splash screen to the MainActivity that it starts.
        MainActivity main = follow(splash, MainActivity.class);

        assertEquals("Facebook", Config.AD_TYPE);
        assertEquals("b1", Config.ADMOB_SMALL_BANNER_AD_ID);
        assertEquals("fi1", Config.FB_INTER_AD_ID);
        assertEquals(2, Config.SHOW_INTER_ON_CLICKS);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("The Fox", "The Crow"), rows(list, R.id.storyTitle));
        assertEquals("Home", main.getSupportActionBar().getTitle());
    }
}
