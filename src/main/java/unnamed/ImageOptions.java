/*
 * Factory and preset cache for image-loading options built on BaseOptions. Each with* method
 * creates a new ImageOptions and applies one setting, so callers get their own object to chain
 * further. The get* methods and withFlag instead keep shared presets in static fields: each is
 * built on first request, passed through autoClone(), stored, and then returned to every later
 * caller. The fields are the only state the class holds, and nothing resets them once they are
 * set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class ImageOptions extends BaseOptions<ImageOptions> {
    /**
     * Static preset caches: each stays null until its getter, or the matching withFlag branch,
     * first runs, and afterwards holds the one instance handed to all callers.
     */
    @Nullable
    public static ImageOptions falseFlagOptions;
    @Nullable
    public static ImageOptions centerCropOptions;
    @Nullable
    public static ImageOptions centerInsideOptions;
    @Nullable
    public static ImageOptions circleCropOptions;
    @Nullable
    public static ImageOptions noAnimationOptions;
    @Nullable
    public static ImageOptions noTransformationOptions;
    @Nullable
    public static ImageOptions fitCenterOptions;
    /**
     * Counterpart of falseFlagOptions, so withFlag keeps exactly one cached instance per boolean
     * value.
     */
    @Nullable
    public static ImageOptions trueFlagOptions;

    @CheckResult
    @NonNull
    public static ImageOptions withTransformation(@NonNull TransformationStrategy strategy) {
        return new ImageOptions().transformation(strategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withBitmapTransform(@NonNull Transform<Bitmap> transform) {
        return new ImageOptions().bitmapTransform(transform);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().priority(priority);
    }

    /**
     * The null check builds the preset only on the first call; later calls skip construction and
     * return the same stored object.
     */
    @CheckResult
    @NonNull
    public static ImageOptions getCenterCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new ImageOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * Same lazy build-once pattern as getCenterCropOptions, applied to the centerInside setting.
     */
    @CheckResult
    @NonNull
    public static ImageOptions getCenterInsideOptions() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new ImageOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions getCircleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions = new ImageOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions getFitCenterOptions() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * Build-once preset with animation turned off through dontAnimate().
     */
    @CheckResult
    @NonNull
    public static ImageOptions getNoAnimationOptions() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new ImageOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions getNoTransformationOptions() {
        if (noTransformationOptions == null) {
            noTransformationOptions = new ImageOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFlag(boolean flag) {
        if (flag) {
            if (trueFlagOptions == null) {
                trueFlagOptions = new ImageOptions().flag(true).autoClone();
            }
            return trueFlagOptions;
        }
        if (falseFlagOptions == null) {
            falseFlagOptions = new ImageOptions().flag(false).autoClone();
        }
        return falseFlagOptions;
    }

    @CheckResult
    @NonNull
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new ImageOptions().compressFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new ImageOptions().decodeFormat(decodeFormat);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        return new ImageOptions().downsampleStrategy(downsampleStrategy);
    }

    /**
     * The shared type parameter T ties the value to the option's declared type, so a mismatched
     * value fails at compile time.
     */
    @CheckResult
    @NonNull
    public static <T> ImageOptions withOption(@NonNull TypedOption<T> option, @NonNull T t) {
        return new ImageOptions().option(option, t);
    }

    /**
     * IntRange(from = 0) is a lint annotation only; this method forwards the value to
     * frameTimeMicros without checking it.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withFrameTimeMicros(@IntRange(from = 0) long j) {
        return new ImageOptions().frameTimeMicros(j);
    }

    /**
     * Square shortcut: withOverrideSquare(200) calls withOverrideSize(200, 200).
     */
    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSquare(int i) {
        return withOverrideSize(i, i);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withRetries(@IntRange(from = 0) int i) {
        return new ImageOptions().retries(i);
    }

    /**
     * The 0 to 100 range is a lint hint; no runtime check happens here before quality(i).
     */
    @CheckResult
    @NonNull
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int i) {
        return new ImageOptions().quality(i);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFallbackRes(@DrawableRes int i) {
        return new ImageOptions().fallbackRes(i);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholderRes(@DrawableRes int i) {
        return new ImageOptions().placeholderRes(i);
    }

    /**
     * The alpha range of 0.0 to 1.0 is declared for lint only and is not enforced in this method.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withAlpha(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return new ImageOptions().alpha(f);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSize(int i, int i2) {
        return new ImageOptions().overrideSize(i, i2);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withResourceClass(@NonNull Class<?> cls) {
        return new ImageOptions().resourceClass(cls);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFallback(@Nullable Drawable drawable) {
        return new ImageOptions().fallback(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageOptions().placeholder(drawable);
    }

    /**
     * Forwards the given Key unchanged to diskCacheStrategy on a fresh instance.
     */
    @CheckResult
    @NonNull
    public static ImageOptions withDiskCacheStrategy(@NonNull Key key) {
        return new ImageOptions().diskCacheStrategy(key);
    }
}
