package com.ralrinor.a016.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrinor.a016.BuildConfig;
import com.ralrinor.a016.api.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: the server API, the network state and the action bar.
 */
public class Methods {

    /**
     * The system property that points the app at another server than BuildConfig.SERVER_URL, such
     * as one on this machine.
     */
    public static final String SERVER_URL_PROPERTY = "a016.server.url";

    /**
     * Callbacks run on the main thread, as they do on a device, so they may touch views.
     */
    public static Api getApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_PROPERTY, BuildConfig.SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The support action bar of the activity that hosts the calling fragment.
     */
    public static ActionBar getActionBar(Context context) {
        return ((AppCompatActivity) context).getSupportActionBar();
    }
}
