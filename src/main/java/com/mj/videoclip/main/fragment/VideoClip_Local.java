/*
 * Home fragment with three local-media icons, a clickable banner and a feed ad container. Each
 * icon or banner click asks for storage permission with its own request code, and
 * onPermissionsResult maps that code back to a destination screen, so onClick, toBannerPage and
 * that switch must change together. onResume logs an analytics event, resets the banner and shows
 * a feed ad under the "home" tag, which onPause cancels. The encryption path repeats the
 * gesture-database routing of Activity_To_Encrypt and passes type "home" to the edit screen.
 */
package com.mj.videoclip.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mj.videoclip.R;
import com.mj.videoclip.encrypt.activity.GestureEditActivity;
import com.mj.videoclip.encrypt.activity.GestureVerifyActivity;
import com.mj.videoclip.encrypt.util.PublicSQLiteOpenHelper;
import com.mj.videoclip.main.adapter.VideoClipImageAdapter;
import com.mj.videoclip.main.bean.VideoClipDataBean;
import com.mj.videoclip.utils.WyFileUtil;
import com.mj.videoclip.video.activity.Activity_ImageSacn;
import com.mj.videoclip.video.activity.Activity_MusicScan;
import com.mj.videoclip.video.activity.Clip_A_VideoSacn;
import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.base.VBaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public class VideoClip_Local extends VBaseFragment implements View.OnClickListener {
    ImageView ivLocalVideo, ivLocalMusic, ivLocalPhoto;
    Banner banner;
    FrameLayout mFeedContainer;
    /**
     * Holds the last clicked banner position. toBannerPage reads it to pick the request code.
     */
    int type = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.videoclip_local;
    }

    private void initView(View view) {
        ivLocalVideo = view.findViewById(R.id.iv_local_video);
        ivLocalVideo.setOnClickListener(this::onClick);
        ivLocalMusic = view.findViewById(R.id.iv_local_music);
        ivLocalMusic.setOnClickListener(this::onClick);
        ivLocalPhoto = view.findViewById(R.id.iv_local_photo);
        ivLocalPhoto.setOnClickListener(this::onClick);
        banner = view.findViewById(R.id.banner);
        // Filled by Ad_Feed_Utils in onResume on every resume.
        mFeedContainer = view.findViewById(R.id.m_feed_container);
    }

    @Override
    public void initData(View view) {
        // The fields are only bound here, so initView must run before the banner calls below.
        initView(view);
        // The item order here must match the positions in toBannerPage: 0 is encryption and 1 is photos.
        banner.setAdapter(new VideoClipImageAdapter(VideoClipDataBean.getTestData()));
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Stored in the field first because toBannerPage takes no argument and reads type
                // instead.
                type = position;
                toBannerPage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only when the fragment first appears.
        MobclickAgent.onEvent(getActivity(), "feed_home");
        // 确保轮播图每次都从第一张开始显示
        banner.setCurrentItem(banner.getStartPosition());
        // A new Ad_Feed_Utils is created on each resume. The "home" tag is the same string passed
        // to cancelTag in onPause, so the two must stay equal.
        new Ad_Feed_Utils().show_ad(getActivity(), mFeedContainer, "home", 28);
    }

    @Override
    public void onPause() {
        super.onPause();
        Ad_Feed_Utils.cancelTag("home");
    }

    @Override
    public void onClick(View view) {
        // Views other than the three icons fall through every branch and do nothing.
        int id = view.getId();
        if (id == R.id.iv_local_video) {
            // Codes 1001, 1002 and 1003 lead to toVideo, toMusic and toPhoto in
            // onPermissionsResult.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, true, "为了扫描您的本地视频文件，我们需要您的文件管理权限");
        } else if (id == R.id.iv_local_music) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002, true, "为了扫描您的本地音频文件，我们需要您的文件管理权限");
        } else if (id == R.id.iv_local_photo) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003, true, "为了扫描您的本地图片文件，我们需要您的文件管理权限");
        }
    }

    @Override
    protected void onPermissionsResult(int requestCode) {
        super.onPermissionsResult(requestCode);
        // Codes must match those sent from onClick and toBannerPage. 1003 and 1010 both open photos, and
        // unlisted codes are ignored.
        switch (requestCode) {
            case 1001:
                toVideo();
                break;
            case 1002:
                toMusic();
                break;
            case 1003:
            case 1010:
                toPhoto();
                break;
            case 1009:
                toEncrypt();
                break;
        }
    }

    // 轮播图点击：第一页进入加密，第二页进入图片
    private void toBannerPage() {
        // Positions other than 0 and 1 request nothing, so any further banner item would do
        // nothing when clicked.
        switch (type) {
            case 0:
                // 1009 is handled as toEncrypt in onPermissionsResult; case 1 uses 1010, which
                // opens photos.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009, true, "为了保存和读取本地密钥文件，我们需要您的存储权限");
                break;
            case 1:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1010, true, "为了保存和读取本地密钥文件，我们需要您的存储权限");
                break;
        }
    }

    private void toVideo() {
        startActivity(new Intent(getActivity(), Clip_A_VideoSacn.class));
    }

    private void toMusic() {
        startActivity(new Intent(getActivity(), Activity_MusicScan.class));
    }

    private void toPhoto() {
        Intent mIntent = new Intent(getActivity(), Activity_ImageSacn.class);
        // Both the photo icon (1003) and the second banner item (1010) reach this screen with type
        // "photo".
        mIntent.putExtra("type", "photo");
        startActivity(mIntent);
    }

    /**
     * If queryGestureTableCount returns true, the verify screen opens. Otherwise a non-empty
     * password from WyFileUtil is inserted with "8" before verify opens, and with no password the
     * edit screen opens with type "home". Unlike Activity_To_Encrypt, nothing is finished
     * afterwards, so the user can come back to this fragment.
     */
    private void toEncrypt() {
        PublicSQLiteOpenHelper helper = new PublicSQLiteOpenHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        if (helper.queryGestureTableCount(db)) {
            startActivity(new Intent(getActivity(), GestureVerifyActivity.class));
        } else {
            if (!TextUtils.isEmpty(WyFileUtil.getFilePwd(getActivity()))) {
                // getFilePwd is called again here rather than reusing the value checked just
                // above.
                helper.insertGestureInfo(db, WyFileUtil.getFilePwd(getActivity()), "8");
                startActivity(new Intent(getActivity(), GestureVerifyActivity.class));
            } else {
                Intent mIntent = new Intent(getActivity(), GestureEditActivity.class);
                mIntent.putExtra("type", "home");
                startActivity(mIntent);
            }
        }
        // The helper is closed after startActivity returns, on every branch.
        helper.close();
    }
}
