/*
 * Holds the LR45's state as public static string fields: identity texts, raw settings and
 * readings, display labels and plug flags. Only the settings listed in PARAMETERS can be reached
 * by description. value() finds the matching row and then reads or writes the named field by
 * reflection, so each row's second entry must name a public static String field exactly.
 * getParameterValue and setParameterValue both go through value(), and getDataCtrl walks
 * PARAMETERS in table order to build the datactrl payload from field names and their current
 * values.
 */
package de.norlevel.shared;

import java.lang.reflect.Field;

// the LR45's values as LR45_0_AppInterface parses them; numbers start as "0", labels as ""
public class MyValuesLR45 {

    /**
     * Identity texts start empty; no row of PARAMETERS names them, so they can't be set by
     * description and never appear in the datactrl payload.
     */
    public static String BLE_StaticAddr = "";
    public static String SW_Version = "";
    public static String HW_Version = "";
    public static String BLE_Version = "";
    public static String Serialnumber = "";
    public static String DeviceType = "";

    /**
     * Raw values as text. Only the fields named in PARAMETERS are reachable by description and
     * included in getDataCtrl; the others, such as ucDummy2, siRecPowerdBm1 or ucTemperature, can
     * be changed only through their field names.
     */
    public static String ucRecSwitch1 = "0";
    public static String ucRecSwitch2 = "0";
    public static String ucRecALCMode1 = "0";
    public static String ucRecALCMode2 = "0";
    public static String ucRecRFLevelOffset1 = "0";
    public static String ucRecRFLevelOffset2 = "0";
    public static String ucRecAttenuator1 = "0";
    public static String ucRecAttenuator2 = "0";
    public static String ucDummy2 = "0";
    public static String ucDSAtt1 = "0";
    public static String ucDSAtt2 = "0";
    public static String ucDSAtt3 = "0";
    public static String ucDSSlope1 = "0";
    public static String ucDSSlope2 = "0";
    public static String ucDSSlope3 = "0";
    public static String ucUSAtt1 = "0";
    public static String ucUSAtt2 = "0";
    public static String ucUSAtt3 = "0";
    public static String ucUSRedMode = "0";
    public static String ucUSRedundancy = "0";
    public static String ucUSRedManual = "0";
    public static String ucTraSwitch1 = "0";
    public static String ucTraSwitch2 = "0";
    public static String ucTraOMI1 = "0";
    public static String ucTraOMI2 = "0";
    public static String ucTraAttenuator1 = "0";
    public static String ucTraAttenuator2 = "0";
    public static String ucTraICS1 = "0";
    public static String ucTraICS2 = "0";
    public static String ucTraFilter1 = "0";
    public static String ucTraFilter2 = "0";
    public static String ucDummy3 = "0";
    public static String ucBLE_Mode = "0";
    public static String ucBLE_BondManager = "0";
    public static String ucBLE_TimeOut_Minute = "0";
    public static String ucBLE_MAC_Filter = "0";
    public static String ucBLE_PassKey = "0";
    public static String ucDummy4 = "0";
    public static String ucRecNumber = "0";
    public static String siRecPowerdBm1 = "0";
    public static String siRecPowerdBm2 = "0";
    public static String ucRecCombiner = "0";
    public static String ucDiplexer1 = "0";
    public static String ucDiplexer2 = "0";
    public static String ucDiplexer3 = "0";
    public static String ucTraNumber = "0";
    public static String siTraPowerdBm1 = "0";
    public static String siTraPowerdBm2 = "0";
    public static String ucTraType1 = "0";
    public static String ucTraType2 = "0";
    public static String ucTemperature = "0";
    public static String uiU7 = "0";
    public static String uiU24 = "0";
    public static String ucDummy5 = "0";
    public static String ucBLE_State = "0";
    public static String scBLE_RSSI = "0";
    public static String ucBLE_Supply = "0";
    public static String scBLE_Temperature = "0";
    public static String ucX407_ID = "0";

    /**
     * Labels for the numeric fields; none is in PARAMETERS, so setting a value by description
     * leaves its label unchanged.
     */
    public static String ucUSRedModeString = "";
    public static String ucUSRedundancyString = "";
    public static String ucUSRedManualString = "";
    public static String ucRecSwitch1String = "";
    public static String ucRecSwitch2String = "";
    public static String ucRecALCMode1String = "";
    public static String ucRecALCMode2String = "";
    public static String ucTraSwitch1String = "";
    public static String ucTraSwitch2String = "";
    public static String ucTraICS1String = "";
    public static String ucTraICS2String = "";
    public static String ucTraFilter1String = "";
    public static String ucTraFilter2String = "";
    public static String ucBLE_ModeString = "";
    public static String ucBLE_BondManagerString = "";
    public static String ucBLE_MAC_FilterString = "";
    public static String ucDiplexer1String = "";
    public static String ucDiplexer2String = "";
    public static String ucDiplexer3String = "";
    public static String ucTraType1String = "";
    public static String ucTraType2String = "";
    public static String ucBLE_StateString = "";
    public static String ucX407_IDString = "";

