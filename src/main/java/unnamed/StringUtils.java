package unnamed;

import android.content.Context;

/**
 * onAttach requires a context; onDetach may receive null.
 */
public interface StringUtils {
  void onAttach(@NonNull2 Context context);

  void onDetach(@Nullable3 Context context);
}
