/*
 * Wraps a RealConnectionPool built on TaskRunner.INSTANCE and forwards the count queries and
 * evictAll to it unchanged. Every constructor ends in the delegate constructor, which rejects
 * null.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolWrapper {
    @NotNull
    public final RealConnectionPool delegate;

    public ConnectionPoolWrapper(int maxIdleConnections, long keepAliveDuration, @NotNull TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    public ConnectionPoolWrapper() {
        // Defaults are 5 idle connections kept alive for 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
    }

    @NotNull
    public final RealConnectionPool getDelegate() {
        return this.delegate;
    }

    public final int getIdleConnectionCount() {
        return this.delegate.a();
    }

    public final int getConnectionCount() {
        return this.delegate.d();
    }

    public final void evictAll() {
        this.delegate.b();
    }

    public ConnectionPoolWrapper(@NotNull RealConnectionPool delegate) {
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
