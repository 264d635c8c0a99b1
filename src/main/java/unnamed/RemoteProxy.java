/*
 * Base for Binder client proxies: it wraps an IBinder and its interface descriptor, builds request
 * parcels that begin with the descriptor token, and sends them with transact either synchronously,
 * returning or discarding the reply, or one-way with no reply. Every send recycles the request
 * parcel; methods that return a reply hand it to the caller, who must recycle it. Variants differ
 * in error handling: some declare RemoteException, others rethrow any Throwable unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    public final int version;
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor, int version) {

        this.version = version;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Flag 0 blocks until the remote side answers, and readException rethrows an exception the
     * remote side wrote into the reply. On a RuntimeException the reply is recycled here,
     * otherwise the caller owns it; data is recycled in every case.
     */
    public Parcel transactForResult(Parcel data, int transactionCode) throws RemoteException {

        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        int version = this.version;
        return this.binder;

    }

    /**
     * Writes the descriptor as the interface token whatever the version, so the receiving stub can
     * check the request targets that interface.
     */
    public Parcel newRequestParcel() {
        int version = this.version;
        String descriptor = this.descriptor;
        switch (version) {
            case 1: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;

            }
            default: {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;

            }
        }
    }

    /**
     * Same flow as transactForResult, but checked exceptions such as RemoteException escape
     * unchecked through rethrow.
     */
    public Parcel transactAndRead(Parcel data, int transactionCode) {

        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactionCode, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Synchronous call whose reply is only checked for a remote exception; both parcels are
     * recycled even when transact or readException throws.
     */
    public void transactVoid(Parcel data, int transactionCode) {

        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(transactionCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Flag 1 is FLAG_ONEWAY: transact returns without waiting, no reply parcel is used, and remote
     * exceptions are not reported back.
     */
    public void transactOneWay(Parcel data, int transactionCode) {

        try {
            try {
                binder.transact(transactionCode, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public Parcel transactAndReadReply(Parcel data, int transactionCode) throws RemoteException {

        Parcel parcel = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, parcel, 0);
            parcel.readException();
            return parcel;
        } catch (RuntimeException e) {
            parcel.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Declares RemoteException instead of rethrowing unchecked; both parcels are still recycled in
     * the finally block.
     */
    public void transactVoidReply(Parcel data, int transactionCode) throws RemoteException {

        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void transactOneWayNoReply(Parcel data, int transactionCode) {

        try {
            try {
                binder.transact(transactionCode, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked generic cast throws any Throwable without wrapping; the return type only lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
