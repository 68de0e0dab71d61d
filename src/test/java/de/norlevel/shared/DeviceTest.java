/*
 * Builds the app under Robolectric before each test: an activity, BluetoothLeService connected to
 * the shadow device at ADDRESS, and a DataTransfer for the LR45 client over a write-only
 * characteristic. Subclasses drive buttons and dialogs, then read back what reached the device
 * from the shadow GATT's latest written bytes. The helpers click, press and idle run the main
 * looper, so posted work and dialogs appear before any assertion.
 */
package de.norlevel.shared;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

// An app's setup under Robolectric: an activity, the service connected to a shadow device, and DataTransfer.
public abstract class DeviceTest {
    static final String ADDRESS = "00:11:22:33:44:55";

    ActivityController<Activity> controller;
    Activity activity;
    BluetoothLeService service;
    BluetoothGattCharacteristic rx;

    @Before
    public void connect() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        service = Robolectric.setupService(BluetoothLeService.class);
        service.connect(ADDRESS);
        BluetoothGattService gattService = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        rx = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        gattService.addCharacteristic(rx);
        // client can be called again inside a test to switch the client family; each call builds a
        // new DataTransfer on the same service and characteristic.
        client("LR45");
    }

    void client(String client) {
        new DataTransfer(service, rx, activity, client);
    }

    // the latest connection to the device
    BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).getBluetoothGatts();
        // The shadow device keeps one GATT per connection in order, so the last entry is the
        // current connection; an empty list would throw here.
        return gatts.get(gatts.size() - 1);
    }

    // what reached the device last
    String written() {
        byte[] bytes = shadowOf(gatt()).getLatestWrittenBytes();
        // null means nothing has been written on this connection, which tests check with
        // assertNull.
        return bytes == null ? null : new String(bytes);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // the dialog that a click opened, or null
    static Dialog click(View button) {
        // Resetting first makes a click that opens no dialog return null instead of a dialog left
        // from an earlier click.
        ShadowDialog.reset();
        button.performClick();
        // idle(0) runs tasks already posted to the main looper without moving the clock, so a
        // dialog shown through a post is present when read.
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    ImageButton imageButton() {
        return new ImageButton(activity);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }
}
