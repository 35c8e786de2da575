package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Text listener; both the change and submit callbacks may receive null.
 */
public interface TextCallback {

    void onTextChanged(@Nullable String s);

    void onTextSubmitted(@Nullable String s);

}
