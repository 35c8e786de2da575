/*
 * Base fragment holding a shared loading dialog tied to the host activity, a login token read from
 * CacheStore in onCreate, and a per-id cache of views found under the fragment's root view. Show
 * and close check that the fragment has a host activity and that it is not destroyed (API 17+) or
 * finishing (older) before touching the dialog. The view cache is emptied in onDestroyView, so
 * lookups after the view is recreated search the new hierarchy.
 */
package com.common.myapplication.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.myapplication.utils.LoadingDialog;

import java.util.HashMap;

import unnamed.CacheStore;
import unnamed.StringUtils2;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * fragment 基类
 */
public class BaseFragment extends Fragment {

    public final void setMLoadingDialog(@Nullable LoadingDialog loadingDialog) {
        this.mLoadingDialog = loadingDialog;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    /**
     * Dismisses only when a dialog exists, is showing, the fragment has an activity and that
     * activity is not destroyed (API 17+) or finishing (older). In any other case it returns
     * without effect.
     */
    public final void closeLoadingView() {
        boolean showing;
        Boolean bool;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Dialog dialog = this.mLoadingDialog;
            if (dialog != null) {
                if (dialog == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(dialog.isShowing());
                }
                if (bool == null) {
                    Intrinsics.throwNpe();
                }
                if (bool.booleanValue() && getActivity() != null) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                    if (!activity.isDestroyed() && this.mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        Dialog dialog = this.mLoadingDialog;
        if (dialog != null) {
            if (dialog == null) {
                showing = false;
            } else {
                showing = dialog.isShowing();
            }
            if (showing && getActivity() != null) {
                Activity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                if (!activity.isFinishing() && this.mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        }
    }

    /**
     * Passes an empty string, so the dialog shows with its previous text unchanged.
     */
    public final void showLoadingDialog() {
        showLoadingWithText("");
    }

    @Nullable
    public final LoadingDialog getMLoadingDialog() {
        return this.mLoadingDialog;
    }

    /**
     * Holds the value read at onCreate or set since, not a live read of the cache.
     */
    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The token is captured once per fragment creation; later changes in the cache are seen
        // only through setToken.
        this.token = CacheStore.Companion.getToken();
    }

    /**
     * The dialog is built on first call with the current host activity and reused afterward.
     * Unlike the activity version, no isShowing check comes before show().
     */
    public final void showLoadingWithText(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity() != null) {
                Activity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                if (!activity.isDestroyed() && this.mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
            }
        } else if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            if (!activity.isFinishing() && this.mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
        // As in the activity, empty text leaves the dialog's current text in place.
        if (!StringUtils2.Companion.isEmpty(text)) {
            LoadingDialog loadingDialog = this.mLoadingDialog;
            if (loadingDialog != null) {
                loadingDialog.setText(text);
            }
        }
    }

    /**
     * Returns null without caching when the fragment has no view yet. A stored null is retried on
     * the next call because get returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing here stops them from being
        // returned after onCreateView builds a new one.
        clearViewCache();
    }

    @Nullable
    public LoadingDialog mLoadingDialog;
    @Nullable
    public String token = "";
    public HashMap viewCache;
}
