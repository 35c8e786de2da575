/*
 * Hosts a WebView that loads the life start page, keeps a list of visited pages so a back button
 * appears only when there is a page to return to, and answers the page's file upload requests.
 * onViewCreated runs initWebView to install the settings and both clients, then loads the start
 * URL. After each page, the inner WebViewClient updates visitedUrls and calls handleBack. A file
 * request from the page is stored in filePathCallback: image requests go to the LocalPhotoUtils
 * dialog, and other types go to a system picker once storage permission is granted. The result
 * comes back through onActivityResult, where deliverUploadResult or dialogCancle answers the
 * stored callback and clears it.
 */
package com.common.myapplication.fragment.life.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.base.BaseFragment;
import com.etkq.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import com.common.myapplication.utils.CustomWebChromeClient;
import unnamed.CustomWebViewClient;
import unnamed.LifeFragmentInterface;
import unnamed.LifecyclePresenter;
import unnamed.LocalPhotoUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import unnamed.StringUtils2;
import unnamed.UriPathResolver;
import unnamed.WebSettingUtils;
import unnamed.WebViewHelper;
import unnamed.Constants;

public final class LifeFragment extends BaseFragment implements View.OnClickListener, LifeFragmentInterface, LocalPhotoUtils.DialogCancleClick {
    public LifecyclePresenter lifePresenter;
    public LocalPhotoUtils localPhotoUtils;
    /**
     * Pending answer for the page's file chooser; it is set on each request, and every path that
     * answers it also sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Maps a view id (boxed Integer) to its View; findCachedViewById fills it on demand, and
     * onDestroyView empties it.
     */
    public HashMap viewCache;
    /**
     * Holds each distinct URL in the order its page first finished loading; the list starts empty,
     * and a size above one makes the back button visible.
     */
    public List<String> visitedUrls = new ArrayList<>();

    public final LifecyclePresenter getLifePresenter() {
        return lifePresenter;
    }

    public final void setLifePresenter(LifecyclePresenter lifePresenter) {
        this.lifePresenter = lifePresenter;
    }

    public final List<String> getVisitedUrls() {
        return visitedUrls;
    }

    public final void setVisitedUrls(List<String> visitedUrls) {
        this.visitedUrls = visitedUrls;
    }

    public final LocalPhotoUtils getLocalPhotoUtils() {
        return localPhotoUtils;
    }

