package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the analytics SDK: sends nothing. */
public class MobclickAgent {
    public static void onEvent(Context context, String event) {
    }
}
