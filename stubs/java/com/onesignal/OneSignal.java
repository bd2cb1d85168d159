// Stand-in for the OneSignal 3 SDK (not served here). There is no push server: a payload reaches
// the app through NotificationExtenderService (see the README).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static OSInFocusDisplayOption inFocusDisplayType = OSInFocusDisplayOption.InAppAlert;

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public void init() {
            inFocusDisplayType = displayOption;
        }
    }
}
