package unnamed;

import android.content.Context;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * The settings model (SharedPrefs): the version check and the logout requests. doLogout requires a
 * context; doCheckVersion may receive null.
 */
public interface StringUtils {
  void doLogout(@NotNull Context context);

  void doCheckVersion(@Nullable Context context);
}
