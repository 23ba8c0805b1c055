/* Stand-in for the push service's entry point (com.urbanairship is not served here): takeOff makes a fresh instance. */
package com.urbanairship;

import android.app.Application;

import com.urbanairship.richpush.RichPushManager;

public class UAirship {
    private static UAirship shared;

    private final RichPushManager richPushManager = new RichPushManager();

    public static void takeOff(Application application) {
        shared = new UAirship();
    }

    public static UAirship shared() {
        return shared;
    }

    public RichPushManager getRichPushManager() {
        return richPushManager;
    }
}
