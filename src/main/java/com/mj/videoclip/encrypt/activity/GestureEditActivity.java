/*
 * Lets the user draw a new gesture password. initView appends a GestureLockView, built in code,
 * next to the title, and each finished stroke reaches onGesture, which stores the gesture and
 * closes the screen. GestureVerifyActivity inherits this setup and replaces onGesture.
 */
package com.mj.videoclip.encrypt.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mj.videoclip.R;
import com.mj.videoclip.encrypt.util.PublicSQLiteOpenHelper;
import com.mj.videoclip.encrypt.widget.GestureLockView;
import com.mj.videoclip.utils.WyFileUtil;
import com.yl.vlibrary.base.VBaseActivity;

public class GestureEditActivity extends VBaseActivity {
    protected TextView tvTitle;
    protected PublicSQLiteOpenHelper helper = new PublicSQLiteOpenHelper(this);

    @Override
    protected int intiLayout() {
        return R.layout.activity_to_encrypt;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        GestureLockView pad = new GestureLockView(this);
        pad.listener = this::onGesture;
        ((ViewGroup) tvTitle.getParent()).addView(pad);
    }

    @Override
    protected void initData() {
        tvTitle.setText("setting_upPwd".equals(getIntent().getStringExtra("type")) ? "修改手势密码" : "设置手势密码");
    }

    protected void onGesture(String pwd) {
        // Any non-empty stroke is accepted at once. insertGestureInfo deletes earlier rows first,
        // so the table keeps only this password.
        helper.insertGestureInfo(helper.getWritableDatabase(), pwd, "8");
        WyFileUtil.setFilePwd(pwd);
        finish();
    }

    @Override
    protected void onDestroy() {
        helper.close();
        super.onDestroy();
    }
}
