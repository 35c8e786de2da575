package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * {@link Key} for the versionCode of an application to allow caching to be invalidated whenever the
 * apk is regenerated.
 */
public final class PackageVersionSignature {
  public static final String TAG = "AppVersionSignature";
  /**
   * One key per package name, kept until clearCache runs.
   */
  public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();

  /**
   * Clears the cache.
   */
  @VisibleForTesting
  public static void clearCache() {
    cache.clear();
  }

  @NonNull
  public static Key getVersionSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    Key result = cache.get(packageName);

    // Two threads can both miss and build a signature; putIfAbsent keeps the first stored key, so
    // every caller gets the same instance.
    if (result == null) {
      result = createVersionSignature(context);
      // Ignore the previous result if there was a race to put a new result.
      Key previous = cache.putIfAbsent(packageName, result);
      if (previous != null) {
        result = previous;
      }
    }
    return result;
  }

  @NonNull
  public static Key createVersionSignature(@NonNull Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    String versionCode = getVersionString(packageInfo);
    return new VersionSignature(versionCode);
  }

  @NonNull
  public static String getVersionString(@Nullable PackageInfo packageInfo) {
    String versionCode = "";
    // A null PackageInfo gives a random UUID. Because getVersionSignature caches it, the key stays
    // fixed within the process but differs after a restart.
    if (packageInfo != null) {
      versionCode = String.valueOf(packageInfo.versionCode);
    } else {
      // Without package info the version is unknown, so use a unique value.
      versionCode = UUID.randomUUID().toString();
    }
    return versionCode;
  }

  @Nullable
  public static PackageInfo getPackageInfo2(@NonNull Context context) {
    PackageInfo packageInfo = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0 /*flags*/);
    } catch (PackageManager.NameNotFoundException e) {
      // A failed lookup is only logged and returns null, which leads to the random version.
      Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
    }
    return packageInfo;
  }
}
