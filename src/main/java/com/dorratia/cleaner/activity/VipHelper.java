/*
 * Back handling that finishes whatever activity AppContext reports as topmost.
 */
package com.dorratia.cleaner.activity;

import app.activity.AppContext;

public class VipHelper {
    public static void handleBackPress() {
        AppContext.instance.getTopActivity().finish();
    }
}
