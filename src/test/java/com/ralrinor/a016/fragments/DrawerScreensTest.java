/*
 * Opens the About and Privacy screens from the navigation drawer and checks their titles and text.
 * It also checks that the About cards start a dialer intent and a mail chooser for the phone
 * number and address held in the app's strings.
 */
package com.ralrinor.a016.fragments;

import static android.os.Looper.getMainLooper;
import static com.ralrinor.a016.AppServer.openFromDrawer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralrinor.a016.AppServer;
import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void aboutShowsVersionAndCallsAndMails() throws Exception {
        new AppServer();
        MainActivity main = openFromDrawer(R.id.nav_about);
        assertEquals("About", main.getSupportActionBar().getTitle());
        assertEquals("Version 3", ((TextView) main.findViewById(R.id.textView_about_version)).getText().toString());

        main.findViewById(R.id.call_card).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL only opens the dialer with the tel: number filled in, so the test can read
        // the intent without any call being placed.
        assertEquals("tel:" + main.getString(R.string.app_phone), call.getDataString());

        // The first idle clears work left by the call card before the mail card is tapped. The
        // second runs whatever that click posted before the started activity is read.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.email_card).performClick();
        shadowOf(getMainLooper()).idle();
        // The mail card starts a chooser, so the mailto intent is read from its EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + main.getString(R.string.app_email), mail.getDataString());
    }

    @Test
    public void privacyShowsPolicy() throws Exception {
        new AppServer();
        MainActivity main = openFromDrawer(R.id.nav_privacy);
        assertEquals("Privacy Policy", main.getSupportActionBar().getTitle());
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) main.findViewById(R.id.tv_pp)).getText().toString());
    }
}
