/*
 * Non-cancelable dialog that offers a new app version, downloads the package over HTTP and hands
 * the saved file to the system to open. setVersionInfo must be called before the dialog is first
 * shown, because onCreate reads the message, version code, flag and URL from it. The positive
 * button asks for storage permissions and then calls startDownload, whose response callback writes
 * the body to a file and posts message 1 (done, with the file) or 2 (failed) to handler, which
 * resets the progress views and clears downloading. While downloading is set, taps on the buttons
 * and the web link neither dismiss nor start anything.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.myapplication.bean.VersionInfo;
import com.etkq.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class UpdateDialog extends Dialog {
    /**
     * One client shared by every dialog instance; connect, read and write timeouts are 2000
     * minutes each.
     */
    public static final HttpClient HTTP_CLIENT = new HttpClient.Builder()
            .connectTimeout(2000, TimeUnit.MINUTES)
            .readTimeout(2000, TimeUnit.MINUTES)
            .writeTimeout(2000, TimeUnit.MINUTES)
            .build();
    public Context context;
    public TextView contentView;
    /**
     * Set when permissions are granted and cleared by handler or the error path; all three click
     * handlers check it.
     */
    public boolean downloading = false;
    public ProgressBar downloadProgress;
    public TextView lineView;
    public LinearLayout loadLayout;
    public OnNegativeClickListener listener;
    public TextView negativeButton;
    public TextView positiveButton;
    /**
     * Written in the download loop from bytes received and shown in progressText; progress, the
     * bar value, is set separately by progressListener.
     */
    public int percent = 0;
    public ProgressNotifier progressListener;
    public TextView progressText;
    public int progress = 0;
    public VersionInfo versionInfo;
    public TextView webLoadView;
    public TextView titleView;

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_dialog);
        this.negativeButton = findViewById(R.id.negativeButton);
        this.positiveButton = findViewById(R.id.positiveButton);
        this.webLoadView = findViewById(R.id.tv_web_load);
        this.loadLayout = findViewById(R.id.loadlayout);
        this.titleView = findViewById(R.id.insure_title);
        this.progressText = findViewById(R.id.progressTxt);
        this.contentView = findViewById(R.id.content);
        this.lineView = findViewById(R.id.line);
        this.downloadProgress = findViewById(R.id.download_progress);
        setCancelable(false);
        // An empty server message is replaced with built-in HTML text; Html.fromHtml renders it,
        // so <br> becomes a line break.
        String msg = versionInfo.getMsg();
        if (StringUtils.INSTANCE.isEmpty(msg)) {
            msg = "亲爱的用户您好，app新版本上线啦<br>" + "为优化您的体验,请您立即更新";
        }
        this.contentView.setText(Html.fromHtml(msg));
        this.loadLayout.setVisibility(View.GONE);
        titleView.setText("已有新版本 " + versionInfo.getVersioncode() + " 可供下载");
        // Flag "1" in any letter case hides the dismiss button and its divider; with
        // setCancelable(false) above, back presses and outside taps do not close the dialog
        // either.
        if ("1".equalsIgnoreCase(versionInfo.getFlag())) {
            this.lineView.setVisibility(View.GONE);
            this.negativeButton.setVisibility(View.GONE);
        } else {
            this.lineView.setVisibility(View.VISIBLE);
            this.negativeButton.setVisibility(View.VISIBLE);
        }
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only when no download runs, but the listener hears of the tap
                // in both cases.
                if (!downloading) dismiss();
                if (listener != null)
                    listener.onNegativeClick();
            }
        });
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!downloading) {
                    String[] permissions = new String[2];
                    permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                    permissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
                    // Both storage permissions are requested at runtime; on grant, downloading is
                    // set before startDownload, so a second tap is ignored.
                    PermissionManager.with(context).runtime().permission(permissions).onGranted(granted -> {
                        downloading = true;
                        startDownload(versionInfo.getUrl());
                    }).onDenied(denied -> {
                        // Only a permanent denial opens the permission settings screen, with
                        // request code 123; an ordinary denial does nothing.
                        if (PermissionManager.hasAlwaysDeniedPermission(context, denied)) {
                            PermissionManager.with(context).runtime().setting().start(123);
                        }
                    }).start();
                }
            }
        });
        this.webLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!downloading)
                    AppUtils.openWebDownload(context);
            }
        });
    }

    public void setListener(OnNegativeClickListener onNegativeClickListener) {
        this.listener = onNegativeClickListener;
    }

    public void startDownload(String url) {
        this.loadLayout.setVisibility(View.VISIBLE);
        // onStart and onUpdate turn bytes into a bar value, e.g. current 300 of total 1200 gives
        // 25.
        this.progressListener = new ProgressNotifier() {
            @Override
            public void onUpdate(long current, long total, boolean done) {
                super.onUpdate(current, total, done);
                progress = (int) ((current * 100) / total);
                downloadProgress.setProgress(progress);
                progressText.setText(percent + "%");
            }

            @Override
            public void onStart(long current, long total, boolean done) {
                progress = (int) ((current * 100) / total);
                downloadProgress.setProgress(progress);
                progressText.setText(percent + "%");
            }

            @Override
            public void onFinish(long current, long total, boolean done) {
                super.onFinish(current, total, done);
            }
        };
        HttpRequest request = new HttpRequest.Builder()
                .url(url)
                .build();
        OkHttpUtils.attachHeader(HTTP_CLIENT, this.progressListener).newCall(request).enqueue(new HttpCallback() {

            @Override
            public void onFailure(HttpCall call, IOException exception) {
                // 下载失败：可取消或重新下载
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws IOException {
                byte[] buffer = new byte[2048];
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // An error answer is no package: it is treated as a failed download.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    // total is the response's declared content length and is the denominator for
                    // percent.
                    long total = response.body().contentLength();
                    File file = new File(ApiConfig.INSTANCE.getDownloadDir(), ApiConfig.INSTANCE.getApkFileName());
                    fileOutputStream = new FileOutputStream(file);
                    long downloaded = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        downloaded += (long) read;
                        // Share received so far, e.g. 512 of 2048 bytes gives 25.
                        percent = (int) ((((float) downloaded) * 1.0f) / ((float) total) * 100.0f);
                        progressListener.onProgress(downloaded, total, true);
                    }
                    fileOutputStream.flush();
                    // Message 1 carries the saved file to handler, which opens it as an Android
                    // package.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = file;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    UpdateDialog.this.downloading = false;
                    handler.sendEmptyMessage(2);
                } catch (Throwable th) {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException closeError) {
                    }
                    throw th;
                }
                // Reached after success or a caught Exception; the streams are closed here and
                // errors from closing are swallowed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream == null) {
                        return;
                    }
                } catch (IOException closeError) {
                    return;
                }
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                }
            }

        });
    }


    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the dialog; both cases reset the bar and hide the progress layout before
     * opening the file or showing the toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                UpdateDialog.this.progress = 0;
                UpdateDialog.this.downloadProgress.setProgress(UpdateDialog.this.progress);
                UpdateDialog.this.loadLayout.setVisibility(View.GONE);
                UpdateDialog.this.downloading = false;
                AppUtils.openFile(UpdateDialog.this.context, (File) message.obj, "application/vnd.android.package-archive");
            } else if (message.what == 2) {
                // 下载失败
                UpdateDialog.this.progress = 0;
                UpdateDialog.this.downloadProgress.setProgress(UpdateDialog.this.progress);
                UpdateDialog.this.loadLayout.setVisibility(View.GONE);
                UpdateDialog.this.downloading = false;
                Toast.makeText(UpdateDialog.this.context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Told of every tap on the negative button, whether or not the dialog closed.
     */
    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

}
