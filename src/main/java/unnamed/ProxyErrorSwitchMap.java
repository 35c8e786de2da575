/*
 * Holds lookup tables that map enum ordinals to small case numbers, for switching on Proxy.Type
 * and OkHttp's HTTP/2 ErrorCode; any constant not set keeps 0, which matches no case.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.internal.http2.ErrorCode;

public final class ProxyErrorSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type = new int[Proxy.Type.values().length];
    public static final int[] $SwitchMap$okhttp3$internal$http2$ErrorCode;

    static {
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.DIRECT.ordinal()] = 1;
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$okhttp3$internal$http2$ErrorCode = new int[ErrorCode.values().length];
        $SwitchMap$okhttp3$internal$http2$ErrorCode[ErrorCode.REFUSED_STREAM.ordinal()] = 1;
        $SwitchMap$okhttp3$internal$http2$ErrorCode[ErrorCode.CANCEL.ordinal()] = 2;
    }
}
