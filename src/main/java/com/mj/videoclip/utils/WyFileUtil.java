/*
 * Keeps a copy of the password as plain text in VideoClip/.pwd under the external storage root.
 * Reading yields an empty string on any failure, such as a missing file; writing creates the
 * folder first and only prints errors.
 */
package com.mj.videoclip.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

public class WyFileUtil {
    public static String getFilePwd(Context context) {
        try {
            return new String(Files.readAllBytes(pwdFile().toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    public static void setFilePwd(String pwd) {
        try {
            pwdFile().getParentFile().mkdirs();
            Files.write(pwdFile().toPath(), pwd.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File pwdFile() {
        return new File(Environment.getExternalStorageDirectory(), "VideoClip/.pwd");
    }
}
