/*
 * Loads a URL, resource id or file into an ImageView with Glide. Every method returns at once when
 * the view is null, and Glide.with(view) ties each request to that view's lifecycle. The four
 * static fields all hold one Companion instance, a subclass, so the same static methods are
 * reachable through any of those names.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads pictures into image views with Glide. A null view is ignored.
 */
public class ImageLoader2 {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    public static final class Companion extends ImageLoader2 {
    }

    public static void loadImage(ImageView view, String url) {
        if (view != null) Glide.with(view).load(url).into(view);
    }

    /** Shows the placeholder while loading and when the url is empty or fails. */
    public static void loadImage(ImageView view, String url, int placeholder) {
        if (view != null) Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(ImageView view, int resId) {
        if (view != null) Glide.with(view).load(resId).into(view);
    }

    public static void loadImage(ImageView view, File file) {
        if (view != null) Glide.with(view).load(file).into(view);
    }

    public static void loadImageFitCenter(ImageView view, String url) {
        // fitCenter scales the picture to fit inside the view while keeping its aspect ratio.
        if (view != null) Glide.with(view).load(url).fitCenter().into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, int radius) {
        // A radius below 1 is raised to 1, so 0 or -5 becomes 1, because Glide's RoundedCorners
        // accepts only a positive radius.
        if (view != null) Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(view);
    }
}
