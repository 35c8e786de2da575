package stub;

/** The endpoints the app calls, by path. */
final class Api {

    static void register(StubServer server) {
    }
}
