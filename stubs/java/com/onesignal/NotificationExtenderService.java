// Stand-in for the OneSignal 3 SDK (not served here). The service that the app declares receives
// each push as a JSON string in the intent extra "payload" (fields title, body, bigPicture,
// launchURL, additionalData) and hands it to onNotificationProcessing on a worker thread, as the
// SDK does.
package com.onesignal;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends IntentService {
    public static final String EXTRA_PAYLOAD = "payload";

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYLOAD);
        if (json == null) {
            return;
        }
        try {
            onNotificationProcessing(new OSNotificationReceivedResult(new OSNotificationPayload(new JSONObject(json))));
        } catch (JSONException e) {
            Log.e("OneSignal", "payload is not JSON: " + json, e);
        }
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);
}
