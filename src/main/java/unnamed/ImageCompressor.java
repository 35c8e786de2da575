package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a photo before it is uploaded: a file of at most maxKb kilobytes is kept as it is, a
 * larger one is scaled down and saved as a JPEG of at most maxKb (as far as quality 10 allows) in
 * the cache folder. The work runs off the main thread; the callback gets the path to upload on the
 * main thread (the original path when the file cannot be read as a picture).
 */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1920;

    private ImageCompressor() {
    }

    public static void compress(Context context, String path, int maxKb, FileUploadCallback callback) {
        Handler main = new Handler(context.getMainLooper());
        new Thread(() -> {
            String result = path == null ? "" : path;
            try {
                result = shrink(context, path, maxKb * 1024L);
            } catch (Exception e) {
                LogUtil.d("ImageCompressor", String.valueOf(e));
            }
            String done = result;
            main.post(() -> callback.onResult(done));
        }).start();
    }

    private static String shrink(Context context, String path, long maxBytes) throws Exception {
        File file = new File(path);
        if (file.length() <= maxBytes) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File target = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        }
        return target.getAbsolutePath();
    }
}
