/*
 * Keeps LR2x values in a map sorted by description, where unknown descriptions read "0". All
 * stored pairs are joined into the datactrl payload in key order.
 */
package de.norlevel.shared;

import java.util.Map;
import java.util.TreeMap;

// the LR2x's values by description
public class MyValuesLR2x {

    public static String RFoGmodeString = "";

    private static final TreeMap<String, String> values = new TreeMap<>();

    public static String getParameterValue(String description) {
        return values.getOrDefault(description, "0");
    }

    public static void setParameterValue(String description, String value) {
        values.put(description, value);
        if (description.equals(MyParameters.RFOG_MODE)) {
            // Only "2" gives "RFoG ON"; "1" or any other value gives "RFoG OFF".
            RFoGmodeString = value.equals("2") ? "RFoG ON" : "RFoG OFF";
        }
    }

    // "description=value" joined with "&"
    public static String getDataCtrl() {
        // An empty map yields "", so the payload is then "datactrl " alone.
        StringBuilder ctrl = new StringBuilder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            if (ctrl.length() > 0) ctrl.append('&');
            ctrl.append(value.getKey()).append('=').append(value.getValue());
        }
        return ctrl.toString();
    }
}
