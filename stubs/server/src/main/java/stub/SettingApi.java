package stub;

/** Endpoints of one part of the app. */
final class SettingApi {

    static void register(StubServer server) {
    }
}
