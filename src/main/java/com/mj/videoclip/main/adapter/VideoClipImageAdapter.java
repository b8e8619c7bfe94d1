/*
 * Feeds the banner pages: each page's image view shows the drawable resource held by its
 * VideoClipDataBean, whatever its position.
 */
package com.mj.videoclip.main.adapter;

import com.mj.videoclip.main.bean.VideoClipDataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class VideoClipImageAdapter extends BannerImageAdapter<VideoClipDataBean> {
    public VideoClipImageAdapter(List<VideoClipDataBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, VideoClipDataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }
}
