/*
 * Opens each MyButtons parameter dialog through its button as a user would, moves its slider,
 * types, toggles or picks a spinner item, presses save, and checks the stored value, the toast and
 * the command written to the device. Values live in static MyValues fields per device family, so
 * tests first set the fields that decide whether a dialog may open, such as ALC mode, ALSC mode or
 * DHCP state. LR45 and VX5x saves send one datactrl message with all their fields, while OM10
 * saves write a single exit?&syst command, so assertions use contains, startsWith or equals to
 * match.
 */
package de.norlevel.shared;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.de.wisi.sharedcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Vector;

// Jobs 5-16: each dialog used as a user would, saved, and what reaches the device.
@RunWith(RobolectricTestRunner.class)
public class ParameterDialogsTest extends DeviceTest {

    /**
     * setProgress takes the slider position, not the value; the dialog turns the position into a
     * value with its own range and step.
     */
    static void slide(Dialog dialog, int position) {
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(position);
    }

    /**
     * setText skips key filtering, so any text reaches the field; typeKeys goes through the input
     * filters instead.
     */
    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    // key by key, as on a keyboard
    static void typeKeys(Dialog dialog, int id, String keys) {
        EditText box = (EditText) dialog.findViewById(id);
        // Virtual keyboard events pass the field's input type, so characters it rejects are
        // dropped, as the key test shows with a trailing b.
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            box.dispatchKeyEvent(event);
        }
    }

    static ToggleButton toggle(Dialog dialog) {
        return (ToggleButton) dialog.findViewById(R.id.swtch);
    }

    // the ALSC state of a VX5x before a test
    void vx5x(String attenuationMode) {
        // Switches to a VX5x client and clears the pilot string, since "Not plugged" there blocks
        // the ALSC spinner.
        client("VX5x");
        MyValuesVX5x.ucAttenuationMode = attenuationMode;
        MyValuesVX5x.numOfPilotFrqsString = "";
    }

    @Test
    public void sliderSavesTheValueItShows() {
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.LR45_DS_ATT1);
        Dialog dialog = click(button);
        assertEquals("0 dB", text(dialog, R.id.minValue));
        assertEquals("31 dB", text(dialog, R.id.maxValue));
        // Position 31 in half-dB steps from 0 dB is saved as 31 × 0.5 = 15.5.
        slide(dialog, 31);
        press(dialog, R.id.saveButton);
        assertEquals("15.5", DataTransfer.getParameterValue(MyParameters.LR45_DS_ATT1));
        // The LR45 message starts with ucRecSwitch1 and carries every field, so the saved one is
        // found with contains.
        assertTrue(written().startsWith("datactrl ucRecSwitch1="));
        assertTrue(written().contains("&ucDSAtt1=15.5&"));
        assertFalse(dialog.isShowing());

        // a negative range: position 1 of -3..3 dB in half steps is -2.5
        MyValuesLR45.ucRecALCMode1 = "2";
        // With ALC mode 2 on channel 1 the offset can be edited; its slider starts at the stored
        // 0.
        MyValuesLR45.ucRecRFLevelOffset1 = "0";
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.LR45_REC_RFLEVEL_OFFSET1);
        dialog = click(button);
        assertEquals("0 dB", text(dialog, R.id.curValue));
        slide(dialog, 1);
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("&ucRecRFLevelOffset1=-2.5&"));
    }

    @Test
    public void alcModeLocksItsSliderParameter() {
        ImageButton button = imageButton();
        // ALC mode 1 locks the RF level offset but leaves the attenuator editable.
        MyValuesLR45.ucRecALCMode2 = "1";
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.LR45_REC_RFLEVEL_OFFSET2);
        assertNull(click(button));
        assertEquals("You need to change ALC Mode in order to edit this value", toast());
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.LR45_REC_ATT2);
        assertNotNull(click(button));

        // channel 1 of a device type with "45" is never locked
        MyValuesLR45.ucRecALCMode1 = "2";
        // With ALC mode 2 the attenuator of channel 1 is locked on an LR21 but open on an LR45.
        MyValuesLR45.DeviceType = "LR21";
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.LR45_REC_ATT1);
        assertNull(click(button));
        MyValuesLR45.DeviceType = "LR45";
        assertNotNull(click(button));
    }

    @Test
    public void alscGatesTheVx5xDownstreamParameters() {
        vx5x("1");
        ImageButton button = imageButton();
        // ALSC mode 1 blocks the downstream input attenuator with a toast, while the upstream
        // output attenuator stays editable.
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.VX_DS_INPUT_ATT);
        assertNull(click(button));
        assertEquals("Please set ALSC Mode to 'Off' to change this", toast());
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.VX_US_OUTPUT_ATT);
        assertNotNull(click(button));

        MyValuesVX5x.ucAttenuationMode = "2";
        MyButtons.setOnTouchListenerImageButtonSlider(button, activity, MyParameters.VX_DS_INPUT_ATT);
        Dialog dialog = click(button);
        // ALSC mode 2 unlocks the input attenuator; position 125 is saved as 12.5.
        slide(dialog, 125);
        press(dialog, R.id.saveButton);
        assertEquals("12.5", MyValuesVX5x.inputAtt);
        assertTrue(written().contains("&inputAtt=12.5&"));
    }

    @Test
    public void numericValueIsCheckedAgainstItsRange() {
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonNumeric(button, activity, MyParameters.BLE_TIMEOUT);
        Dialog dialog = click(button);
        assertEquals("Please enter a value between 0 min and 15 min:", text(dialog, R.id.headline));
        // A value above the 15 min maximum, a lone sign, empty input and exponent notation all get
        // the same toast, and the dialog stays open.
        for (String wrong : new String[]{"16", "-", "", "1e5"}) {
            type(dialog, R.id.parameterEditText, wrong);
            press(dialog, R.id.saveButton);
            assertEquals("Error: Invalid Value", toast());
            assertTrue(dialog.isShowing());
        }
        type(dialog, R.id.parameterEditText, "12");
        press(dialog, R.id.saveButton);
        // The accepted value goes into the BLE timeout field and out in the LR45 message.
        assertEquals("12", MyValuesLR45.ucBLE_TimeOut_Minute);
        assertTrue(written().contains("&ucBLE_TimeOut_Minute=12&"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keyNeedsSixDigits() {
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonNumeric(button, activity, MyParameters.BLE_KEY);
        Dialog dialog = click(button);
        assertEquals("Please enter a new Key: (6 Digits, no letters allowed)", text(dialog, R.id.headline));
        // Five digits and a number with a decimal point both fail the six-digit rule.
        for (String wrong : new String[]{"12345", "1234.5"}) {
            type(dialog, R.id.parameterEditText, wrong);
            press(dialog, R.id.saveButton);
            assertEquals("Error: Invalid Value", toast());
        }
        type(dialog, R.id.parameterEditText, "");
        // Typed key by key, the letter is dropped by the field's filter, and the five digits that
        // remain still fail.
        typeKeys(dialog, R.id.parameterEditText, "24680b");
        assertEquals("24680", text(dialog, R.id.parameterEditText));
        press(dialog, R.id.saveButton);
        assertEquals("Error: Invalid Value", toast());
        assertNotEquals("24680b", MyValuesLR45.ucBLE_PassKey);
        type(dialog, R.id.parameterEditText, "654321");
        press(dialog, R.id.saveButton);
        // The passkey is the last field of the LR45 message, so endsWith finds it.
        assertTrue(written().endsWith("&ucBLE_PassKey=654321"));
    }

    @Test
    public void textIsWrittenAtOnceForOm10AndLockedUnderDhcp() {
        client("OM10");
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonString(button, activity, MyParameters.OM10_IP_ADDRESS);
        // With the DHCP client on, the IP address dialog does not open.
        MyValuesOM10.dhcpcl = "1";
        assertNull(click(button));
        assertEquals(MyLanguages.IPAD_CHANGE_NOT_ALLOWED, toast());

        MyValuesOM10.dhcpcl = "0";
        MyValuesOM10.dhcpsrv = "0";
        Dialog dialog = click(button);
        type(dialog, R.id.parameterEditText, "10.0.0");
        press(dialog, R.id.saveButton);
        assertEquals("Error: Invalid Value", toast());
        // Three octets fail; four are accepted, written at once as an OM10 system command and
        // stored.
        type(dialog, R.id.parameterEditText, "10.0.0.7");
        press(dialog, R.id.saveButton);
        assertEquals("exit?&syst&IP Address=10.0.0.7", written());
        assertEquals("10.0.0.7", DataTransfer.getParameterValue(MyParameters.OM10_IP_ADDRESS));
    }

    @Test
    public void transponderIdIsSentAsDatauserset() {
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonString(button, activity, MyParameters.MOD_VT52X_ID);
        Dialog dialog = click(button);
        assertEquals("Please enter your FSK-Module ID", text(dialog, R.id.headline));
        type(dialog, R.id.parameterEditText, "AB12");
        press(dialog, R.id.saveButton);
        // Four characters are too short for the module ID.
        assertEquals("Error: Invalid Value", toast());

        type(dialog, R.id.parameterEditText, "AB12cd34");
        press(dialog, R.id.saveButton);
        // The ID goes out after a delay: sendingData is set at once and the datauserset write
        // appears after 500 ms, 16 hex digits for the 8 characters typed.
        assertTrue(DataTransfer.sendingData);
        idle(500);
        assertEquals("datauserset 4142313263643334", written());
    }

    @Test
    public void usernameAndPasswordAreSavedTogether() {
        client("OM10");
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerImageButtonUsernamePassword(button, activity, MyParameters.OM10_LOGIN_EN);
        Dialog dialog = click(button);
        assertEquals(MyLanguages.USERNAME, text(dialog, R.id.username));
        // Saving with both fields empty fails.
        press(dialog, R.id.saveButton);
        assertEquals("Error: Invalid Value", toast());
        // a valid username typed last does not pass an empty password
        type(dialog, R.id.userEditText, "admin");
        // Reset so the next assertion cannot pass on the toast already shown.
        ShadowToast.reset();
        press(dialog, R.id.saveButton);
        assertEquals("Error: Invalid Value", toast());
        assertNull(written());
        type(dialog, R.id.passwordEditText, "s3cret");
        press(dialog, R.id.saveButton);
        // Username and password go out together in one command, joined by a comma.
        assertEquals("exit?&syst&New Login=admin,s3cret", written());
    }

    @Test
    public void spinnerSavesTheChosenCode() {
        MyValuesLR45.ucTraICS1 = "2";
        MyValuesVX5x.numOfPilotFrqsString = "";
        ImageButton button = imageButton();
        MyButtons.setSpinnerHandler(button, activity, MyParameters.LR45_TRA_ICS1, new Vector<>(Arrays.asList("1: 0 dB", "2: -6 dB", "3: -45 dB")));
        Dialog dialog = click(button);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
        // Code "2" preselects position 1, since the codes 1 to 3 sit at positions 0 to 2; choosing
        // position 2 saves code 3.
        assertEquals(1, spinner.getSelectedItemPosition());
        spinner.setSelection(2);
        press(dialog, R.id.saveButton);
        assertEquals("3", MyValuesLR45.ucTraICS1);
        assertTrue(written().contains("&ucTraICS1=3&"));
    }

    @Test
    public void alscModeSpinnerMapsPositionsToModeAndPilots() {
        vx5x("1");
        MyValuesVX5x.numOfPilotFrqs = "2";
        ImageButton button = imageButton();
        MyButtons.setSpinnerHandler(button, activity, MyParameters.ASC_MODE, new Vector<>(Arrays.asList("Off", "1 Pilot", "2 Pilots")));
        Dialog dialog = click(button);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
        // In ALSC mode 1 the preselected position is the pilot count, 2.
        assertEquals(2, spinner.getSelectedItemPosition());
        spinner.setSelection(1);
        // Position 1 saves one pilot, and ASC_MODE then reads "1".
        press(dialog, R.id.saveButton);
        assertEquals("1", MyValuesVX5x.numOfPilotFrqs);
        assertEquals("1", DataTransfer.getParameterValue(MyParameters.ASC_MODE));
        dialog = click(button);
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(0);
        // Off is saved as attenuation mode 2 and keeps the pilot count of 1 from the step before.
        press(dialog, R.id.saveButton);
        assertEquals("2", MyValuesVX5x.ucAttenuationMode);
        assertTrue(written().startsWith("datactrl ucAttenuationMode=2&numOfPilotFrqs=1&"));

        // A pilot string of "Not plugged" stops the dialog from opening and shows a toast.
        MyValuesVX5x.numOfPilotFrqsString = "Not plugged";
        assertNull(click(button));
        assertEquals("No ALSC Module present...", toast());
    }

    @Test
    public void onOffToggleSavesForEachClient() {
        ImageButton button = imageButton();
        client("OM10");
        MyValuesOM10.dhcpsrv = "0";
        MyValuesOM10.dhcpChanged = false;
        // For OM10 with the server off the toggle reads Disable; one click makes it Enable, and
        // saving writes 1 and sets dhcpChanged.
        MyButtons.setOnOffToggleButtonHandler(button, activity, MyParameters.OM10_DHCP_SERVER);
        Dialog dialog = click(button);
        assertEquals("Disable", toggle(dialog).getText().toString());
        toggle(dialog).performClick();
        assertEquals("Enable", toggle(dialog).getText().toString());
        press(dialog, R.id.saveButton);
        assertEquals("exit?&syst&DHCP Server=1", written());
        assertTrue(MyValuesOM10.dhcpChanged);

        client("LR2x");
        // For LR2x the Laser toggle starts checked here, and saving it unchanged writes Laser=1.
        MyButtons.setOnOffToggleButtonHandler(button, activity, "Laser");
        dialog = click(button);
        assertTrue(toggle(dialog).isChecked());
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("Laser=1"));

        client("LR45");
        // LR45 switch code 2 leaves the toggle unchecked; checking it and saving sends code 1.
        MyValuesLR45.ucTraSwitch1 = "2";
        MyButtons.setOnOffToggleButtonHandler(button, activity, MyParameters.LR45_TRA_SWITCH1);
        dialog = click(button);
        assertFalse(toggle(dialog).isChecked());
        toggle(dialog).performClick();
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("&ucTraSwitch1=1&"));

        // a client of no known family gets no dialog
        client("VX5x");
        assertNull(click(button));
    }

    @Test
    public void alcDialogSavesTheSliderOfTheChosenMode() {
        client("LR2x");
        // ALC mode 2 checks the toggle and shows the RF level offset slider from -2 dB, so
        // position 3 saves -2 + 3 = 1.
        DataTransfer.saveParameter(MyParameters.ALC_MODE, "2");
        ImageButton button = imageButton();
        MyButtons.setAlcToggleButtonHandler(button, activity, MyParameters.ALC_MODE, MyParameters.RF_LEVEL_OFFSET, MyParameters.OPT_REC_ATT);
        Dialog dialog = click(button);
        assertTrue(toggle(dialog).isChecked());
        assertEquals("-2 dB", text(dialog, R.id.minValue));
        slide(dialog, 3);
        press(dialog, R.id.saveButton);
        assertEquals("1", DataTransfer.getParameterValue(MyParameters.RF_LEVEL_OFFSET));
        assertTrue(written().contains("ALC Mode=2&"));
        assertTrue(written().contains("RF Level Offset=1"));

        dialog = click(button);
        // Unchecking switches to the receive attenuator slider of up to 31 dB; position 41 saves
        // 41 × 0.5 = 20.5, and ALC mode becomes 1.
        toggle(dialog).performClick();
        assertEquals("31 dB", text(dialog, R.id.maxValue));
        slide(dialog, 41);
        press(dialog, R.id.saveButton);
        assertEquals("20.5", DataTransfer.getParameterValue(MyParameters.OPT_REC_ATT));
        assertEquals("1", DataTransfer.getParameterValue(MyParameters.ALC_MODE));

        TextView value = new TextView(activity);
        // Mode 2 shows the offset and mode 1 the attenuator, each after an ON or OFF prefix; OFF
        // is drawn in dark red.
        MyButtons.updateAlcValue("2", value, "1", "20.5");
        assertEquals("ON: 1 dB", value.getText().toString());
        MyButtons.updateAlcValue("1", value, "1", "20.5");
        assertEquals("OFF: 20.5 dB", value.getText().toString());
        assertEquals(MyConstants.DARK_RED, value.getCurrentTextColor());
    }

    @Test
    public void rfogDialogSavesModeAndShowsItsLabel() {
        client("LR2x");
        DataTransfer.saveParameter(MyParameters.RFOG_MODE, "1");
        ImageButton button = imageButton();
        MyButtons.setRFoGToggleButtonHandler(button, activity, MyParameters.RFOG_MODE, MyParameters.US_ATT, MyParameters.US_OMI);
        Dialog dialog = click(button);
        // RFoG mode 1 leaves the toggle unchecked and shows the OMI slider up to 10 %; position 4
        // saves 7.
        assertFalse(toggle(dialog).isChecked());
        assertEquals("10 %", text(dialog, R.id.maxValue));
        slide(dialog, 4);
        press(dialog, R.id.saveButton);
        assertEquals("7", DataTransfer.getParameterValue(MyParameters.US_OMI));

        dialog = click(button);
        toggle(dialog).performClick();
        // Checking selects the attenuator slider; position 25 saves 12.5 with mode 2, whose label
        // is RFoG ON.
        slide(dialog, 25);
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("Upstream Attenuator=12.5&Upstream Mode=2"));
        assertEquals("RFoG ON", MyValuesLR2x.RFoGmodeString);

        TextView value = new TextView(activity);
        // The first line stays RFoG ON in both calls here; the second line shows the attenuator
        // for mode 2 and the OMI for mode 1.
        MyButtons.updateRFoGValue("2", value, "12.5", "7");
        assertEquals("RFoG ON\nAtt: 12.5 dB", value.getText().toString());
        MyButtons.updateRFoGValue("1", value, "12.5", "7");
        assertEquals("RFoG ON\nOMI: 7 %", value.getText().toString());
    }

    @Test
    public void equalizerSavesFrequencyModeAndInputEq() {
        vx5x("2");
        MyValuesVX5x.inputFrqMode = "1";
        ImageButton button = imageButton();
        MyButtons.setEqToggleButtonHandler(button, activity, MyParameters.VX_DS_INPUT_FREQ_MODE, MyParameters.VX_DS_INPUT_EQ);
        Dialog dialog = click(button);
        // Frequency mode 1 leaves the toggle unchecked; checking it and sliding to 75 saves
        // inputFrqMode 2 and an input equalizer of 7.5.
        assertEquals("Input Equalizer:", text(dialog, R.id.headline2));
        assertFalse(toggle(dialog).isChecked());
        toggle(dialog).performClick();
        slide(dialog, 75);
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("&inputFrqMode=2&inputAtt="));
        assertTrue(written().contains("&inputEqualizer=7.5&"));

        MyValuesVX5x.ucAttenuationMode = "1";
        // ALSC mode 1 blocks the equalizer dialog.
        assertNull(click(button));

        TextView value = new TextView(activity);
        MyButtons.updateInputEqValue("2", value, "7.5");
        // Mode 2 gives the 1,2 GHz line and mode 1 the 1 GHz line, each above the equalizer value.
        assertEquals("1,2 GHz\n7.5 dB", value.getText().toString());
        MyButtons.updateInputEqValue("1", value, "7.5");
        assertEquals("1 GHz\n7.5 dB", value.getText().toString());
    }

    @Test
    public void highpassSwitchesBetweenBypassAndEnabled() {
        vx5x("2");
        MyValuesVX5x.rcHighPass1 = "1";
        MyValuesVX5x.rcHighPass2 = "2";
        ImageButton button = imageButton();
        MyButtons.setHighPassButtonHandler(button, activity, MyParameters.VX_US_12MHZ_HP);
        Dialog dialog = click(button);
        // Stored value 1 shows Bypass; toggling to enabled and saving sends 2.
        assertEquals("Bypass", text(dialog, R.id.curValue));
        toggle(dialog).performClick();
        assertEquals("Highpass enabled", text(dialog, R.id.curValue));
        press(dialog, R.id.saveButton);
        assertTrue(written().contains("&rcHighPass1=2&"));

        MyButtons.setHighPassButtonHandler(button, activity, MyParameters.VX_US_12MHZ_HP_2);
        dialog = click(button);
        // The second highpass is stored as 2, so one toggle saves 1.
        toggle(dialog).performClick();
        press(dialog, R.id.saveButton);
        assertEquals("1", MyValuesVX5x.rcHighPass2);
    }

    @Test
    public void normalizationCopiesLevelsToReferences() {
        vx5x("0");
        MyValuesVX5x.inputAtt = "3";
        MyValuesVX5x.inputEqualizer = "4.5";
        MyValuesVX5x.pilotLevel1 = "95";
        MyValuesVX5x.pilotLevel2 = "97";
        ImageButton button = imageButton();
        MyButtons.setOnTouchListenerASCNormalize(button, activity);
        Dialog dialog = click(button);
        assertEquals("Start normalization?", text(dialog, R.id.Question));
        assertEquals("Yes", text(dialog, R.id.yesButton));
        // Confirming sets attenuation mode 2 and copies the current attenuator, equalizer and
        // pilot levels into the norm and reference fields.
        press(dialog, R.id.yesButton);
        assertTrue(written().startsWith("datactrl ucAttenuationMode=2&"));
        assertTrue(written().contains("&ucInAttNorm=3&ucInEquNorm=4.5&pilotLevel1=95&pilotLevel2=97&pilotRefLevel1=95&pilotRefLevel2=97"));

        // Normalizing is refused with a toast while ALSC mode is 1.
        MyValuesVX5x.ucAttenuationMode = "1";
        assertNull(click(button));
        assertEquals("Please set ALSC Mode to 'Off' to normalize", toast());
    }

    @Test
    public void autoAlignmentSetsAttenuatorAndEqualizer() {
        vx5x("2");
        // The attenuator gets upstream minus nominal system level, 100 - 96.5 = 3.5; the equalizer
        // gets target minus upstream slope, 12 - 8 = 4, with trailing zeros stripped.
        DataTransfer.saveParameter(MyParameters.AA_UPSTREAM_SYSLVL, "100");
        DataTransfer.saveParameter(MyParameters.AA_NOMINAL_SYSLVL, "96.5");
        DataTransfer.saveParameter(MyParameters.AA_UPSTREAM_SLOPE, "8");
        DataTransfer.saveParameter(MyParameters.AA_TARGET_SLOPE, "12");
        Button start = new Button(activity);
        CheckBox alsc = new CheckBox(activity);
        // The checked box sets ALSC mode 1, which leads the sent message.
        alsc.setChecked(true);
        MyButtons.setStartAAlignHandler(start, activity, alsc);
        Dialog dialog = click(start);
        assertEquals("Are you sure?", text(dialog, R.id.headline));
        press(dialog, R.id.yesButton);
        assertEquals("3.5", MyValuesVX5x.inputAtt);
        assertEquals("4", MyValuesVX5x.inputEqualizer);
        assertTrue(written().startsWith("datactrl ucAttenuationMode=1&"));
        assertFalse(dialog.isShowing());

        // With attenuation mode 0 the start button opens no dialog and shows a toast instead.
        MyValuesVX5x.ucAttenuationMode = "0";
        assertNull(click(start));
        assertEquals("No ALSC Module plugged, cannot auto-align..", toast());
    }
}
