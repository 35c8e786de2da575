/*
 * Starts activities from a plain Context and answers the permission-rationale question by calling
 * shouldShowRequestPermissionRationale reflectively on the PackageManager; launches that carry a
 * request code are rejected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Adapts a {@link Context} to {@link ij0}.
 */
public class ActivityPermissionHost extends ij0 {
	public Context activity;

	public ActivityPermissionHost(Context activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(Intent intent) {
		// Launch a new task
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The flag lets startActivity work even when the Context is not an Activity.
		activity.startActivity(intent);
	}

	@Override
	public Context f() {
		return this.activity;
	}

	@Override
	public void a(Intent intent, int requestCode) {
		// Launching for a result always throws, whatever the request code.
		throw new UnsupportedOperationException("Unsupported operation.");
	}

	@Override
	public boolean a(String permission) {
		if (Build.VERSION.SDK_INT < 23) {
			// Runtime permissions begin at API 23, so earlier releases always report no rationale.
			return false;
		}
		boolean isRationale;
		PackageManager pm = activity.getPackageManager();
		// Look up the rationale check on the PackageManager through reflection
		Class<?> packageManager = pm.getClass();
		try {
			Method getter = packageManager.getMethod("shouldShowRequestPermissionRationale", String.class);
			if (!getter.isAccessible()) {
				getter.setAccessible(true);
			}
			isRationale = (Boolean) getter.invoke(pm, permission);
		} catch (Exception ex) {
			// Any failure is reported as false, such as the method not existing on this
			// PackageManager or a null result during unboxing.
			isRationale = false;
		}
		return isRationale;
	}
}
