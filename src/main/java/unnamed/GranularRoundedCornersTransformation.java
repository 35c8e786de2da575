package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * An {@link tc} that adds rounded corners to an {@link Bitmap
 * } with the ability to specify arbitrary sizes for the different corners.
 */
public final class GranularRoundedCornersTransformation extends tc {
    /**
     * hashCode and the digest both include this ID, so changing it stops earlier cache keys from
     * matching.
     */
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
    /**
     * Encoded once with y7.b and reused on every digest update.
     */
    public static final byte[] ID_BYTES = ID.getBytes(y7.b);

    public final float topLeft;
    public final float topRight;
    public final float bottomRight;
    public final float bottomLeft;

    /**
     * @param topLeft the new radius of the round corner at the top left
     * @param topRight the new radius of the round corner at the top right
     * @param bottomRight the new radius of the round corner at the bottom right
     * @param bottomLeft the new radius of the round corner at the bottom left
     */
    public GranularRoundedCornersTransformation(
            float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public Bitmap a(
            @NonNull aa pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not passed on; only the four radii reach pd.a.
        return pd.a(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GranularRoundedCornersTransformation) {
            GranularRoundedCornersTransformation other = (GranularRoundedCornersTransformation) o;
            // Only the radii are compared, and all four must be exactly equal.
            return topLeft == other.topLeft
                    && topRight == other.topRight
                    && bottomRight == other.bottomRight
                    && bottomLeft == other.bottomLeft;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Radii are folded in the order topLeft, topRight, bottomRight, bottomLeft, the same order
        // the digest uses.
        int result = wh.a(ID.hashCode(), wh.a(topLeft));
        result = wh.a(topRight, result);
        result = wh.a(bottomRight, result);
        result = wh.a(bottomLeft, result);
        return result;
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 16 bytes is four 4-byte floats. ByteBuffer writes them big-endian by default, so the
        // byte layout stays stable across devices.
        byte[] radiusData =
                ByteBuffer.allocate(16)
                        .putFloat(topLeft)
                        .putFloat(topRight)
                        .putFloat(bottomRight)
                        .putFloat(bottomLeft)
                        .array();
        messageDigest.update(radiusData);
    }
}
