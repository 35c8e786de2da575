/*
 * Shows a non-cancelable app-update dialog for a VersionInfo, downloads the package when the user
 * confirms, and opens it for installation. showIfNewer is the entry point: it shows the dialog
 * only when the server version is numerically newer than the installed versionName. setVersionInfo
 * must be called before show, because onCreate reads versionInfo. The download button requests
 * storage permissions, then download streams the response to a file on an OkHttp thread and
 * reports through handler: message 1 opens the file, message 2 shows a failure toast. While the
 * downloading flag is set, the cancel button does not dismiss and neither a second download nor
 * the browser link starts.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yanzhenjie.permission.AndPermission;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 软件更新
 */

public class UpdateDialog2 extends Dialog {
    /**
     * Shared by every dialog; each timeout is 2000 minutes, so a slow download of a large package
     * is not cut short by time.
     */
    public static final OkHttpClient DOWNLOAD_CLIENT = new OkHttpClient.Builder().connectTimeout(2000L, TimeUnit.MINUTES).readTimeout(2000L, TimeUnit.MINUTES).writeTimeout(2000L, TimeUnit.MINUTES).build();
    public Context context;
    public VersionInfo versionInfo;
    public TextView titleText,lineView,negativeButton,positiveButton, progressText,webLoadText;
    public TextView contentText;
    public CancelListener cancelListener;
    public LinearLayout loadLayout;
    public boolean downloading=false;// 是否已经点了下载
    public ProgressBar progressBar;
    /**
     * Percentage drawn in the progress bar, computed in onProgress; the handler resets it to 0
     * when a download ends either way.
     */
    public int progress=0;
    public ProgressListener downloadListener;
    /**
     * Percentage written by the download loop and shown as text by onProgress, separate from the
     * bar's progress.
     */
    public int progressPercent=0;

    public UpdateDialog2(Context _context) {
        super(_context, R.style.Dialog);
        context = _context;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_dialog);
        // 按钮初始化
        negativeButton = (TextView) findViewById(R.id.negativeButton);
        positiveButton = (TextView) findViewById(R.id.positiveButton);
        webLoadText = (TextView) findViewById(R.id.tv_web_load);
        loadLayout = (LinearLayout) findViewById(R.id.loadlayout);

        // 内容初始化
        titleText = (TextView) findViewById(R.id.insure_title);
        progressText = (TextView) findViewById(R.id.progressTxt);
        contentText = (TextView) findViewById(R.id.content);
        lineView= (TextView) findViewById(R.id.line);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        // The back key and taps outside cannot close the dialog; dismiss is called only from the
        // cancel button.
        setCancelable(false);
        // 更新内容
        contentText.setText(Html.fromHtml(!StringUtils2.Companion.isEmpty(versionInfo.getMsg()) ? versionInfo.getMsg() : "亲爱的用户您好，app新版本上线啦<br>为优化您的体验,请您立即更新"));
        loadLayout.setVisibility(View.GONE);
        titleText.setText("已有新版本 "+versionInfo.getVersioncode()+" 可供下载");

        // A flag of "1", in any case, hides the cancel button and its divider, so the dialog's own
        // controls can no longer dismiss it.
        if("1".equalsIgnoreCase(versionInfo.getFlag())){
            lineView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消按钮时
                if(!downloading){
                    // During a download the dialog stays open, but the listener below is still
                    // told about the cancel.
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });

