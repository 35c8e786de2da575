/*
 * Builds a Kotlin Regex from a string pattern, with no option, one RegexOption or a set of them.
 * Each overload simply calls the matching Regex constructor.
 */
package unnamed;

import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public class RegexUtilsKt extends RegexUtilsBase {

    @InlineOnly
    public static final Regex toRegex(@NonNull2 String $this$toRegex, RegexOption option) {
        return new Regex($this$toRegex, option);
    }

    @InlineOnly
    public static final Regex toRegex(@NonNull2 String $this$toRegex) {
        return new Regex($this$toRegex);
    }

    @InlineOnly
    public static final Regex toRegex(@NonNull2 String $this$toRegex, Set<? extends RegexOption> options) {
        return new Regex($this$toRegex, options);
    }
}
