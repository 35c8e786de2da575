package stub;

/** Endpoints of one part of the app. */
final class WebApi {

    static void register(StubServer server) {
    }
}
