/*
 * Verifies a drawn gesture against the stored one, reusing the editor's drawing; on a match it
 * closes, first opening the editor when launched with type "setting_upPwd".
 */
package com.mj.videoclip.encrypt.activity;

import android.content.Intent;
import android.widget.Toast;

public class GestureVerifyActivity extends GestureEditActivity {
    @Override
    protected void initData() {
        tvTitle.setText("请绘制手势密码");
    }

    @Override
    protected void onGesture(String pwd) {
        if (!pwd.equals(helper.queryGesturePwd(helper.getWritableDatabase()))) {
            tvTitle.setText("手势密码错误，请重试");
            // A mismatch keeps this screen open for another attempt.
            return;
        }
        Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show();
        // The literal comes first, so a missing "type" extra gives false instead of throwing.
        if ("setting_upPwd".equals(getIntent().getStringExtra("type"))) {
            Intent mIntent = new Intent(this, GestureEditActivity.class);
            mIntent.putExtra("type", "setting_upPwd");
            startActivity(mIntent);
        }
        finish();
    }
}
