package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The update dialog's hand-offs: the browser for the download page, and the installer (or any
 * viewer of the type) for the downloaded file.
 */
public final class IntentUtils {

    public static void openWebPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.getAppDownloadUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The file goes out as downloaded documents do, through the app's FileProvider. */
    public static void openFile(Context context, File file, String type) {
        FileOpenHelper.INSTANCE.open(context, file, type);
    }
}
