package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Real-name requests: upload the two ID-card photos (the server answers what it read), and submit.
 */
public interface RealNameAuthenticationModelInterface {

    void uploadFile(@NotNull Context context, @Nullable String frontfile, @Nullable String behindfile);

    void doAuthentication(@NotNull Context context);
}
