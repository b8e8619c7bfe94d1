/*
 * Holds one banner image resource. getTestData returns an unmodifiable two-item list, with the
 * encrypt banner first and the photo banner second.
 */
package com.mj.videoclip.main.bean;

import com.mj.videoclip.R;

import java.util.List;

public class VideoClipDataBean {
    public final int imageRes;

    public VideoClipDataBean(int imageRes) {
        this.imageRes = imageRes;
    }

    public static List<VideoClipDataBean> getTestData() {
        return List.of(new VideoClipDataBean(R.drawable.banner_encrypt), new VideoClipDataBean(R.drawable.banner_photo));
    }
}
