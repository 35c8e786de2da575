package unnamed;

/**
 * Holds empty static methods whose only role is to carry cl0 version annotations, one of them also
 * with hm0.
 */
public final class PreviewApisKt {
    @cl0(version = "1.1")
    public static void markerSince11() {}

    @cl0(version = "1.4")
    @hm0(markerClass = zj0.class)
    public static void markerSince14() {}

    @cl0(version = "1.1")
    public static void otherMarkerSince11() {}
}
