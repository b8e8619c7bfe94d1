package com.yl.vlibrary.ad;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the ad service: shows no ad. */
public class Ad_Feed_Utils {
    public void show_ad(Activity activity, ViewGroup container, String tag, int size) {
    }

    public static void cancelTag(String tag) {
    }
}
