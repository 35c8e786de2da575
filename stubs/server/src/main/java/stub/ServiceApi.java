package stub;

/** Endpoints of one part of the app. */
final class ServiceApi {

    static void register(StubServer server) {
    }
}
