/*
 * Reads the device advertising ID on a background thread by binding to the Google Play services
 * identifier service and calling it through a raw Binder transaction. run binds with
 * AdIdServiceConnection and blocks until the connection callback hands over the IBinder. It wraps
 * that binder in AdIdServiceProxy to read the ID, unbinds, and stores the result in AdIdManager.
 * Exceptions are swallowed, so a failure before the setter leaves the stored value unchanged.
 */
package com.talvovo.baselib.google;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talvovo.baselib.BaseApp;

import java.util.concurrent.LinkedBlockingQueue;

public class AdIdFetcher extends Thread {


    @Override
    public void run() {
        try {
            // Stays empty when bindService returns false, so AdIdManager then receives an empty
            // string.
            String adId = "";
            AdIdServiceConnection connection = new AdIdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            if (BaseApp.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // takeBinder blocks this thread until onServiceConnected delivers the binder,
                    // and Android runs that callback on the main thread; this is why the fetch
                    // runs on its own thread.
                    adId = new AdIdServiceProxy(connection.takeBinder()).getAdvertisingId();
                } finally {
                    // Unbinds even when the transaction throws, so the service connection is not
                    // left open.
                    BaseApp.getContext().unbindService(connection);
                }
            }
            AdIdManager.setAdvertisingId(adId);
        } catch (Exception ignored) {

        }
    }

    private class AdIdServiceProxy implements IInterface {

        private IBinder binder;

        public AdIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        public String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token must match the descriptor that the remote service checks
                // before it handles the transaction.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(0x01, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the string
                // is read.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

    }

    private static class AdIdServiceConnection implements ServiceConnection {

        private boolean connected = false;
        /**
         * Capacity one: it holds the single binder passed from the connection callback to the
         * waiting fetch thread.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * Allowed once per connection object; a second call throws IllegalStateException.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (connected) {
                throw new IllegalStateException();
            }
            connected = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }
}
