/*
 * Shows a share screen. initData fetches a download-code record, shows its image in iv_share,
 * stores its URL in pic and preloads the picture into shareBitmap without sharing. Tapping the
 * share button shares at once when shareBitmap is set; otherwise it calls download with share set
 * to true, which decodes the picture and then calls doShare. doShare asks for storage permission,
 * saves the bitmap to the media store and hands the resulting URI to the system chooser. pic and
 * shareBitmap are the state shared between the request callbacks and the click handler.
 */
package com.common.myapplication.activity.my.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.DownCodeInfo;
import com.common.myapplication.bean.HomeItemInfo;
import com.etkq.app.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityHelper;
import unnamed.ImageLoader2;
import unnamed.StringUtils2;
import unnamed.TextCallback;
import unnamed.XutilsRequest;
import com.yanzhenjie.permission.Action;
import okhttp3.Response;
import com.yanzhenjie.permission.AndPermission;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import com.yanzhenjie.permission.runtime.Permission;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.Constants;

public final class ShareActivity extends BaseActivity {
    @org.jetbrains.annotations.NotNull()
    public final OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
    @org.jetbrains.annotations.Nullable()
    public String pic = "";
    @org.jetbrains.annotations.Nullable()
    public Bitmap shareBitmap;
    public HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ActivityHelper.Companion.setStatusBarMode(this, false);
        initView();
        initData();
    }
    
    private final void initView() {
        TextView titleView = (TextView) _$_findCachedViewById(R.id.title_tv);
        if (titleView != null) {
            titleView.setText("\u5206\u4eab");
        }
        ImageView backButton = (ImageView) _$_findCachedViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ShareActivity.this.finish();
                }
            });
        }
        TextView shareButton = (TextView) _$_findCachedViewById(R.id.tv_share);
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Share right away if the picture is loaded, otherwise download it first.
                    if (ShareActivity.this.getShareBitmap() != null) {
                        ShareActivity.this.doShare();
                    } else {
                        // Passing share as true makes the download callback call doShare once the
                        // bitmap decodes.
                        ShareActivity.this.download(ShareActivity.this.getPic(), true);
                    }
                }
            });
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final String getPic() {
        return pic;
    }
    
    public final void setPic(@org.jetbrains.annotations.Nullable()
    String pic) {
        this.pic = pic;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final Bitmap getShareBitmap() {
        return shareBitmap;
    }
    
    public final void setShareBitmap(@org.jetbrains.annotations.Nullable()
    Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
    
    /**
     * Fetches imageUrl asynchronously and decodes it into shareBitmap, and share decides whether
     * doShare follows. An empty URL returns at once without a request. The catch covers errors
     * raised while building or enqueuing the request, such as an IllegalArgumentException from
     * Request.Builder.url for a malformed URL; errors thrown inside the callbacks are not caught
     * here.
     */
    public final void download(@org.jetbrains.annotations.Nullable()
    String imageUrl, boolean share) {
        try {
            if (StringUtils2.Companion.isEmpty(imageUrl)) {
                return;
            }
            Request.Builder requestBuilder = new Request.Builder();
            Request request = requestBuilder.url(imageUrl).build();
            // enqueue returns immediately, and the callbacks below run later on an OkHttp worker
            // thread, not the main thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(@org.jetbrains.annotations.NotNull() Call call, @org.jetbrains.annotations.NotNull() Response response) throws IOException {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        // bytes reads the whole body into memory and then closes it.
                        byte[] bytes = body.bytes();
                        // decodeByteArray returns null for bytes it cannot decode. shareBitmap
                        // then stays null, nothing is shared, and the next tap downloads again.
                        ShareActivity.this.setShareBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // initData passes share as false, so its preload only fills shareBitmap,
                        // while a tap passes true.
                        if (share && ShareActivity.this.getShareBitmap() != null) {
                            ShareActivity.this.doShare();
                        }
                    } else {
                        // An unsuccessful status leaves shareBitmap as it was and shows no toast
                        // even when share is true; closing the response releases the connection.
                        response.close();
                    }
                }

                @Override
                public void onFailure(@org.jetbrains.annotations.NotNull() Call call, @org.jetbrains.annotations.NotNull() IOException e) {
                    // A tap that could not download the picture is told so.
                    if (share) {
                        ShareActivity.this.runOnUiThread(() -> Toast.makeText(ShareActivity.this, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_SHORT).show());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shows the loading dialog and sends the download-code request with an empty parameter string;
     * both callbacks close the dialog before doing anything else.
     */
    public final void initData() {
        showLoadingDialog();
        XutilsRequest.Companion.request(this, Constants.Companion.getDownCodeUrl(), "", new TextCallback() {
            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable() String result) {
                // A failed request leaves pic unchanged, so a later tap passes whatever pic holds
                // to download.
                ShareActivity.this.closeLoadingView();
            }

            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable() String result) {
                ShareActivity.this.closeLoadingView();
                // Gson maps the JSON text onto DownCodeInfo, and isSuccess and getMsg then decide
                // which branch runs.
                DownCodeInfo info = new Gson().fromJson(result, DownCodeInfo.class);
                if (info.isSuccess()) {
                    ImageLoader2.Companion imageLoader = ImageLoader2.Companion;
                    ImageView shareImage = (ImageView) ShareActivity.this._$_findCachedViewById(R.id.iv_share);
                    // A record without data passes a null URL to the loader and sets pic to null.
                    HomeItemInfo data = info.getData();
                    imageLoader.loadImage(shareImage, data != null ? data.getUrl() : null);
                    HomeItemInfo picData = info.getData();
                    ShareActivity.this.setPic(picData != null ? picData.getUrl() : null);
                    // Preloads with share set to false so that a later tap can share without
                    // waiting for the network.
                    ShareActivity.this.download(ShareActivity.this.getPic(), false);
                } else {
                    ShareActivity activity = ShareActivity.this;
                    String message;
                    // An empty message from the server falls back to the same fixed text that
                    // download's failure toast uses.
                    if (StringUtils2.Companion.isEmpty(info.getMsg())) {
                        message = "\u8bf7\u6c42\u5931\u8d25";
                    } else {
                        message = info.getMsg();
                    }
                    Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }
    
    // Asks for storage permission, then shares the bitmap through the system chooser.
    public final void doShare() {
        // AndPermission asks for the storage group at runtime, and onGranted or onDenied then runs
        // with the list of permissions concerned.
        AndPermission.with(this).runtime().permission(new String[][]{Permission.Group.STORAGE}).onGranted(new Action<List<String>>() {
            @Override
            public final void onAction(List<String> list) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // Saves shareBitmap into the device's image collection with an empty title and
                // description, and returns its content URI as a string.
                String saved = MediaStore.Images.Media.insertImage(ShareActivity.this.getContentResolver(),
                        ShareActivity.this.getShareBitmap(), "", "");
                // insertImage gives null when the picture cannot be saved; then nothing is shared.
                if (saved == null) {
                    return;
                }
                // EXTRA_STREAM carries the saved image's URI, and the chooser lets the user pick
                // the app that receives it.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
                ShareActivity.this.startActivity(Intent.createChooser(intent, "\u5206\u4eab"));
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public final void onAction(List<String> list) {
                AppCompatActivity activity = ShareActivity.this;
                Resources resources = activity.getResources();
                // Tells the user that the storage permission is needed, using the permission_store
                // string.
                Toast toast = Toast.makeText(activity,
                        String.valueOf(resources != null ? resources.getString(R.string.permission_store) : null), Toast.LENGTH_SHORT);
                toast.show();
                // Permanently denied: open the permission settings screen.
                if (AndPermission.hasAlwaysDeniedPermission(ShareActivity.this, list)) {
                    // The settings screen opens with request code 123, and sharing is not retried
                    // here after the user returns.
                    AndPermission.with(ShareActivity.this).runtime().setting().start(123);
                }
            }
        }).start();
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        // Does nothing when no lookup has happened yet, because the map is only created on first
        // use.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    // Looks a view up once and keeps it in the cache for later calls.
    @java.lang.Override()
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        // A missing id caches null, so later calls for that id call findViewById again.
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
