package stub;

/** Endpoints of one part of the app. */
final class MyApi {

    static void register(StubServer server) {
    }
}
