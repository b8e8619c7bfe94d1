/*
 * Lists the paths of video files found anywhere under external storage. initData walks the tree
 * synchronously into files, then shows them with a plain ArrayAdapter and toasts when nothing
 * matched. Subclasses change only suffixes().
 */
package com.mj.videoclip.video.activity;

import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.yl.vlibrary.base.VBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Clip_A_VideoSacn extends VBaseActivity {
    private final List<String> files = new ArrayList<>();

    @Override
    protected int intiLayout() {
        return android.R.layout.list_content;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        scan(Environment.getExternalStorageDirectory());
        ((ListView) findViewById(android.R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
        if (files.isEmpty()) Toast.makeText(this, "没有找到文件", Toast.LENGTH_LONG).show();
    }

    protected String suffixes() {
        return "mp4|3gp|mkv|avi|mov";
    }

    private void scan(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for unreadable folders, which are skipped.
        if (children == null) return;
        for (File file : children) {
            // Names are lowercased before matching, so c.MP3 matches mp3. The .+ needs at least
            // one character before the dot, so a bare .mp4 does not match.
            if (file.isDirectory()) scan(file);
            else if (file.getName().toLowerCase().matches(".+\\.(" + suffixes() + ")")) files.add(file.getPath());
        }
    }
}
