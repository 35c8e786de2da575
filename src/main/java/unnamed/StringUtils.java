package unnamed;

import android.content.Context;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * onAttach requires a context; onDetach may receive null.
 */
public interface StringUtils {
  void onAttach(@NotNull Context context);

  void onDetach(@Nullable Context context);
}
