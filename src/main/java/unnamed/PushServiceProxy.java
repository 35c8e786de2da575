/*
 * Client-side Binder proxy for the push interface. Each call writes the interface token, a
 * presence flag and the optional DataBuffer into a Parcel, then transacts with the remote binder.
 * syncCall waits for a reply; asyncCall sends one-way with an optional callback binder. When
 * transact returns false and PushInvokeStub has a default implementation, the call goes to it
 * instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class PushServiceProxy implements PushInvoke {
    public IBinder remote;

    public static PushInvoke defaultImpl;

    public PushServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void syncCall(DataBuffer buffer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            // The leading 1 or 0 tells the receiver whether a buffer follows; a null buffer is
            // sent as only 0.
            if (buffer != null) {
                data.writeInt(1);
                buffer.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Falls back to the default implementation when the remote side does not handle the call
            if (!remote.transact(1, data, reply, 0) && PushInvokeStub.getDefaultImpl() != null) {
                PushInvokeStub.getDefaultImpl().syncCall(buffer);
                return;
            }
            // Rethrows here any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled on every path, including the early return after the
            // default implementation handles the call.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void asyncCall(DataBuffer buffer, CommandResultCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            if (buffer != null) {
                data.writeInt(1);
                buffer.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // A null callback is written as a null binder.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // One-way call without a reply parcel
            if (remote.transact(2, data, null, 1) || PushInvokeStub.getDefaultImpl() == null) {
            } else {
                PushInvokeStub.getDefaultImpl().asyncCall(buffer, callback);
            }
        } finally {
            data.recycle();
        }
    }
}
