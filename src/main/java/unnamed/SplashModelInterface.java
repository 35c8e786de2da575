package unnamed;

import android.content.Context;

/**
 * The splash screen's model: refreshes the stored login.
 */
public interface SplashModelInterface {
    void refreshToken(Context context);
}
