/*
 * Cache key that combines another key with the device's night-mode bits, so the same source cached
 * under different night-mode settings gets different keys. The disk digest takes the wrapped key
 * first, then the night-mode value as four big-endian bytes. Equality and hash use the same two
 * parts, so keys that match in memory also match on disk.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key {
    public final int nightMode;
    public final Key signature;

    public UiModeKey(int i, Key key) {
        this.nightMode = i;
        this.signature = key;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key key = CenterFragmentPresenter.createKey(context);
        // Only the night-mode bits of the UI mode take part in the key
        return new UiModeKey(context.getResources().getConfiguration().uiMode & 48, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.signature.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeKey) {
            UiModeKey uiModeKey = (UiModeKey) obj;
            return this.nightMode == uiModeKey.nightMode && this.signature.equals(uiModeKey.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return MyModel.combineHash(this.signature, this.nightMode);
    }
}
