/*
 * Wraps another ProxySelector and sends connections to one host and port direct. install wraps the
 * current default selector and registers the wrapper as the process-wide default. Every other URI
 * and every failure report goes to the wrapped selector.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class HostPortProxySelector extends ProxySelector {
  public static final List<Proxy> NO_PROXY_LIST = Arrays.asList(Proxy.NO_PROXY);
  public final ProxySelector delegate;
  public final String host;
  public final int port;

  public HostPortProxySelector(ProxySelector delegate, String host, int port) {
    this.delegate = Preconditions.checkNotNull(delegate);
    this.host = Preconditions.checkNotNull(host);
    this.port = port;
  }

  public static void install(String host, int port) {
    ProxySelector defaultSelector = ProxySelector.getDefault();
    ProxySelector.setDefault(new HostPortProxySelector(defaultSelector, host, port));
  }

  @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) {
    delegate.connectFailed(uri, sa, e);
  }

  // Requests to the configured host and port bypass any proxy.
  @Override public List<Proxy> select(URI uri) {
    // Both parts must match exactly, and String.equals makes the host check case-sensitive. A URI
    // without an explicit port has getPort() of -1, so it matches only when port is -1.
    boolean shouldProxy = host.equals(uri.getHost()) && port == uri.getPort();
    return shouldProxy ? NO_PROXY_LIST : delegate.select(uri);
  }
}
