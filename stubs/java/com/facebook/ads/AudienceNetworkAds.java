// Stand-in for Facebook Audience Network (not served here): nothing to set up, no ad is ever shown.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
