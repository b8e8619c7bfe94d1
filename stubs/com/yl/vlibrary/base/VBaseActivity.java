package com.yl.vlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Arrays;

/** Working replacement for the outside library's base activity. */
public abstract class VBaseActivity extends Activity {
    private boolean finishOnDenied;

    protected abstract int intiLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initView();
        initData();
    }

    static boolean granted(Context context, String[] permissions, String tip) {
        boolean granted = Arrays.stream(permissions).allMatch(p -> context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED);
        if (!granted && tip != null) Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
        return granted;
    }

    protected void requestPermission(String[] permissions, int requestCode, boolean showTip, boolean finishOnDenied, String tip) {
        this.finishOnDenied = finishOnDenied;
        if (granted(this, permissions, showTip ? tip : null)) onPermissionsResult(requestCode);
        else requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (granted(this, permissions, null)) onPermissionsResult(requestCode);
        else if (finishOnDenied) finish();
    }

    protected void onPermissionsResult(int requestCode) {
    }
}
