package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The life page's model. The page itself is a web page the WebView loads, so there is nothing to
 * fetch: start() has no work to do.
 */
public final class LifeModel {
    @NotNull
    public final LifecyclePresenter presenter;

    public LifeModel(@NotNull LifecyclePresenter presenter) {
        this.presenter = presenter;
    }

    public void start() {
    }
}
