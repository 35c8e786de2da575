/*
 * Builds and immediately shows a centred advertisement dialog from an AdInfo while the constructor
 * runs. The constructor inflates the layout, sizes the window to 80% of the screen width,
 * optionally greys the ad image, loads the first image into it and wires two click handlers.
 * Tapping the image opens the ad URL in a web view activity, recording a click first when the ad's
 * click flag is 1. Tapping the close icon only dismisses. Both paths dismiss and then call
 * cancelListener, which is read at click time, so a listener set after construction still gets the
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.bean.AdImageInfo;
import com.common.myapplication.bean.AdInfo;
import com.etkq.app.R;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.TuplesKt;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AdDialog {

    /**
     * Root of the inflated layout; the click handlers are attached to views inside it during
     * construction.
     */
    @Nullable
    public View view;
    /**
     * The click handlers dismiss whatever this field holds when they run, not a captured copy.
     */
    @NotNull
    public Dialog dialog;
    /**
     * Null means dismissals happen without any callback.
     */
    @Nullable
    public AdCancelClickListener cancelListener;

    /**
     * context is cast to Activity to reach its window manager. With uncancelable true, neither the back
     * key nor an outside tap closes the dialog.
     */
    public AdDialog(@NotNull Context context, @Nullable AdInfo info, boolean uncancelable) {
        dialog = new Dialog(context, R.style.PictureDialog);
        Window window = dialog.getWindow();
        view = View.inflate(context, R.layout.home_guanggao_dialog, null);
        // Intrinsics.throwNpe throws, so with no window nothing below runs and the dialog is never
        // shown.
        if (window == null) {
            Intrinsics.throwNpe();
        } else {
            window.setContentView(view);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.CenterAnim);
            // Precondition: context must be an Activity, or this cast throws ClassCastException.
            WindowManager m = ((Activity) context).getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            // Example: a display 1080 px wide gives a dialog width of (int) (1080 * 0.8) = 864.
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
            window.setAttributes(p);     //设置生效
            dialog.setCanceledOnTouchOutside(!uncancelable);//点击外部不可消失
            dialog.setCancelable(!uncancelable);

            // The ad image is greyscale only when the cached value under the theme key equals
            // "theme". Otherwise its colour filter is cleared.
            if (Intrinsics.areEqual("theme", CacheStore.instance.getString(Constants.instance.getThemeKey(), ""))) {
                // 创建一个颜色矩阵对象
                ColorMatrix colorMatrix = new ColorMatrix();
                // 设置saturation参数为0
                colorMatrix.setSaturation(0);
                // 用设置好的ColorMatrix对象构建ColorMatrixColorFilter对象
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                ImageView imageView = view != null ? view.findViewById(R.id.iv_guanggao) : null;
                if (imageView != null)
                    imageView.setColorFilter(colorMatrixColorFilter);
            } else {
                ImageView imageView = view != null ? view.findViewById(R.id.iv_guanggao) : null;
                if (imageView != null)
                    imageView.setColorFilter(null);
            }
            // Only the first image is used. img stays null when info or its first entry is null, or
            // the list is null or empty.
            String img = null;
            if (info != null) {
                List<AdImageInfo> imglist = info.getImglist();
                if (imglist != null && !imglist.isEmpty()) {
                    AdImageInfo first = imglist.get(0);
                    if (first != null) {
                        img = first.getImg();
                    }
                }
            }
            // The image is loaded even when img is null.
            ImageLoader2.instance.loadImage(view != null ? (ImageView) view.findViewById(R.id.iv_guanggao) : null,
                    img);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.iv_guanggao);
                if (imageView != null)
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // With an empty URL, a tap on the image does nothing: no page, no
                            // dismissal, no callback.
                            if (!StringUtils2.instance.isEmpty(info != null ? info.getUrl() : null)) {
                                Integer click = info != null ? info.getClick() : null;
                                // A null click value, or any value other than 1, skips the click
                                // report but still opens the page.
                                if (click != null && click.intValue() == 1) {
                                    JumpUtils.Companion.doAdClick(context,
                                            info != null ? info.getAdId() : null
                                            , info != null ? info.getType() : null);
                                }
                                if (context != null) {
                                    // The web page receives two extras: "url" with the ad URL and
                                    // "type" with the fixed value 1.
                                    AnkoInternals.internalStartActivity(context, CommonWebViewActivity.class, new Pair[]{
                                            TuplesKt
                                                    .to("url", info != null ? info.getUrl() : null),
                                            TuplesKt.to("type", 1)});
                                }
                                // Dismissal comes after the activity is started, and the callback
                                // comes after dismissal.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                AdCancelClickListener listener = getCancelListener();
                                if (listener != null) {
                                    listener.onAdCancel();
                                }
                            }
                        }
                    });
            }
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.iv_guanbi);
                if (imageView != null)
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The close icon always dismisses and notifies, whatever uncancelable is.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            AdCancelClickListener listener = getCancelListener();
                            if (listener != null) {
                                listener.onAdCancel();
                            }
                        }
                    });
            }
            // Showing happens inside the constructor, so each new AdDialog puts a dialog on screen
            // without a separate show call.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Replacing the dialog also changes which dialog the image and close handlers dismiss, because
     * they read this field.
     */
    public final void setDialog(@NotNull Dialog dialog) {
        this.dialog = dialog;
    }

    @Nullable
    public final AdCancelClickListener getCancelListener() {
        return cancelListener;
    }

    @NotNull
    public final Dialog getDialog() {
        return dialog;
    }

    @Nullable
    public final View getView() {
        return view;
    }

    /**
     * Only the field changes; the click handlers stay on the views of the layout inflated in the
     * constructor.
     */
    public final void setView(@Nullable View view) {
        this.view = view;
    }

    /**
     * Unlike setCancelListener, this rejects null by throwing from checkParameterIsNotNull.
     */
    public final void setAdCancelClickListener(@NotNull AdCancelClickListener adCancelClickListener) {
        Intrinsics.checkParameterIsNotNull(adCancelClickListener, "adCancelClickListener");
        this.cancelListener = adCancelClickListener;
    }

    public final void setCancelListener(@Nullable AdCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Dismisses without calling cancelListener, unlike the two click paths.
     */
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Called after the dialog is dismissed by the close icon, or by an image tap when the ad has a
     * non-empty URL.
     */
    public interface AdCancelClickListener {
        void onAdCancel();
    }
}
