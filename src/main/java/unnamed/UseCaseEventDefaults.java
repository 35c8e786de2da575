package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

/**
 * Static default bodies for UseCaseEventConfig, taking the config as first argument.
 */
public final class UseCaseEventDefaults {
    /** Gets the UseCase Event callback if it exists or returns a valueIfMissing value.
     * @param config The config containing callback.
     * @param valueIfMissing default event callback if not present in config.
     * @return callback from config if present, valueIfMissing if not present
     */
    @Nullable
    public static UseCase.EventCallback $default$getUseCaseEventCallback(
            UseCaseEventConfig config,
            UseCase.EventCallback valueIfMissing) {
        // Returns valueIfMissing, possibly null, when the option is absent.
        return config.retrieveOption(
                UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK,
                valueIfMissing);
    }

    /** Gets the UseCase Event callback from the config.
     * @param config The config containing callback.
     * @return callback from config
     */
    @NonNull
    public static UseCase.EventCallback $default$getUseCaseEventCallback(
            UseCaseEventConfig config) {
        // No fallback here, unlike the overload above; the option must be present in config.
        return config.retrieveOption(
                UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }
}
