/*
 * Stores OM10 values: the two DHCP flags sit in fields that start as "0", and every other
 * description goes into a hash map that reads "" when unset. Both accessors switch on the same two
 * descriptions, so a value set by description reads back from the same place.
 */
package de.norlevel.shared;

import java.util.HashMap;

// the OM10's values: DHCP and language in fields, the other parameters by description
public class MyValuesOM10 {

    public static String dhcpcl = "0";
    public static String dhcpsrv = "0";
    /**
     * lang, dhcpChanged and langChanged are not reached by either accessor here.
     */
    public static String lang = "0";
    public static boolean dhcpChanged;
    public static boolean langChanged;

    private static final HashMap<String, String> values = new HashMap<>();

    public static String getParameterValue(String description) {
        switch (description) {
            case MyParameters.OM10_DHCP_CLIENT:
                return dhcpcl;
            case MyParameters.OM10_DHCP_SERVER:
                return dhcpsrv;
            default:
                return values.getOrDefault(description, "");
        }
    }

    public static void setParameterValue(String description, String value) {
        switch (description) {
            case MyParameters.OM10_DHCP_CLIENT:
                dhcpcl = value;
                break;
            case MyParameters.OM10_DHCP_SERVER:
                dhcpsrv = value;
                break;
            default:
                values.put(description, value);
        }
    }
}
