/*
 * Loads an InputStream for a Uri when the requested size passes the v8 check, pairing a key built
 * from the Uri with a fetcher from w8. The nested factory creates a new loader on each call from
 * the context it was given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class UriLoader implements rb<Uri, InputStream> {
    public final Context mContext;

    public UriLoader(Context context) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // on to a short-lived context.
        mContext = context.getApplicationContext();
    }

    @Override
    public a<InputStream> a(@NonNull Uri uri, int width,
                                                            int height, @NonNull b8 options) {
        // Only sizes accepted by v8 are loaded; otherwise no load data is returned.
        if (v8.a(width, height)) {
            return new a<>(new kh(uri), w8.a(mContext, uri));
        }

        return null;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        // Whether a Uri is handled is left entirely to v8.
        return v8.a(uri);
    }

    public static class UriLoaderFactory implements sb<Uri, InputStream> {
        public final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public rb<Uri, InputStream> a(vb multiFactory) {
            // multiFactory is unused; each call builds a fresh loader from the stored context.
            return new UriLoader(context);
        }

        @Override
        public void a() {

        }
    }
}
