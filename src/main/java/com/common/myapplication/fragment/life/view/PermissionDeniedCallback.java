/*
 * Supplies the rationale step for LifeFragment's storage request through a single static instance;
 * showRationale only calls executor.execute(), so the library goes straight on with its request.
 */
package com.common.myapplication.fragment.life.view;

import android.content.Context;

import java.util.List;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * Continues the permission request without showing a rationale.
 */
public final class PermissionDeniedCallback<T> implements Rationale<List<String>> {
    public static final PermissionDeniedCallback instance = new PermissionDeniedCallback<>();

    @Override
    public final void showRationale(Context context, List<String> permissionList, RequestExecutor executor) {
        executor.execute();
    }
}
