/*
 * Immutable value naming one way to reach a server: the target address, the proxy in use and the
 * resolved socket address. Equality and hashing cover all three fields, so two routes match only
 * when each part is equal, while toString prints only the socket address. The deprecated accessors
 * return the same fields as the plain ones.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

import kotlin.DeprecationLevel;

public final class Route {
    @NonNull2
    public final HttpAddress address;
    @NonNull2
    public final Proxy proxy;
    @NonNull2
    public final InetSocketAddress socketAddress;

    public Route(@NonNull2 HttpAddress address, @NonNull2 Proxy proxy, @NonNull2 InetSocketAddress socketAddress) {
        KotlinIntrinsics.checkParameterIsNotNull(address, "address");
        KotlinIntrinsics.checkParameterIsNotNull(proxy, "proxy");
        KotlinIntrinsics.checkParameterIsNotNull(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @NonNull2
    @PlatformName(name = "address")
    public final HttpAddress address() {
        return this.address;
    }

    @NonNull2
    @PlatformName(name = "proxy")
    public final Proxy proxy() {
        return this.proxy;
    }

    @NonNull2
    @PlatformName(name = "socketAddress")
    public final InetSocketAddress socketAddress() {
        return this.socketAddress;
    }

    /**
     * Returns the same field as address(); the annotation points callers to the address property.
     */
    @DeprecatedMember(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = @Replacement(expression = "address", imports = {}))
    @NonNull2
    @PlatformName(name = "-deprecated_address")
    public final HttpAddress deprecatedAddress() {
        return this.address;
    }

    @DeprecatedMember(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = @Replacement(expression = "proxy", imports = {}))
    @NonNull2
    @PlatformName(name = "-deprecated_proxy")
    public final Proxy deprecatedProxy() {
        return this.proxy;
    }

    @DeprecatedMember(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = @Replacement(expression = "socketAddress", imports = {}))
    @NonNull2
    @PlatformName(name = "-deprecated_socketAddress")
    public final InetSocketAddress deprecatedSocketAddress() {
        return this.socketAddress;
    }

    /**
     * True only for an address with an SSL socket factory that is reached through a proxy of type
     * HTTP; a direct or SOCKS route gives false.
     */
    public final boolean usesHttpProxy() {
        return this.address.sslSocketFactory() != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(@Nullable2 Object obj) {
        if ((obj instanceof Route) && KotlinIntrinsics.areEqual(((Route) obj).address, this.address) && KotlinIntrinsics.areEqual(((Route) obj).proxy, this.proxy) && KotlinIntrinsics.areEqual(((Route) obj).socketAddress, this.socketAddress)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 17*31 = 527 and folds in each field with factor 31, the same fields equals
        // compares, so equal routes hash alike.
        return ((((this.address.hashCode() + 527) * 31) + this.proxy.hashCode()) * 31) + this.socketAddress.hashCode();
    }

    @Override
    @NonNull2
    public String toString() {
        return "Route{" + this.socketAddress + "}";
    }
}
