/*
 * Feeds hand-built identity (datafix) and values (datavar) messages to
 * LR45_0_AppInterface.storeAndParseValues, then checks the static MyValuesLR45 fields, the info
 * tables filled by the create and update table methods, and the control tabs. Each message is a
 * keyword and a space followed by hex digits: 32 bytes for datafix, 85 for datavar. Parsed values
 * sit in static fields, so several tests parse DATAVAR first to start from known values.
 */
package de.norlevel.shared;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import de.norlevel.LR45.LR45_02_03_DOWNSTREAM;
import de.norlevel.LR45.LR45_04_DOWNSTREAM_COMMON;
import de.norlevel.LR45.LR45_05_06_UPSTREAM;
import de.norlevel.LR45.LR45_0_AppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 1-4: the LR45's messages, info tables and control tabs.
@RunWith(RobolectricTestRunner.class)
public class LR45InterfaceTest extends DeviceTest {

    /**
     * Two uppercase digits per byte; %02X formats a negative byte as its unsigned value, so (byte)
     * 0xFA gives "FA" and never a longer string.
     */
    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02X", b));
        return hex.toString();
    }

    // address, SW, HW and BLE versions, serial number "SN4711" in 13 bytes, type 45
    static final String DATAFIX = "datafix " + "0123456789AB" + "01020304" + "02000001" + "03010000"
            + hex("SN4711".getBytes()) + "00000000000000" + "2D";

    // the values message: 85 bytes, each field at its offset
    static String datavar(int... offsetsAndBytes) {
        // Offsets that are not listed stay zero, so every datavar call yields a full 85-byte
        // message.
        byte[] payload = new byte[85];
        // Arguments are read as offset, byte pairs; values above 127 such as 0xFA or 241 are cast
        // to one byte, and a repeated offset keeps its last value.
        for (int i = 0; i < offsetsAndBytes.length; i += 2) payload[offsetsAndBytes[i]] = (byte) offsetsAndBytes[i + 1];
        return "datavar " + hex(payload);
    }

    /**
     * Offset 10 feeds ucDSAtt1 as a raw count of halves: 31 becomes 31 / 2 = "15.5"; offset 0 is
     * read into ucRecSwitch1 as is.
     */
    static final String DATAVAR = datavar(0, 2, 2, 2, 3, 1, 4, 0xFA, 6, 9, 10, 31, 13, 20, 16, 12, 19, 2, 20, 3,
            27, 14, 31, 3, 32, 13, 33, 2, 34, 1, 40, 3, 41, 3, 42, 5, 43, 2,
            44, '1', 45, '2', 46, '3', 47, '4', 48, '5', 49, '6', 55, 3, 56, 0x53, 57, 0xF3, 61, 2, 64, 1,
            71, 37, 72, 70, 74, 241, 80, 3, 81, 0xC4, 84, 153);

    /**
     * A fresh interface per test, on the same service and characteristic as the DataTransfer built
     * in DeviceTest.
     */
    LR45_0_AppInterface appInterface() {
        return new LR45_0_AppInterface(service, rx, activity, ADDRESS);
    }

    /**
     * The child is cast to TextView, so only the label and value columns can be read; the edit
     * button of an "/rw" row is a third child.
     */
    static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void identityMessageGivesTypeVersionsSerialAndMac() {
        // 8 characters of keyword and space plus 64 hex digits, which is 32 bytes.
        assertEquals(72, DATAFIX.length());
        // the README's example, with the activity for "this"
        new DataTransfer(service, rx, activity, "LR45");
        LR45_0_AppInterface lr45 = new LR45_0_AppInterface(service, rx, activity, ADDRESS);
        // Identity parsing fills the type, the three version strings, the serial and the MAC,
        // shown as colon-separated pairs of the first 12 hex digits.
        lr45.storeAndParseValues(DATAFIX);
        TableLayout table = new TableLayout(activity);
        // create builds the rows and update fills them, so update needs a table that create has
        // built.
        LR45_0_AppInterface.createBluetoothTable(table, activity, 2);
        lr45.updateBluetoothTable(table, activity, 14);
        ImageButton edit = new ImageButton(activity);
        MyButtons.setOnTouchListenerImageButtonSlider(edit, activity, MyParameters.LR45_DS_ATT1);

        assertEquals("01:23:45:67:89:AB", cell(table, 2, 1));
        // An edit button wired after parsing opens its dialog for this LR45.
        assertNotNull(click(edit));
        assertEquals("LR45", MyValuesLR45.DeviceType);
        assertEquals("1.2.3.4", MyValuesLR45.SW_Version);
        assertEquals("2.0.0.1", MyValuesLR45.HW_Version);
        assertEquals("3.1.0.0", MyValuesLR45.BLE_Version);
        assertEquals("SN4711", MyValuesLR45.Serialnumber);
        assertEquals("01:23:45:67:89:AB", MyValuesLR45.BLE_StaticAddr);
    }

    @Test
    public void valuesMessageGivesValuesLabelsAndPluggedFlags() {
        // 8 characters of keyword and space plus 170 hex digits, which is 85 bytes.
        assertEquals(178, DATAVAR.length());
        appInterface().storeAndParseValues(DATAVAR);
        assertEquals("-3.245", MyValuesLR45.siRecPowerdBm1);
        assertEquals("15.5", MyValuesLR45.ucDSAtt1);
        assertEquals("-3", MyValuesLR45.ucRecRFLevelOffset1);
        assertEquals("4.5", MyValuesLR45.ucRecAttenuator1);
        assertEquals("10", MyValuesLR45.ucDSSlope1);
        assertEquals("7", MyValuesLR45.ucTraOMI1);
        assertEquals("123456", MyValuesLR45.ucBLE_PassKey);
        assertEquals("7", MyValuesLR45.uiU7);
        assertEquals("24.1", MyValuesLR45.uiU24);
        assertEquals("-60", MyValuesLR45.scBLE_RSSI);
        assertEquals("ON", MyValuesLR45.ucRecSwitch1String);
        assertEquals("OFF", MyValuesLR45.ucRecALCMode2String);
        assertEquals("Manual", MyValuesLR45.ucUSRedModeString);
        assertEquals("dsuscombined", MyValuesLR45.ucUSRedundancyString);
        assertEquals("ON", MyValuesLR45.ucTraFilter1String);
        assertEquals("OFF", MyValuesLR45.ucTraFilter2String);
        assertEquals("Start", MyValuesLR45.ucBLE_ModeString);
        assertEquals("Bonding", MyValuesLR45.ucBLE_BondManagerString);
        assertEquals("Enabled", MyValuesLR45.ucBLE_MAC_FilterString);
        assertEquals("XE50B_2040", MyValuesLR45.ucDiplexer1String);
        assertEquals("Connected", MyValuesLR45.ucBLE_StateString);
        assertEquals("(not plugged)", MyValuesLR45.ucX407_IDString);
        assertTrue(MyValuesLR45.rec1isPlugged && MyValuesLR45.rec2isPlugged);
        assertTrue(MyValuesLR45.tra1isPlugged);
        assertFalse(MyValuesLR45.tra2isPlugged);
    }

    @Test
    public void infoTablesShowTheParsedValues() {
        LR45_0_AppInterface lr45 = appInterface();
        lr45.storeAndParseValues(DATAFIX);
        lr45.storeAndParseValues(DATAVAR);
        TableLayout ident = new TableLayout(activity), system = new TableLayout(activity),
                monitoring = new TableLayout(activity), bluetooth = new TableLayout(activity), alsc = new TableLayout(activity);
        LR45_0_AppInterface.createIdentTable(ident, activity, 2);
        LR45_0_AppInterface.createSystemTable(system, activity, 2);
        LR45_0_AppInterface.createMonitoringTable(monitoring, activity, 2);
        LR45_0_AppInterface.createBluetoothTable(bluetooth, activity, 2);
        LR45_0_AppInterface.createAscTable(alsc, activity, 2);
        lr45.updateIdentTable(ident, activity, 14);
        lr45.updateSystemTable(system, activity, 14);
        lr45.updateMonitoringTable(monitoring, activity, 14);
        lr45.updateBluetoothTable(bluetooth, activity, 14);
        lr45.updateAscTable(alsc, activity, 14);

        assertEquals("Device", cell(ident, 0, 0));
        assertEquals("LR45", cell(ident, 0, 1));
        assertEquals("XE50B_2040", cell(ident, 1, 1));
        assertEquals("(not plugged)", cell(ident, 3, 1));
        assertEquals("1.2.3.4", cell(system, 0, 1));
        assertEquals(MyConstants.appVersion_LR_VX, cell(system, 3, 1));
        assertEquals("24.1 V", cell(monitoring, 0, 1));
        assertEquals("7 V", cell(monitoring, 1, 1));
        assertEquals("37 ℃", cell(monitoring, 2, 1));
        assertEquals("Start", cell(bluetooth, 0, 1));
        assertEquals("Timeout", cell(bluetooth, 1, 0));
        assertEquals("5 min", cell(bluetooth, 1, 1));
        assertEquals("01:23:45:67:89:AB", cell(bluetooth, 2, 1));
        assertEquals("123456", cell(bluetooth, 4, 1));
        assertEquals("-60 dBm", cell(bluetooth, 5, 1));
        // the ALSC table is built with its 14 rows; its update brings no LR45 values
        assertEquals(14, alsc.getChildCount());
        assertEquals("ALSC Mode", cell(alsc, 0, 0));
        assertEquals("", cell(alsc, 0, 1));

        // an "/rw" row's edit button opens the numeric dialog of that parameter
        Dialog dialog = click(((TableRow) bluetooth.getChildAt(1)).getChildAt(2));
        assertEquals("Please enter a value between 0 min and 15 min:", text(dialog, R.id.headline));
        // The first Bluetooth row is read-only and has only a label and a value, no edit button.
        assertEquals(2, ((TableRow) bluetooth.getChildAt(0)).getChildCount());
    }

    @Test
    public void controlTabsFollowTheDeviceType() {
        // The tabs expose their value views as static fields, so constructing each tab creates the
        // views that the update methods write into; the second and third tabs are built only for
        // that.
        LR45_02_03_DOWNSTREAM downstream = new LR45_02_03_DOWNSTREAM(activity);
        new LR45_04_DOWNSTREAM_COMMON(activity);
        new LR45_05_06_UPSTREAM(activity);
        LR45_0_AppInterface lr45 = appInterface();
        lr45.storeAndParseValues(DATAVAR);
        assertEquals(4, downstream.getChildCount());

        // The update methods branch on DeviceType: for LR45 the receive power and OMI stay empty,
        // while an LR21 fills them.
        MyValuesLR45.DeviceType = "LR45";
        lr45.updateDownstreamTab1(activity);
        lr45.updateDownstreamCommonTab(activity);
        lr45.updateUpstreamTab1(activity);
        assertEquals("-3 dB", LR45_02_03_DOWNSTREAM.valRfLvlOff.getText().toString());
        assertEquals("", LR45_02_03_DOWNSTREAM.valRecPow.getText().toString());
        assertEquals("15.5 dB", LR45_04_DOWNSTREAM_COMMON.valRfAtt.getText().toString());
        assertEquals("10 dB", LR45_04_DOWNSTREAM_COMMON.valRfSlope.getText().toString());
        // ICS1 holds code 3 from DATAVAR's offset 31 and shows as -45 dB, following the digit rule
        // tested below.
        assertEquals("-45 dB", LR45_05_06_UPSTREAM.valICS.getText().toString());
        assertEquals("6 dB", LR45_05_06_UPSTREAM.valAtt.getText().toString());
        assertEquals("", LR45_05_06_UPSTREAM.valOMI.getText().toString());
        assertEquals("ON", LR45_05_06_UPSTREAM.valUsFilter.getText().toString());
        assertEquals(MyConstants.DARK_GREEN, LR45_05_06_UPSTREAM.valUsFilter.getCurrentTextColor());

        // Only the device type string changes, so the same parsed values now fill other views.
        MyValuesLR45.DeviceType = "LR21";
        lr45.updateDownstreamTab1(activity);
        lr45.updateUpstreamTab2(activity);
        assertEquals("-3.245 dBm", LR45_02_03_DOWNSTREAM.valRecPow.getText().toString());
        assertEquals("ON", LR45_02_03_DOWNSTREAM.valALC.getText().toString());
        assertEquals(MyConstants.DARK_GREEN, LR45_02_03_DOWNSTREAM.valALC.getCurrentTextColor());
        assertEquals("4.5 dB", LR45_02_03_DOWNSTREAM.valRecAtt.getText().toString());
        assertEquals("0 %", LR45_05_06_UPSTREAM.valOMI.getText().toString());
        assertEquals("OFF", LR45_05_06_UPSTREAM.valUsFilter.getText().toString());
        assertEquals(MyConstants.DARK_RED, LR45_05_06_UPSTREAM.valUsFilter.getCurrentTextColor());

        // Tab 2 shows the second receiver, whose ALC mode label parsed as OFF and is drawn in dark
        // red.
        lr45.updateDownstreamTab2(activity);
        assertEquals("OFF", LR45_02_03_DOWNSTREAM.valALC.getText().toString());
        assertEquals(MyConstants.DARK_RED, LR45_02_03_DOWNSTREAM.valALC.getCurrentTextColor());
    }

    @Test
    public void messagesOfAnotherLengthAreIgnored() {
        LR45_0_AppInterface lr45 = appInterface();
        lr45.storeAndParseValues(DATAFIX);
        lr45.storeAndParseValues(DATAVAR);
        // Both messages are one byte too long and must leave the values from DATAFIX and DATAVAR
        // untouched.
        lr45.storeAndParseValues(DATAFIX.replace("2D", "2D00"));
        lr45.storeAndParseValues(datavar(10, 2) + "00");
        // line breaks do not count: one character short, a message ending in one is ignored
        lr45.storeAndParseValues(DATAFIX.substring(0, 71) + "\n");
        lr45.storeAndParseValues(datavar(10, 2).substring(0, 177) + "\n");
        assertEquals("LR45", MyValuesLR45.DeviceType);
        assertEquals("15.5", MyValuesLR45.ucDSAtt1);
        // A trailing CR LF is not counted, so this message of the right length is parsed: raw 4 at
        // offset 10 gives 4 / 2 = "2".
        lr45.storeAndParseValues(datavar(10, 4) + "\r\n");
        assertEquals("2", MyValuesLR45.ucDSAtt1);
    }

    @Test
    public void codesWithoutLabelKeepTheOldLabel() {
        LR45_0_AppInterface lr45 = appInterface();
        lr45.storeAndParseValues(DATAVAR);
        // Codes with no label update the raw field but leave the label strings that DATAVAR set.
        lr45.storeAndParseValues(datavar(0, 7, 40, 9, 61, 8, 84, 42));
        assertEquals("7", MyValuesLR45.ucRecSwitch1);
        assertEquals("ON", MyValuesLR45.ucRecSwitch1String);
        assertEquals("Start", MyValuesLR45.ucBLE_ModeString);
        assertEquals("XE50B_2040", MyValuesLR45.ucDiplexer1String);
        assertEquals("(not plugged)", MyValuesLR45.ucX407_IDString);
        // a zero code has its own label for ALC mode and bond manager
        assertEquals("n/a", MyValuesLR45.ucRecALCMode1String);
        assertEquals("Disabled", MyValuesLR45.ucBLE_BondManagerString);
    }

    @Test
    public void icsLabelGoesByTheDigitsTheCodeContains() {
        LR45_0_AppInterface lr45 = appInterface();
        // 13 contains "1" and "3", 21 "1" and "2": the last digit tested (1, 2, 3) wins
        lr45.storeAndParseValues(datavar(31, 13, 32, 21));
        assertEquals("-45", MyValuesLR45.ucTraICS1String);
        assertEquals("-6", MyValuesLR45.ucTraICS2String);
        // Code 2 contains only the digit 2 and gives -6; code 1 contains only 1 and gives 0.
        lr45.storeAndParseValues(datavar(31, 2, 32, 1));
        assertEquals("-6", MyValuesLR45.ucTraICS1String);
        assertEquals("0", MyValuesLR45.ucTraICS2String);
    }
}