        // A tap during a download does nothing. Otherwise read and write storage permissions are
        // requested; on grant the flag is set and the download starts. If a permission is
        // permanently refused, the app's permission settings are opened instead.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击下载
                if(!downloading){
                    //权限请求
                    AndPermission.with(context)
                            .runtime()
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted((List<String> permissions) -> {
                                // 存储权限申请成功
                                downloading = true;
                                //进行下载
                                download(versionInfo.getUrl());
                            })
                            .onDenied((List<String> permissions) -> {
                                // 如果永久拒绝了某项权限，引导用户到设置页面开启
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    // 跳转到应用权限设置界面
                                    AndPermission.with(context)
                                            .runtime()
                                            .setting()
                                            .start(123);
                                }
                            }).start();
                }
            }
        });

        webLoadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转浏览器下载
                if(!downloading){
                    // The browser route is offered only when no in-app download is running.
                    IntentUtils.openWebPage(context);
                }
            }
        });
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    /**
     * 软件下载
     * @param url 下载地址
     */
    public void download(String url) {
        // Shows the progress area, which stays visible until the handler receives message 1 or 2.
        loadLayout.setVisibility(View.VISIBLE);

        downloadListener = new ProgressListener() {
            @Override
            public void onStart(long bytesRead, long contentLength, boolean done) {
                super.onStart(bytesRead, contentLength, done);
            }
            //重写onProgress监听下载进度
            //bytesRead是当前已经下载的字节   contentLength是整个文件的字节

            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // The multiply comes before the divide, so 512 of 2048 bytes gives 51200 / 2048 =
                // 25 rather than 0.
                progress  = (int)(100 * bytesRead /contentLength) ;
                progressBar.setProgress(progress);
                progressText.setText(progressPercent+"%");
            }

            @Override
            public void onEnd(long bytesRead, long contentLength, boolean done) {
                super.onEnd(bytesRead, contentLength, done);
            }
        };

        Request request = new Request.Builder().url(url).build();
        // enqueue runs these callbacks on an OkHttp thread, and the result reaches the dialog as
        // handler messages.
        DOWNLOAD_CLIENT.newCall(request).enqueue(new Callback() {
            // On a network failure, message 2 resets the bar, hides the progress area, clears
            // downloading and shows the toast.
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败：可取消或重新下载
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(final Call call, Response response)throws IOException{
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error answer is no package: it is treated as a failed download.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    //获取Apk的文件大小
                    long apk_size = response.body().contentLength();
                    //创建出要写入的文件（文件所在的路径，该文件的名字）
                    File file = new File(Constants.Companion.getDownloadDir(), Constants.Companion.getApkFileName());
                    //创建文件输出流
                    fos = new FileOutputStream(file);
                    // sum counts the bytes written so far; apk_size is the body's declared length,
                    // which OkHttp reports as -1 when it is unknown.
                    long sum  = 0;
                    while((len = is.read(buf)) != -1){//每次读取字节组，如果不为读取完成，就把它赋值给len，然后进入循环
                        //将数组上指定的数据写入到文件中去
                        //buf是缓冲区,写的开始位置是0,要写的字节长度是len(之前读取的字节长度)
                        fos.write(buf,0,len);
                        sum +=len;
                        //获取Apk文件的下载进度
                        progressPercent = (int)(sum*1.0f/apk_size*100) ; //float转成int类型
                        downloadListener.notifyProgress(sum,apk_size, true);
                    }
                    // Flushed before completion is announced; the stream is closed in finally.
                    fos.flush();
                    // 下载完成
                    Message msg = handler.obtainMessage();//消息处理
                    msg.what = 1;
                    msg.obj = file;
                    // Message 1 carries the finished File to the handler's thread for
                    // installation.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // The flag is cleared here as well as when the handler processes message 2.
                    downloading = false;
                    handler.sendEmptyMessage(2);
                } finally {
                    // Both streams are closed whether the copy succeeded or not, and any error
                    // from closing is ignored.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // 关闭失败时忽略
                    }
                }
            }
        });
    }
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the dialog
     * and runs messages there. Both what 1 and what 2 reset progress, hide the progress area and
     * clear downloading; 1 then opens the file as an Android package, and 2 shows a toast.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                progress =0;
                progressBar.setProgress(progress);
                loadLayout.setVisibility(View.GONE);
                downloading = false;
                // 下载完成后打开安装包
                IntentUtils.openFile(context,(File) msg.obj, "application/vnd.android.package-archive");
            } else if (msg.what == 2) {
                // 下载失败
                progress = 0;
                progressBar.setProgress(progress);
                loadLayout.setVisibility(View.GONE);
                downloading = false;
                Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Called on every tap of the cancel button, whether or not the dialog was dismissed.
     */
    public interface CancelListener {
        /**
         * 取消更新
         */
        void onCancel();
    }


    /**
     * The version check's rule, for the home page and the settings: shows the dialog for the
     * server's version when it is newer than the app's version name, and tells whether it did.
     */
    public static boolean showIfNewer(Context context, VersionInfo info) {
        // Nothing is shown for a null info or a server version that is not strictly greater; for
        // example, "2.0" against an installed "2.0.0" counts as equal and returns false.
        if (info == null || !isNewer(info.getVersioncode(), appVersion(context))) {
            return false;
        }
        UpdateDialog2 dialog = new UpdateDialog2(context);
        dialog.setVersionInfo(info);
        dialog.show();
        return true;
    }

    /**
     * Compares dotted versions number by number, so "1.0.10" is newer than "1.0.9"; a missing or
     * non-numeric part counts as 0.
     */
    public static boolean isNewer(String version, String current) {
        // A null version acts as an empty list of parts; the text is trimmed and split on literal
        // dots, so " 1.2 " gives the parts 1 and 2.
        String[] a = version == null ? new String[0] : version.trim().split("\\.");
        String[] b = current == null ? new String[0] : current.trim().split("\\.");
        // The shorter list counts as 0 past its end, and the first part that differs decides; for
        // example, "2" against "1.9.9" compares 2 with 1 and returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal in every part means not newer.
        return false;
    }

    /**
     * Empty or non-numeric parts such as "beta", and values outside the int range, become 0.
     */
    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String appVersion(Context context) {
        try {
            // versionName may be null when the package does not declare one, and isNewer treats
            // null as having no parts.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
