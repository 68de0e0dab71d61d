/*
 * Opens and drops the GATT link to one device and writes string values to its characteristics.
 * connect must run first, because disconnect, close and writeCharacteristic all use the handle it
 * stores, and close sets that handle back to null.
 */
package de.norlevel.shared;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Holds the GATT connection to one device. An app binds to it and takes it from the LocalBinder.
 */
public class BluetoothLeService extends Service {

    private BluetoothGatt mBluetoothGatt;

    /**
     * No methods are overridden, so connection changes and write results reach no code here.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
    };

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * autoConnect is false, so this is a direct attempt; true means only that a handle was
     * returned, since connectGatt completes asynchronously.
     */
    public boolean connect(String address) {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        mBluetoothGatt = adapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    public void disconnect() {
        mBluetoothGatt.disconnect();
    }

    public void close() {
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * setValue stores the string's bytes in the characteristic; the result says whether the write
     * was started.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, String value) {
        characteristic.setValue(value);
        return mBluetoothGatt.writeCharacteristic(characteristic);
    }
}
