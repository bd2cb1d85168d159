// Stand-in for the OneSignal 3 SDK (not served here): the parts of a push that the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public String bigPicture;
    public String launchURL;
    public JSONObject additionalData;

    /** Reads a payload from JSON with these same field names; absent fields stay null. */
    OSNotificationPayload(JSONObject json) {
        title = json.optString("title", null);
        body = json.optString("body", null);
        bigPicture = json.optString("bigPicture", null);
        launchURL = json.optString("launchURL", null);
        additionalData = json.optJSONObject("additionalData");
    }
}
