/*
 * Reuses the recursive file scan, listing audio files by extension instead of videos.
 */
package com.mj.videoclip.video.activity;

public class Activity_MusicScan extends Clip_A_VideoSacn {
    @Override
    protected String suffixes() {
        return "mp3|aac|m4a|wav|flac|ogg";
    }
}
