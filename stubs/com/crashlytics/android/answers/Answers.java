// Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers): writes each event to the log (tag "Answers").
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    public static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.name + " " + event.attributes);
    }
}
