/*
 * Holds VX5x values: nine descriptions map to named fields, and any other description goes into a
 * sorted map that reads "0" when unset. getParameterValue and setParameterValue switch on the same
 * nine cases, so a value set by description reads back from the same place. getDataCtrl builds the
 * datactrl payload from thirteen fixed fields in a fixed order, then appends each map entry in key
 * order.
 */
package de.norlevel.shared;

import java.util.Map;
import java.util.TreeMap;

// the VX5x's values: the ALSC and input settings in fields, the other parameters by description
public class MyValuesVX5x {

    /**
     * ucAttenuationMode, numOfPilotFrqs, ucInAttNorm and ucInEquNorm have no description case;
     * getDataCtrl sends them, but they change only by direct field access.
     */
    public static String ucAttenuationMode = "0";
    public static String numOfPilotFrqs = "0";
    /**
     * A label only; getDataCtrl leaves it out of the payload.
     */
    public static String numOfPilotFrqsString = "";
    public static String rcHighPass1 = "0";
    public static String rcHighPass2 = "0";
    public static String inputFrqMode = "0";
    public static String inputAtt = "0";
    public static String inputEqualizer = "0";
    public static String ucInAttNorm = "0";
    public static String ucInEquNorm = "0";
    public static String pilotLevel1 = "0";
    public static String pilotLevel2 = "0";
    public static String pilotRefLevel1 = "0";
    public static String pilotRefLevel2 = "0";

    private static final TreeMap<String, String> values = new TreeMap<>();

    public static String getParameterValue(String description) {
        switch (description) {
            case MyParameters.VX_DS_INPUT_ATT:
                return inputAtt;
            case MyParameters.VX_DS_INPUT_EQ:
                return inputEqualizer;
            case MyParameters.VX_DS_INPUT_FREQ_MODE:
                return inputFrqMode;
            case MyParameters.VX_US_12MHZ_HP:
                return rcHighPass1;
            case MyParameters.VX_US_12MHZ_HP_2:
                return rcHighPass2;
            case MyParameters.ASC_LEVEL1:
                return pilotLevel1;
            case MyParameters.ASC_LEVEL2:
                return pilotLevel2;
            case MyParameters.ASC_REFLEVEL1:
                return pilotRefLevel1;
            case MyParameters.ASC_REFLEVEL2:
                return pilotRefLevel2;
            default:
                // Any other description reads "0" until setParameterValue has stored it in the
                // map.
                return values.getOrDefault(description, "0");
        }
    }

    public static void setParameterValue(String description, String value) {
        switch (description) {
            case MyParameters.VX_DS_INPUT_ATT:
                inputAtt = value;
                break;
            case MyParameters.VX_DS_INPUT_EQ:
                inputEqualizer = value;
                break;
            case MyParameters.VX_DS_INPUT_FREQ_MODE:
                inputFrqMode = value;
                break;
            case MyParameters.VX_US_12MHZ_HP:
                rcHighPass1 = value;
                break;
            case MyParameters.VX_US_12MHZ_HP_2:
                rcHighPass2 = value;
                break;
            case MyParameters.ASC_LEVEL1:
                pilotLevel1 = value;
                break;
            case MyParameters.ASC_LEVEL2:
                pilotLevel2 = value;
                break;
            case MyParameters.ASC_REFLEVEL1:
                pilotRefLevel1 = value;
                break;
            case MyParameters.ASC_REFLEVEL2:
                pilotRefLevel2 = value;
                break;
            default:
                // New descriptions are added to the map and repeats overwrite, so each key is sent
                // at most once from the map.
                values.put(description, value);
        }
    }

    // the fields, then the other parameters, as "name=value" joined with "&"
    public static String getDataCtrl() {
        // The fixed part always comes first, so even with an empty map the payload has thirteen
        // pairs, starting "ucAttenuationMode=0&numOfPilotFrqs=0&rcHighPass1=0".
        StringBuilder ctrl = new StringBuilder("ucAttenuationMode=" + ucAttenuationMode
                + "&numOfPilotFrqs=" + numOfPilotFrqs
                + "&rcHighPass1=" + rcHighPass1 + "&rcHighPass2=" + rcHighPass2
                + "&inputFrqMode=" + inputFrqMode + "&inputAtt=" + inputAtt + "&inputEqualizer=" + inputEqualizer
                + "&ucInAttNorm=" + ucInAttNorm + "&ucInEquNorm=" + ucInEquNorm
                + "&pilotLevel1=" + pilotLevel1 + "&pilotLevel2=" + pilotLevel2
                + "&pilotRefLevel1=" + pilotRefLevel1 + "&pilotRefLevel2=" + pilotRefLevel2);
        // The fixed part is never empty, so each entry gets a leading '&'; TreeMap order makes the
        // tail independent of the order in which values were set.
        for (Map.Entry<String, String> value : values.entrySet()) {
            ctrl.append('&').append(value.getKey()).append('=').append(value.getValue());
        }
        return ctrl.toString();
    }
}
