/*
 * Drives the app through Robolectric. One test opens every screen reachable from the home banner
 * and buttons and checks each scan list; the other walks the password set, change and verify flow
 * through the gesture pad.
 */
package com.mj.videoclip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.mj.videoclip.encrypt.activity.*;
import com.mj.videoclip.encrypt.widget.GestureLockView;
import com.mj.videoclip.main.activity.*;
import com.mj.videoclip.utils.WyFileUtil;
import com.youth.banner.Banner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Grants storage access first, then builds the activity with the given type extra and runs it
     * through its lifecycle.
     */
    static Activity start(Class<? extends Activity> screen, String type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        return Robolectric.buildActivity(screen, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * getNextStartedActivity pops the oldest intent, so each call checks the next screen launched,
     * by class-name suffix and type extra.
     */
    static void next(Activity activity, String screen, String type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(screen));
        assertEquals(type, next.getStringExtra("type"));
    }

    /**
     * Fakes a stroke: one ACTION_MOVE (action 2) per dot, then ACTION_UP (action 1) at the last
     * dot. Dots 0, 1, 2 give three moves and an up, drawing 012.
     */
    static String draw(Activity screen, int... dots) {
        TextView title = screen.findViewById(R.id.tv_title);
        GestureLockView pad = (GestureLockView) ((ViewGroup) title.getParent()).getChildAt(2);
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, i < dots.length ? 2 : 1, pad.center(dot % 3), pad.center(dot / 3), 0));
        }
        return title.getText().toString();
    }

    @Test
    public void launcherTabOpensScreensFromBannerAndButtons() throws Exception {
        // Creates one video in a subfolder, one music file with an upper-case name and one image,
        // so each scan screen should find exactly one file.
        File root = Environment.getExternalStorageDirectory();
        new File(root, "a").mkdirs();
        String[] files = {"a/b.mp4", "c.MP3", "d.jpg"};
        for (String name : files) new File(root, name).createNewFile();
        Activity home = start(MainActivity.class, null);
        Banner banner = home.findViewById(R.id.banner);
        for (String item : new String[]{"GestureEditActivity home", "Activity_ImageSacn photo"}) {
            ShadowLooper.idleMainLooper();
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
            next(home, item.split(" ")[0], item.split(" ")[1]);
            // Jumps without animation, so the next pass clicks the page expected to open the photo
            // scan.
            banner.setCurrentItem(2, false);
        }
        int[] buttons = {R.id.iv_local_video, R.id.iv_local_music, R.id.iv_local_photo};
        for (int i = 0; i < 3; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(i == 2 ? "photo" : null, next.getStringExtra("type"));
            var screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ListView list = Robolectric.buildActivity(screen, next).setup().get().findViewById(android.R.id.list);
            assertEquals(1, list.getCount());
            assertTrue(list.getItemAtPosition(0).toString().endsWith(files[i]));
        }
    }

    @Test
    public void passwordIsSetFoundChangedAndVerified() {
        // Without the permission, the encrypt screen toasts its notice; the intent it starts
        // meanwhile is discarded.
        Activity screen = Robolectric.buildActivity(Activity_To_Encrypt.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("为了您的数据安全"));
        shadowOf(screen).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Simulates the grant arriving for request code 1001, after which the edit screen is
        // expected with type home.
        screen.onRequestPermissionsResult(1001, new String[]{WRITE}, new int[]{0});
        next(screen, "GestureEditActivity", "home");
        WyFileUtil.setFilePwd("0124");
        // With a password set, opening the encrypt screen must route to verification instead.
        next(start(Activity_To_Encrypt.class, "setting_upPwd"), "GestureVerifyActivity", "setting_upPwd");
        Activity verify = start(GestureVerifyActivity.class, "setting_upPwd");
        // 012 is rejected and 0124 accepted, and the accepted stroke opens the edit screen to
        // change the password.
        assertEquals("手势密码错误，请重试", draw(verify, 0, 1, 2));
        draw(verify, 0, 1, 2, 4);
        next(verify, "GestureEditActivity", "setting_upPwd");
        // Drawing 0125 on the edit screen rewrites the password file.
        draw(start(GestureEditActivity.class, "setting_upPwd"), 0, 1, 2, 5);
        assertEquals("0125", WyFileUtil.getFilePwd(null));
        next(start(Activity_To_Encrypt.class, null), "GestureVerifyActivity", null);
        // The title stays unchanged, meaning 0125 is now accepted.
        assertEquals("请绘制手势密码", draw(start(GestureVerifyActivity.class, null), 0, 1, 2, 5));
    }
}
