/*
 * Resolves a content Uri to a local File by asking the content resolver for the row's _data
 * column. The loader answers its handles check through nd.b. For each load it returns a jg.a that
 * pairs a cm key built from the Uri with a FileDataFetcher. The Factory builds a new loader on
 * every call and ignores the multi-factory it is given. The fetcher queries only when a is called
 * with a callback, and it reports either the File or a FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileLoader implements jg<Uri, File> {
    public final Context context;

    public MediaStoreFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public jg.a<File> a(@NonNull Uri uri, int i, int i2, @NonNull tc options) {
        // Width, height and options are ignored, so the key and the fetch depend on the Uri alone,
        // whatever the target size.
        return new jg.a<>(new cm(uri), new FileDataFetcher(this.context, uri));
    }

    public static final class Factory implements kg<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public jg<Uri, File> a(ng multiFactory) {
            return new MediaStoreFileLoader(this.context);
        }

        @Override
        public void a() {
        }
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return nd.b(uri);
    }

    public static class FileDataFetcher implements ad<File> {
        public static final String[] PROJECTION = {"_data"};
        public final Context context;
        public final Uri uri;

        @Override
        public void cancel() {
        }

        @Override
        public void b() {
        }

        public FileDataFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        @NonNull
        public Class<File> a() {
            return File.class;
        }

        @Override
        @NonNull
        public DataSource c() {
            return DataSource.LOCAL;
        }

        @Override
        public void a(@NonNull Priority priority, @NonNull ad.a<? super File> callback) {
            // Only _data is requested, with no selection or sort order; a null cursor leaves str
            // null and leads to the not-found path.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            String str = null;
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        // Only the first row is read; getColumnIndexOrThrow throws
                        // IllegalArgumentException if the column is absent, and the finally block
                        // still closes the cursor.
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    query.close();
                }
            }
            // A null path and an empty string both end in a FileNotFoundException that is handed
            // to the callback rather than thrown.
            if (TextUtils.isEmpty(str)) {
                callback.a(new FileNotFoundException("Failed to find file path for: " + this.uri));
                return;
            }
            callback.a(new File(str));
        }
    }
}
