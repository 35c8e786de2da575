package stub;

/** Endpoints of one part of the app. */
final class LoginApi {

    static void register(StubServer server) {
    }
}