    public final void setLocalPhotoUtils(LocalPhotoUtils localPhotoUtils) {
        this.localPhotoUtils = localPhotoUtils;
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // Only a HomePageActivity host shows the dialog; any other host, or a null activity when
        // the fragment is detached, makes this call do nothing.
        BaseActivity homePageActivity = activity instanceof HomePageActivity ? (HomePageActivity) activity : null;
        if (homePageActivity != null) {
            homePageActivity.showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        FragmentActivity activity = getActivity();
        BaseActivity homePageActivity = activity instanceof HomePageActivity ? (HomePageActivity) activity : null;
        if (homePageActivity != null) {
            homePageActivity.closeLoadingView();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is rebuilt each time the view is created and gets this fragment as its
        // view interface.
        lifePresenter = new LifecyclePresenter(this);
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void setData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initWebView must run before loadUrl so the custom clients already receive the first
        // page's events, including the onPageFinished call that seeds visitedUrls.
        initWebView();
        ((WebView) findCachedViewById(R.id.webView)).loadUrl(Constants.Companion.getLifeUrl());
    }

    /**
     * Shows the back button only while there is a page to go back to.
     */
    public final void handleBack() {
        // For example, the start page plus one link gives a size of 2, so the button shows;
        // stepping back removes one entry, leaving 1, so it hides. A null button means the view is
        // not there yet.
        if (visitedUrls.size() > 1) {
            ImageView backButton = (ImageView) findCachedViewById(R.id.btn_back);
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView backButton = (ImageView) findCachedViewById(R.id.btn_back);
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    private final void initWebView() {
        ImageView backButton = (ImageView) findCachedViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The button acts only when the WebView has its own history. The last URL is
                    // then dropped to mirror the step back, and the page that becomes current is
                    // already in the list, so onPageFinished does not add it again.
                    if (((WebView) LifeFragment.this.findCachedViewById(R.id.webView)).canGoBack()) {
                        ((WebView) LifeFragment.this.findCachedViewById(R.id.webView)).goBack();
                        LifeFragment.this.getVisitedUrls().remove(LifeFragment.this.getVisitedUrls().size() - 1);
                        LifeFragment.this.handleBack();
                    }
                }
            });
        }
        WebSettingUtils.Companion.setWebSettings(getActivity(), (WebView) findCachedViewById(R.id.webView));
        WebViewHelper.Companion.setup(getActivity(), (WebView) findCachedViewById(R.id.webView));
        // The inner client is used so onPageFinished can keep visitedUrls in step; this client and
        // the chrome client share one progress bar.
        CustomWebViewClient webViewClient = new WebViewClient(getActivity(), (WebView) findCachedViewById(R.id.webView));
        webViewClient.setProgressBar((ProgressBar) findCachedViewById(R.id.progressBar));
        ((WebView) findCachedViewById(R.id.webView)).setWebViewClient(webViewClient);
        // The photo dialog's cancel reaches this fragment through dialogCancle.
        this.localPhotoUtils = new LocalPhotoUtils(getActivity());
        LocalPhotoUtils photoUtils = this.localPhotoUtils;
        if (photoUtils != null) {
            photoUtils.setDialogCancleClick(this);
            // The album and camera results come back to this fragment's onActivityResult.
            photoUtils.setFromFragment(this);
        }
        CustomWebChromeClient webChromeClient = new CustomWebChromeClient(getActivity(), (WebView) findCachedViewById(R.id.webView));
        webChromeClient.setProgressBar((ProgressBar) findCachedViewById(R.id.progressBar));
        webChromeClient.setFileChooserCallback(new CustomWebChromeClient.FileChooserCallback() {
            @Override
            public void onChooseFile(WebView webView, ValueCallback<Uri[]> callback,
                    WebChromeClient.FileChooserParams params) {
                // The callback is stored first so that a later dialog cancel or activity result
                // answers this same request.
                LifeFragment.this.filePathCallback = callback;
                String[] acceptTypes;
                String acceptType;
                if (params != null && (acceptTypes = params.getAcceptTypes()) != null) {
                    // Only the first accept type picks the route; null params or a null array
                    // count as no type.
                    acceptType = acceptTypes[0];
                } else {
                    acceptType = null;
                }
                if ("image/*".equals(acceptType)) {
                    LocalPhotoUtils photoUtils = LifeFragment.this.getLocalPhotoUtils();
                    if (photoUtils != null) {
                        photoUtils.showDialog();
                    }
                } else {
                    // Storage permission is requested first. The shared rationale handler lets the
                    // request go on without a prompt.
                    AndPermission.with(LifeFragment.this.getActivity()).runtime()
                            .permission(new String[][]{Permission.Group.STORAGE})
                            .rationale(PermissionDeniedCallback.instance)
                            .onGranted(new Action<List<String>>() {
                        @Override
                        public final void onAction(List<String> permissions) {
                            // ACTION_PICK on the external images collection; the type set below
                            // can widen or narrow what the picker offers.
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            String type = null;
                            String[] types;
                            String firstType;
                            if (params != null && (types = params.getAcceptTypes()) != null) {
                                firstType = types[0];
                            } else {
                                firstType = null;
                            }
                            if (StringUtils2.Companion.isEmpty(firstType)) {
                                type = "*/*";
                            } else if (params != null) {
                                String[] requestedTypes = params.getAcceptTypes();
                                if (requestedTypes != null) {
                                    type = requestedTypes[0];
                                }
                            }
                            intent.setType(type);
                            // The picker starts 100 ms later through a Handler on the current
                            // thread's looper. It is started from the fragment so its result
                            // arrives in this fragment's onActivityResult with the file chooser
                            // request code.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    LifeFragment.this.startActivityForResult(intent, Constants.Companion.getFileChooserRequestCode());
                                }
                            }, 100L);
                        }
                    }).onDenied(new Action<List<String>>() {
                        @Override
                        public final void onAction(List<String> permissions) {
                            // Only a denial the library reports as permanent opens the app's
                            // permission settings screen.
                            if (AndPermission.hasAlwaysDeniedPermission(LifeFragment.this.getActivity(), permissions)) {
                                AndPermission.with(LifeFragment.this.getActivity()).runtime().setting().start(123);
                            }
                        }
                    }).start();
                }
            }
        });
        ((WebView) findCachedViewById(R.id.webView)).setWebChromeClient(webChromeClient);
    }

    @Override
    public void dialogCancle() {
        // A null answer tells the WebView the choice was cancelled. The photo dialog, any
        // cancelled activity result and a missing album file all end here.
        ValueCallback<Uri[]> callback = this.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        this.filePathCallback = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is answered the same way whichever request it belongs to.
        if (resultCode == Activity.RESULT_CANCELED) {
            dialogCancle();
            return;
        }
        if (requestCode == Constants.Companion.requestCodeAlbum()) {
            // The album result is turned into a file path and sent as a file Uri. If there is no
            // such file, the page is answered as if the choice was cancelled.
            String path = UriPathResolver.Companion.getPath(getActivity(), data != null ? data.getData() : null);
            File file = path != null ? new File(path) : null;
            if (file != null && file.exists()) {
                deliverUploadResult(Uri.fromFile(file));
            } else {
                dialogCancle();
            }
        } else if (requestCode == Constants.Companion.requestCodeCamera()) {
            // The camera writes to a Uri held by LocalPhotoUtils rather than returning one in the
            // intent, so the Uri is read from there; a missing helper sends null.
            LocalPhotoUtils photoUtils = this.localPhotoUtils;
            deliverUploadResult(photoUtils != null ? photoUtils.getCameraUri() : null);
        } else if (requestCode == Constants.Companion.getFileChooserRequestCode()) {
            // The generic picker returns its Uri in the intent; null data gives a null, cancelled
            // answer.
            deliverUploadResult(data != null ? data.getData() : null);
        }
    }

    /**
     * Passes the chosen file to the pending web upload and clears it.
     */
    private final void deliverUploadResult(Uri uri) {
        try {
            // With no pending request there is nothing to answer, and the field is already null.
            if (this.filePathCallback == null) {
                return;
            }
            // A non-null Uri becomes a one-element array, and null is answered as a cancel.
            if (uri != null) {
                ValueCallback<Uri[]> callback = this.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(new Uri[]{uri});
                }
            } else {
                ValueCallback<Uri[]> callback = this.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }
            }
        } catch (Exception e) {
            // If the first answer throws, one more null answer is sent so the page is not left
            // waiting.
            ValueCallback<Uri[]> callback = this.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
        // The field is cleared after every answer, so a second result for the same request is
        // ignored by the early return.
        this.filePathCallback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied so that views from the destroyed hierarchy are not returned after
        // the view is created again.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedViewById(int id) {
        // The map is created on first use; before onCreateView or after it, getView is null and
        // the call returns null without caching anything.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // An id that is not found is stored as null, and the next call finds null and searches
            // again.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * A CustomWebViewClient that also keeps the outer fragment's visitedUrls and back button in
     * step with each finished page.
     */
    public final class WebViewClient extends CustomWebViewClient {

        public WebViewClient(Context context, WebView webView) {
            super(context, webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Returning to the start page resets the page history
            if (Objects.equals(url, Constants.Companion.getLifeUrl())) {
                LifeFragment.this.getVisitedUrls().clear();
                LifeFragment.this.getVisitedUrls().add(Constants.Companion.getLifeUrl());
            }
            // A URL already in the list is not added again, so start, A, B, then A leaves [start,
            // A, B].
            if (!CollectionsKt.contains(LifeFragment.this.getVisitedUrls(), url)) {
                List<String> pages = LifeFragment.this.getVisitedUrls();
                pages.add(url);
            }
            LifeFragment.this.handleBack();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
