/*
 * Describes an open connection: its protocol, route and socket, which are never null, and its TLS
 * handshake, which may be null.
 */
package unnamed;

import java.net.Socket;

import okhttp3.Handshake;
import okhttp3.Protocol;

public interface ConnectionInfo {
    @NotNull
    Protocol getProtocol();

    @Nullable
    Handshake getHandshake();

    @NotNull
    Route getRoute();

    @NotNull
    Socket getSocket();
}
