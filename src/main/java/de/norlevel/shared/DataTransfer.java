package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.example.de.wisi.sharedcode.R;

/**
 * The link from the dialogs to the device: stores values in the client's value class and writes
 * commands to the connected characteristic.
 */
public class DataTransfer {

    static BluetoothLeService mBluetoothLeService;
    static BluetoothGattCharacteristic mRxCharacteristic;
    static Activity mActivity;
    private static Dialog loadingDialog;

    // device family, e.g. "LR45", "LR2x", "VX5x", "OM10"; "" before a connection
    public static String client = "";
    public static boolean sendingData;

    /**
     * The constructor writes static fields, as LR45_0_AppInterface's does, so the latest instance
     * decides what every caller talks to.
     */
    public DataTransfer(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic rxCharacteristic, Activity activity, String client) {
        mBluetoothLeService = bluetoothLeService;
        mRxCharacteristic = rxCharacteristic;
        mActivity = activity;
        DataTransfer.client = client;
    }

    // a null service or characteristic means the connected one
    public static void writeCharacteristic(final String value, int delayMs, BluetoothLeService service, BluetoothGattCharacteristic characteristic) {
        final BluetoothLeService target = service != null ? service : mBluetoothLeService;
        final BluetoothGattCharacteristic rx = characteristic != null ? characteristic : mRxCharacteristic;
        Runnable write = new Runnable() {
            public void run() {
                target.writeCharacteristic(rx, value);
            }
        };
        if (delayMs == 0) {
            write.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(write, delayMs);
        }
    }

    public static void appShowPopupMessage(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLoadingDialog(String text) {
        showLoadingDialogSpecific(text);
    }

    // one loading dialog at a time; text goes into its headline
    public static void showLoadingDialogSpecific(String text) {
        hideLoadingDialog();
        loadingDialog = new Dialog(mActivity);
        loadingDialog.setContentView(R.layout.loading);
        if (text != null) {
            ((TextView) loadingDialog.findViewById(R.id.headline)).setText(text);
        }
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void disconnectFromGATT(boolean close) {
        mBluetoothLeService.disconnect();
        if (close) {
            mBluetoothLeService.close();
        }
    }

    // the client is told apart in the order that MyButtons.setOnOffToggleButtonHandler uses
    public static String getParameterValue(String description) {
        if (client.contains("OM")) {
            return MyValuesOM10.getParameterValue(description);
        } else if (client.contains("LR2") || client.contains("LR9")) {
            return MyValuesLR2x.getParameterValue(description);
        } else if (client.contains("LR4")) {
            return MyValuesLR45.getParameterValue(description);
        }
        return MyValuesVX5x.getParameterValue(description);
    }

    // OM10 takes each value at once; the others wait for sendDataCtrl
    public static void saveParameter(String description, String value) {
        if (client.contains("OM")) {
            MyValuesOM10.setParameterValue(description, value);
            writeCharacteristic("exit?&syst&" + description + "=" + value, 0, null, null);
        } else if (client.contains("LR2") || client.contains("LR9")) {
            MyValuesLR2x.setParameterValue(description, value);
        } else if (client.contains("LR4")) {
            MyValuesLR45.setParameterValue(description, value);
        } else {
            MyValuesVX5x.setParameterValue(description, value);
        }
    }

    public static void sendDataCtrl() {
        // OM10 has taken each value in saveParameter
        if (client.contains("OM")) {
            return;
        }
        String ctrl;
        if (client.contains("LR2") || client.contains("LR9")) {
            ctrl = MyValuesLR2x.getDataCtrl();
        } else if (client.contains("LR4")) {
            ctrl = MyValuesLR45.getDataCtrl();
        } else {
            ctrl = MyValuesVX5x.getDataCtrl();
        }
        writeCharacteristic("datactrl " + ctrl, 0, null, null);
    }
}
