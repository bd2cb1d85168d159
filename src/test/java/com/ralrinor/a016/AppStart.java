package com.ralrinor.a016;

import static android.os.Looper.getMainLooper;
import static com.ralrinor.a016.AppServer.deliver;
import static com.ralrinor.a016.AppServer.follow;
import static com.ralrinor.a016.AppServer.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.ralrinor.a016.activities.MainActivity;
import com.ralrinor.a016.activities.SplashActivity;
import com.ralrinor.a016.utils.Methods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command, not part of the normal test run: the server stand-in on this machine
 * with its data, the app pointed at it and started from its launcher under Robolectric, its host;
 * then prints what the main screen shows. With -Dpush=JSON it first delivers that push payload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0);
        System.setProperty(Methods.SERVER_URL_PROPERTY, server.url());
        try {
            String push = System.getProperty("push");
            if (push != null) {
                Notification notification = deliver(push);
                System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
            }
            MainActivity main = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
            View screen = main.findViewById(R.id.container);
            idleUntil(() -> loaded(screen));
            screen.requestLayout();
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + main.getSupportActionBar().getTitle());
            print(screen);
        } finally {
            server.stop();
        }
    }

    /** Every list that is shown has its items, and no loading view is left. */
    private static boolean loaded(View view) {
        if (!view.isShown()) {
            return true;
        }
        if (view.getId() == R.id.item_story_shimmer) {
            return false;
        }
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getAdapter() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!loaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
