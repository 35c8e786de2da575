/*
 * Bottom dialog that asks to confirm a cache clear, then plays a short timed progress animation
 * before clearing. The constructor builds and shows the dialog at once. Pressing OK starts a
 * ClearTask whose background loop publishes 1 to 100 to the progress bar and percent label. Only a
 * task that finishes without being cancelled runs onPostExecute, which calls CacheCleaner.clear,
 * notifies the listener and dismisses the dialog. Cancel dismisses the dialog and cancels any
 * running task, so nothing is cleared. The context must be an Activity, because its window manager
 * is used to size the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.myapplication.utils.CacheCleaner;
import com.etkq.app.R;

public class CacheClearDialog {


    public Context context;
    public Dialog dialog;
    public TextView okButton;
    public TextView cancelButton;
    public TextView takePicButton;
    public LinearLayout progressLayout;
    public ProgressBar progressBar;
    public TextView percentView;
    public String percentText;
    public LinearLayout deleteLayout;
    /**
     * Task started by the latest OK press; it is null until OK is first pressed.
     */
    public ClearTask clearTask;

    public ClearListener listener;
    public String cachePath;

    public CacheClearDialog(Context context, String cachePath,ClearListener listener) {
        this.context = context;
        this.listener = listener;
        this.cachePath = cachePath;
        dialog = new Dialog(context, R.style.PictureDialog);
        dialog.setCancelable(true);// 可以用“返回键”取消
        dialog.setContentView(R.layout.text_cache_item);

        okButton = dialog.findViewById(R.id.btn_ok);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        takePicButton = dialog.findViewById(R.id.btn_take_pic);
        progressBar = dialog.findViewById(R.id.progressBar1);
        progressLayout = dialog.findViewById(R.id.ll_progressBar);
        deleteLayout = dialog.findViewById(R.id.ll_del);
        percentView = dialog.findViewById(R.id.btn_show_password);
        // The dialog starts in confirm mode, with the take-pic row visible and the progress row
        // hidden until OK is pressed.
        takePicButton.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部弹出
        window.setWindowAnimations(R.style.BottomAnim);
        // This cast throws ClassCastException unless the context passed in is an Activity.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A multiplier of 1.0 makes the dialog span the full display width.
        lp.width = (int) (display.getWidth() * 1.0);    //设置宽度
        window.setAttributes(lp);
        dialog.show();//显示Dialog
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(clearTask!=null){
                    // A cancelled AsyncTask skips onPostExecute, so neither CacheCleaner.clear nor
                    // the listener runs.
                    clearTask.cancel(true);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back-key dismissal is blocked while the task runs; onPostExecute turns it back
                // on.
                dialog.setCancelable(false);
                // An AsyncTask can execute once, so each press needs a new instance; one still
                // running from an earlier press is cancelled, so Cancel reaches the only one left.
                if (clearTask != null) {
                    clearTask.cancel(true);
                }
                clearTask = new ClearTask();
                clearTask.execute();
                // Swaps the confirm row for the progress row so the animation is visible.
                takePicButton.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    public interface ClearListener {
        void onCleared();
    }

    public class ClearTask extends AsyncTask<Void, Integer, String> {
        /**
         * Multiplier for published progress; with 1 the loop sends 1, 2, ... 100, which matches
         * the bar's max of 100.
         */
        public int step = 1;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            for (int i = 1; i <= 100; i++) {
                //这里就可以向外发送进度了
                publishProgress(step * i);
                //发送进度
                try {
                    // 100 sleeps of 5 ms make the animation last about half a second.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // An interrupt from cancel(true) only cuts that sleep short and the loop
                    // continues, but a cancelled task still gets no onPostExecute.
                    e.printStackTrace();
                }
            }
            return "ok";
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressBar.setProgress(values[0]);
            // For example, a progress value of 42 becomes the label "42%".
            percentText = values[0]+"%";
            percentView.setText(percentText);//更改进度
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the "ok" that doInBackground returns leads to clearing, and the cache removal
            // runs here on the main thread after the animation.
            if("ok".equals(result)){
                dialog.setCancelable(true);
                CacheCleaner.clear(context);
                // The listener must be non-null, or this throws after the cache has already been
                // cleared.
                listener.onCleared();
                dialog.dismiss();
                Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