    /**
     * All four flags start false, and no method in this class changes them.
     */
    public static boolean rec1isPlugged;
    public static boolean rec2isPlugged;
    public static boolean tra1isPlugged;
    public static boolean tra2isPlugged;

    // the parameters that a dialog can change, and the field that storeAndParseValues fills
    private static final String[][] PARAMETERS = {
            {MyParameters.LR45_REC_SWITCH1, "ucRecSwitch1"},
            {MyParameters.LR45_REC_SWITCH2, "ucRecSwitch2"},
            {MyParameters.LR45_REC_ALC_MODE1, "ucRecALCMode1"},
            {MyParameters.LR45_REC_ALC_MODE2, "ucRecALCMode2"},
            {MyParameters.LR45_REC_RFLEVEL_OFFSET1, "ucRecRFLevelOffset1"},
            {MyParameters.LR45_REC_RFLEVEL_OFFSET2, "ucRecRFLevelOffset2"},
            {MyParameters.LR45_REC_ATT1, "ucRecAttenuator1"},
            {MyParameters.LR45_REC_ATT2, "ucRecAttenuator2"},
            {MyParameters.LR45_DS_ATT1, "ucDSAtt1"},
            {MyParameters.LR45_DS_ATT2, "ucDSAtt2"},
            {MyParameters.LR45_DS_ATT3, "ucDSAtt3"},
            {MyParameters.LR45_DS_SLOPE1, "ucDSSlope1"},
            {MyParameters.LR45_DS_SLOPE2, "ucDSSlope2"},
            {MyParameters.LR45_DS_SLOPE3, "ucDSSlope3"},
            {MyParameters.LR45_US_ATT1, "ucUSAtt1"},
            {MyParameters.LR45_US_ATT2, "ucUSAtt2"},
            {MyParameters.LR45_US_ATT3, "ucUSAtt3"},
            {MyParameters.LR45_TRA_SWITCH1, "ucTraSwitch1"},
            {MyParameters.LR45_TRA_SWITCH2, "ucTraSwitch2"},
            {MyParameters.LR45_TRA_OMI1, "ucTraOMI1"},
            {MyParameters.LR45_TRA_OMI2, "ucTraOMI2"},
            {MyParameters.LR45_TRA_ATT1, "ucTraAttenuator1"},
            {MyParameters.LR45_TRA_ATT2, "ucTraAttenuator2"},
            {MyParameters.LR45_TRA_ICS1, "ucTraICS1"},
            {MyParameters.LR45_TRA_ICS2, "ucTraICS2"},
            {MyParameters.LR45_TRA_FILTER1, "ucTraFilter1"},
            {MyParameters.LR45_TRA_FILTER2, "ucTraFilter2"},
            {MyParameters.LR45_BLE_MODE, "ucBLE_Mode"},
            {MyParameters.BLE_TIMEOUT, "ucBLE_TimeOut_Minute"},
            {MyParameters.LR45_BLE_MACFILTER, "ucBLE_MAC_Filter"},
            {MyParameters.LR45_BLE_BONDMANAGER, "ucBLE_BondManager"},
            {MyParameters.BLE_KEY, "ucBLE_PassKey"}
    };

    // the value of a parameter, after value is written to it when not null; other names read "0"
    private static String value(String description, String value) {
        // A linear search over the 32 rows; the first row whose description matches wins, so a
        // repeated description would hide any later row with it.
        for (String[] parameter : PARAMETERS) {
            if (parameter[0].equals(description)) {
                try {
                    // getField finds public fields only; a misspelt name in PARAMETERS throws
                    // NoSuchFieldException, which is rethrown as IllegalStateException.
                    Field field = MyValuesLR45.class.getField(parameter[1]);
                    // The target is null because the fields are static; a null value means read
                    // only, so null can never be stored through setParameterValue.
                    if (value != null) field.set(null, value);
                    // Reading back after any write lets reads, writes and getDataCtrl share this
                    // single path.
                    return (String) field.get(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // A description missing from the table reads "0", and a write to it is dropped without an
        // error.
        return "0";
    }

    public static String getParameterValue(String description) {
        return value(description, null);
    }

    public static void setParameterValue(String description, String value) {
        // The returned value is discarded; a null value makes this call a plain read.
        value(description, value);
    }

    // "name=value" of each parameter, joined with "&"
    public static String getDataCtrl() {
        // An '&' goes before every pair but the first; with the initial values the payload starts
        // "ucRecSwitch1=0&ucRecSwitch2=0&ucRecALCMode1=0".
        StringBuilder ctrl = new StringBuilder();
        for (String[] parameter : PARAMETERS) {
            if (ctrl.length() > 0) ctrl.append('&');
            // Keys are field names, not descriptions, so the device sees names such as ucTraOMI1
            // whatever MyParameters calls them.
            ctrl.append(parameter[1]).append('=').append(value(parameter[0], null));
        }
        return ctrl.toString();
    }
}
