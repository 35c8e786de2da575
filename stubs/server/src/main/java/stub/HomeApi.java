package stub;

/** Endpoints of one part of the app. */
final class HomeApi {

    static void register(StubServer server) {
    }
}
