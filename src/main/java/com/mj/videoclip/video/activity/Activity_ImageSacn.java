/*
 * Reuses the recursive file scan, listing image files by extension instead of videos.
 */
package com.mj.videoclip.video.activity;

public class Activity_ImageSacn extends Clip_A_VideoSacn {
    @Override
    protected String suffixes() {
        return "jpg|jpeg|png|gif|bmp|webp";
    }
}
