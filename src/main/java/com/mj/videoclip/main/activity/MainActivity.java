/*
 * Shows the home screen by adding a VideoClip_Local fragment over the whole content area when the
 * activity is created.
 */
package com.mj.videoclip.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mj.videoclip.main.fragment.VideoClip_Local;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().add(android.R.id.content, new VideoClip_Local()).commit();
    }
}
