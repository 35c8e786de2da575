/*
 * Contract for sharing from a Context: one method sends a single string and the other sends six
 * strings.
 */
package unnamed;

import android.content.Context;

public interface ShareSender {
    public void shareLink(@NotNull Context p0, @NotNull String p1);

    public void shareDetails(@NotNull Context p0, @NotNull String p1, @NotNull String p2, @NotNull String p3, @NotNull String p4, @NotNull String p5, @NotNull String p6);
}
