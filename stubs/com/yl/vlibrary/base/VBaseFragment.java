package com.yl.vlibrary.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Working replacement for the outside library's base fragment. */
public abstract class VBaseFragment extends Fragment {
    public abstract int getLayoutResId();

    public abstract void initData(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        initData(view);
        return view;
    }

    protected void requestPermission(String[] permissions, int requestCode, boolean showTip, String tip) {
        if (VBaseActivity.granted(getActivity(), permissions, showTip ? tip : null)) onPermissionsResult(requestCode);
        else requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (VBaseActivity.granted(getActivity(), permissions, null)) onPermissionsResult(requestCode);
    }

    protected void onPermissionsResult(int requestCode) {
    }
}
