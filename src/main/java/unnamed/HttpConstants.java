package unnamed;

/**
 * Constants used by OkHttp.
 */
public final class HttpConstants {
    @NotNull
    public static final String USER_AGENT = "okhttp/4.3.0";
}
