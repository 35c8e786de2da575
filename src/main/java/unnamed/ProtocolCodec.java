/*
 * Pairs reading and writing a value of type T through a given Protocol; both methods declare the
 * same exception type.
 */
package unnamed;

public interface ProtocolCodec<T extends com.umeng.commonsdk.proguard.i> {
    void read(Protocol protocol, T value) throws com.umeng.commonsdk.proguard.o;

    void write(Protocol protocol, T value) throws com.umeng.commonsdk.proguard.o;
}
