package stub;

/** Endpoints of one part of the app. */
final class FeedbackApi {

    static void register(StubServer server) {
    }
}
