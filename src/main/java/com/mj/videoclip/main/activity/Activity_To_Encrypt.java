/*
 * Asks for storage permission on entry, then sends the user on to a gesture password screen and
 * closes itself. initData picks the rationale text from the "type" extra and requests the
 * permission. Once the base class reports the result, toEncrypt reads the same extra again to
 * choose between the change-password path (updatePwd) and the open-encryption path (lookEncrypt).
 * Both paths open the gesture database and may copy a password from WyFileUtil into it. Each then
 * starts either the verify or the edit screen.
 */
package com.mj.videoclip.main.activity;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mj.videoclip.R;
import com.mj.videoclip.encrypt.activity.GestureEditActivity;
import com.mj.videoclip.encrypt.activity.GestureVerifyActivity;
import com.mj.videoclip.encrypt.util.PublicSQLiteOpenHelper;
import com.mj.videoclip.utils.WyFileUtil;
import com.yl.vlibrary.base.VBaseActivity;

public class Activity_To_Encrypt extends VBaseActivity {
    private TextView tvTitle;

    @Override
    protected int intiLayout() {
        return R.layout.activity_to_encrypt;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("密码验证");
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        // The extra is compared by calling equals on the constant, so a missing extra (null) gets
        // the general encryption message instead of throwing.
        String tip = "setting_upPwd".equals(getIntent().getStringExtra("type")) ?
                "修改密码功能，需要优先读取本地已设置密码，该功能需要读取本地文件，请同意权限申请" : "为了您的数据安全，文件加密功能需要读取您的本地存储权限，用于存储密码，和读取本地文件，请同意授权。";
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, true, false, tip);
    }

    @Override
    protected void onPermissionsResult(int requestCode) {
        super.onPermissionsResult(requestCode);
        // Runs whatever the request code is; 1001 is the only code this activity sends.
        toEncrypt();
    }

    private void toEncrypt() {
        if ("setting_upPwd".equals(getIntent().getStringExtra("type"))) {
            updatePwd();
        } else {
            lookEncrypt();
        }
        // Finishing right after starting the next screen keeps this activity off the back stack,
        // so pressing back there does not return here.
        finish();
    }

    private void lookEncrypt() {
        PublicSQLiteOpenHelper helper = new PublicSQLiteOpenHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        // When queryGestureTableCount returns true, the verify screen opens directly. Otherwise a
        // non-empty password from WyFileUtil is first inserted into the table, and only with no
        // password at all does the edit screen open.
        if (helper.queryGestureTableCount(db)) {
            startActivity(new Intent(this, GestureVerifyActivity.class));
        } else {
            if (!TextUtils.isEmpty(WyFileUtil.getFilePwd(this))) {
                helper.insertGestureInfo(db, WyFileUtil.getFilePwd(this), "8");
                startActivity(new Intent(this, GestureVerifyActivity.class));
            } else {
                Intent mIntent = new Intent(this, GestureEditActivity.class);
                mIntent.putExtra("type", "home");
                startActivity(mIntent);
            }
        }
        helper.close();
    }

    /**
     * Same branching as lookEncrypt, but every screen it opens gets "setting_upPwd" as its type,
     * including the edit screen used when no password is found in either place.
     */
    private void updatePwd() {
        PublicSQLiteOpenHelper helper = new PublicSQLiteOpenHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (helper.queryGestureTableCount(db)) {
            Intent mIntent = new Intent(this, GestureVerifyActivity.class);
            mIntent.putExtra("type", "setting_upPwd");
            startActivity(mIntent);
        } else {
            if (!TextUtils.isEmpty(WyFileUtil.getFilePwd(this))) {
                helper.insertGestureInfo(db, WyFileUtil.getFilePwd(this), "8");
                Intent mIntent = new Intent(this, GestureVerifyActivity.class);
                mIntent.putExtra("type", "setting_upPwd");
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(this, GestureEditActivity.class);
                mIntent.putExtra("type", "setting_upPwd");
                startActivity(mIntent);
            }
        }
        // The helper is closed after startActivity; the started screen is not given this helper.
        helper.close();
    }
}
