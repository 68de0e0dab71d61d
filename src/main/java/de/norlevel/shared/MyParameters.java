/*
 * Holds the display texts of device parameters as string constants and maps some of them to a
 * four-entry description. getParamDetails switches on the text itself, so any string equal to a
 * constant's value selects that case, and several constants share one text. Each call builds a new
 * array: entries 0 and 1 hold numeric bounds as text, entry 2 a unit suffix and entry 3 a further
 * number. Texts without a case come back as four nulls, and the class keeps no state between
 * calls.
 */
package de.norlevel.shared;

// display names of device parameters, also used as lookup keys
public class MyParameters {

    /**
     * The text "Device" is also the value of OM10_SNAM_EN, so a lookup by text alone cannot tell
     * these two constants apart.
     */
    public static final String DEVICE_TYPE = "Device";
    public static final String APP_VERSION = "App Ver.";
    public static final String FW_VERSION = "Firmware Ver.";
    public static final String HW_VERSION = "Hardware Ver.";
    public static final String BLE_VERSION = "BLE Ver.";
    public static final String SW_VERSION = "Software Ver.";
    /**
     * All values are compile-time constants, which is what lets getParamDetails use them as case
     * labels. Changing a value here changes which input strings match.
     */
    public static final String LR45_BLE_BONDMANAGER = "Bondmanager";
    public static final String LR45_TRA_SWITCH1 = "Tra. Switch 1";
    public static final String LR45_TRA_SWITCH2 = "Tra. Switch 2";
    public static final String LR45_REC_SWITCH1 = "Rec. Switch 1";
    public static final String LR45_REC_SWITCH2 = "Rec. Switch 2";
    /**
     * Same text as BLE_TEMP. Any map or switch keyed by the text treats both as one key.
     */
    public static final String LR45_TEMPERATURE = "Temperature";
    public static final String LR45_TRA_NUMBER = "Number of Transmitters";
    public static final String LR45_TRA_TYPE1 = "Transmitter Type 1";
    public static final String LR45_TRA_TYPE2 = "Transmitter Type 2";
    public static final String SERIAL_NUMBER = "Serial Number";
    /**
     * Shares the text "ID" with LR45_BLE_MACFILTER, so the two are indistinguishable once reduced
     * to their value.
     */
    public static final String BLE_MAC_ADDR = "ID";
    public static final String BLE_STATE = "State";
    public static final String BLE_TEMP = "Temperature";
    public static final String BLE_SUPPLY = "Supply";
    public static final String BLE_KEY = "Key";
    /**
     * One of the keys with a case in getParamDetails, which describes it as running from 0 to 15
     * with the unit " min".
     */
    public static final String BLE_TIMEOUT = "Timeout";
    public static final String BLE_BOND_MNGR = "Bonding";
    public static final String BLE_FUNCTION = "Status";
    /**
     * Same text "Mode" as LR45_BLE_MODE.
     */
    public static final String BLE_MODE = "Mode";
    public static final String BLE_RSSI = "RSSI";
    public static final String MOD_VT52X = "Transponder";
    public static final String MOD_VT52X_ID = "Transponder ID";
    public static final String MOD_CENTRALUNI = "Uni 2";
    public static final String MOD_INUNI = "Uni 1";
    public static final String MOD_RKENUM = "US Amplifier";
    public static final String MOD_INSPLIT = "Input Splitter";
    public static final String MOD_INDIPLEX = "Input Diplex";
    public static final String MOD_OUT1DIPLEX = "Out 1 Diplex";
    public static final String MOD_OUT2DIPLEX = "Out 2 Diplex";
    public static final String MOD_OUTSPLIT = "Output Splitter";
    public static final String LR45_TRA_OMI1 = "OMI 1";
    public static final String LR45_TRA_OMI2 = "OMI 2";
    public static final String LR45_TRA_FILTER1 = "HP Filter 1";
    public static final String LR45_TRA_FILTER2 = "HP Filter 2";
    public static final String LR45_TRA_ATT1 = "Tra. Attenuator 1";
    public static final String LR45_TRA_ATT2 = "Tra. Attenuator 2";
    public static final String LR45_TRA_POWER1 = "Optical Transmit Power 1";
    public static final String LR45_TRA_POWER2 = "Optical Transmit Power 2";
    public static final String LR45_TRA_ICS1 = "ICS 1";
    public static final String LR45_TRA_ICS2 = "ICS 2";
    /**
     * Only slopes 1 and 2 have a case in getParamDetails. Passing "Slope 3" falls through the
     * switch and returns the all-null array.
     */
    public static final String LR45_DS_SLOPE1 = "Slope 1";
    public static final String LR45_DS_SLOPE2 = "Slope 2";
    public static final String LR45_DS_SLOPE3 = "Slope 3";
    public static final String LR45_US_ATT1 = "US Attenuator 1";
    public static final String LR45_US_ATT2 = "US Attenuator 2";
    public static final String LR45_US_ATT3 = "US Attenuator 3";
    public static final String LR45_DS_ATT1 = "Downstream Attenuator 1";
    public static final String LR45_DS_ATT2 = "Downstream Attenuator 2";
    public static final String LR45_DS_ATT3 = "Downstream Attenuator 3";
    public static final String LR45_DIPLEXER1 = "Diplexer 1";
    public static final String LR45_DIPLEXER2 = "Diplexer 2";
    public static final String LR45_DIPLEXER3 = "Diplexer 3";
    public static final String LR45_REC_ALC_MODE1 = "ALC Mode 1";
    public static final String LR45_REC_ALC_MODE2 = "ALC Mode 2";
    public static final String LR45_REC_RFLEVEL_OFFSET1 = "RF Level Offset 1";
    public static final String LR45_REC_RFLEVEL_OFFSET2 = "RF Level Offset 2";
    public static final String LR45_REC_COMBINER_TYPE = "Combiner Type";
    public static final String LR45_REC_OPT_REC_POWER1 = "Optical Receiver Power 1";
    public static final String LR45_REC_OPT_REC_POWER2 = "Optical Receiver Power 2";
    public static final String LR45_REC_NUMBER = "Number of Receivers";
    public static final String LR45_REC_ATT1 = "Opt. Rec. Attenuator 1";
    public static final String LR45_REC_ATT2 = "Opt. Rec. Attenuator 2";
    public static final String LR45_BLE_MODE = "Mode";
    public static final String LR45_BLE_RSSI = "BLE RSSI";
    public static final String LR45_BLE_SUPPLY = "BLE Supply Voltage";
    public static final String LR45_BLE_STATE = "BLE STATE";
    public static final String LR45_BLE_TEMPERATURE = "BLE Temperature";
    public static final String LR45_BLE_MACFILTER = "ID";
    public static final String LR45_U24 = "Supply Voltage (Primary)";
    public static final String LR45_U7 = "Supply Voltage (Secondary)";
    public static final String LR45_OUTPUT_TYPE = "Output";
    public static final String AA_UPSTREAM_SLOPE = "Previous Slope";
    public static final String AA_TARGET_SLOPE = "Target Slope";
    public static final String AA_UPSTREAM_SYSLVL = "Previous SysLevel";
    public static final String AA_NOMINAL_SYSLVL = "Nominal SysLevel";
    public static final String RF_LEVEL_OFFSET = "RF Level Offset";
    public static final String RF_ATT = "RF Attenuator";
    public static final String OPT_REC_ATT = "Optical Receiver Attenuator";
    public static final String RF_EQUALIZER_SLOPE = "RF Equalizer";
    public static final String RECEIVE_POWER = "Receive Power";
    public static final String RFOG_MODE = "Upstream Mode";
    public static final String US_OMI = "Optical Modulation Index";
    public static final String US_ATT = "Upstream Attenuator";
    public static final String VX_US_ICS = "Ingress Control Switch";
    public static final String VX_US_ICS_2 = "Ingress Control Switch #2";
    public static final String VX_US_INPUT_ATT = "US Input Attenuator";
    public static final String VX_US_INPUT_ATT_2 = "US Input Attenuator #2";
    public static final String VX_DS_INPUT_ATT = "DS Input Attenuator";
    public static final String VX_US_EQUALIZER = "US Equalizer";
    public static final String VX_US_OUTPUT_ATT = "US Output Attenuator";
    /**
     * The OM10 group gives some fields in several spellings, for example "IP Address" and "IP
     * Addresse", or "Netmask" and "Netzmaske". Each spelling is a separate key.
     */
    public static final String OM10_IP_ADDRESS = "IP Address";
    public static final String OM10_IP_ADDRESS_DE = "IP Addresse";
    public static final String OM10_NETMASK = "Netmask";
    public static final String OM10_NETMASK_DE = "Netzmaske";
    public static final String OM10_GATEWAY = "Gateway";
    public static final String OM10_DHCP_SERVER = "DHCP Server";
    public static final String OM10_DHCP_CLIENT = "DHCP Client";
    public static final String OM10_PDNS = "PDNS";
    public static final String OM10_SDNS = "SDNS";
    public static final String OM10_SWID_EN = "Software";
    public static final String OM10_HWID_EN = "Hardware";
    public static final String OM10_BLE_SWID_EN = "Bluetooth";
    public static final String OM10_BLID_EN = "Bootloader";
    public static final String OM10_NAME_EN = "Host";
    /**
     * Three language variants of one label: "Host", "Nom" and "Name".
     */
    public static final String OM10_NAME_FR = "Nom";
    public static final String OM10_NAME_DE = "Name";
    /**
     * The English and French variants share the text "Type", so only the German "Typ" differs by
     * value.
     */
    public static final String OM10_STYP_EN = "Type";
    public static final String OM10_STYP_FR = "Type";
    public static final String OM10_STYP_DE = "Typ";
    public static final String OM10_SNAM_EN = "Device";
    public static final String OM10_SNAM_FR = "Dispositif";
    public static final String OM10_SNAM_DE = "Gerät";
    /**
     * A text matching any of "Language", "Langue" or "Sprache" must be checked against all three
     * constants to cover every variant.
     */
    public static final String OM10_LANGUAGE_EN = "Language";
    public static final String OM10_LANGUAGE_FR = "Langue";
    public static final String OM10_LANGUAGE_DE = "Sprache";
    public static final String OM10_LOGIN_EN = "New Login";
    public static final String OM10_LOGIN_FR = "Identifiant";
    public static final String OM10_LOGIN_DE = "Neuer Login";
    public static final String VX_DS_INTERSTAGE_ATT = "DS Interstage Attenuator";
    public static final String VX_DS_OUTPUT_1_ATT = "DS Output 1 Attenuator";
    public static final String VX_DS_INTERSTAGE_SLOPE = "DS Interstage Slope";
    public static final String VX_DS_INPUT_EQ = "DS Input Equalizer";
    public static final String VX_DS_INPUT_FREQ_MODE = "DS Input Frequency Mode";
    public static final String VX_US_12MHZ_HP = "US 12 MHz Highpass";
    public static final String VX_US_12MHZ_HP_2 = "US 12 MHz Highpass #2";
    public static final String MON_FOSTRA_AVAIL = "Fostra Receiver";
    /**
     * "Upstream Output" is also MON_TRANSMITTER's value, and the next line shares "Downstream
     * Output" with MON_RECEIVER_RF.
     */
    public static final String MON_FOSTRA_LD = "Upstream Output";
    public static final String MON_FOSTRA_DS = "Downstream Output";
    public static final String MON_FOSTRA_ICS = "ICS";
    public static final String MON_RECEIVER_RF = "Downstream Output";
    public static final String MON_TRANSMITTER = "Upstream Output";
    /**
     * The only case in getParamDetails whose two bounds are equal, both "0", and whose unit is
     * empty.
     */
    public static final String ALC_MODE = "ALC Mode";
    public static final String ASC_MODE = "ALSC Mode";
    public static final String ASC_NORM = "Normalization";
    public static final String ASC_TYPE1 = "Type 1";
    public static final String ASC_TYPE2 = "Type 2";
    public static final String ASC_LEVEL1 = "Level 1";
    public static final String ASC_LEVEL2 = "Level 2";
    public static final String ASC_LEVEL1DEV = "Level 1 Dev";
    public static final String ASC_LEVEL2DEV = "Level 2 Dev";
    public static final String ASC_REFLEVEL1 = "Ref Level 1";
    public static final String ASC_REFLEVEL2 = "Ref Level 2";
    public static final String ASC_INEQDEV = "Input Eq. Dev";
    public static final String ASC_INATTDEV = "Input Att. Dev";
    public static final String ASC_FREQ1 = "Frequency 1";
    public static final String ASC_FREQ2 = "Frequency 2";
    public static final String ALSC_MODUL_NAME = "ALSC Module";
    public static final String ALSC_MODUL_VERSION = "Module Version";
    /**
     * Same text as VX_US_ICS, "Ingress Control Switch".
     */
    public static final String ICS = "Ingress Control Switch";

    // possible parameter values
    public static String[] getParamDetails(String param) {

        // A new array on every call, so callers may change it without affecting later calls. Its
        // slots start as null, and a text with no matching case returns all four nulls. Callers
        // must check for that before parsing.
        String[] struct = new String[4];

        // Matching uses String.equals, so it is exact and case-sensitive: "slope 1" matches
        // nothing, while the literal "Slope 1" matches LR45_DS_SLOPE1. A null param throws
        // NullPointerException here instead of returning the null array.
        switch (param) {

            // ALC Mode
            case ALC_MODE:
                // Lower and upper bound are both "0" and the unit is empty. Concatenating bound
                // and unit therefore yields just "0".
                struct[0] = "0";
                struct[1] = "0";
                struct[2] = "";
                struct[3] = "1";
                break;

            // DS Output 1 Attenuator
            case VX_DS_OUTPUT_1_ATT:
                // Bounds 0 to 15. The unit starts with a space, so "15" + " dB" reads "15 dB".
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // Reference Level 1
            case ASC_REFLEVEL1:
                // An upper bound of "999" with unit " dBµV". The µ is a non-ASCII character, so
                // any byte encoding of this text must support it.
                struct[0] = "0";
                struct[1] = "999";
                struct[2] = " dBµV";
                struct[3] = "10";
                break;

            // Reference Level 2
            case ASC_REFLEVEL2:
                struct[0] = "0";
                struct[1] = "999";
                struct[2] = " dBµV";
                struct[3] = "10";
                break;

            // Same bounds, 0 to 20 dB, and fourth entry "10" as AA_UPSTREAM_SLOPE further down.
            case AA_TARGET_SLOPE:
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "10";
                break;

            //Downstream Optical Receiver Attenuator 1
            case LR45_REC_ATT1:
                // Receiver attenuators 1 and 2 carry identical entries. Changing one without the
                // other makes the two channels differ.
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //Downstream Optical Receiver Attenuator 2
            case LR45_REC_ATT2:
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // RF Level Offset 1
            case LR45_REC_RFLEVEL_OFFSET1:
                // The lower bound is negative, so the range spans 6 dB from "-3" to "3".
                // Integer.parseInt on these texts gives -3 and 3.
                struct[0] = "-3";
                struct[1] = "3";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // RF Level Offset 2
            case LR45_REC_RFLEVEL_OFFSET2:
                struct[0] = "-3";
                struct[1] = "3";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // US Output Attenuator
            case VX_US_OUTPUT_ATT:
                // The upper bound of 30 is wider than the 20 used for the interstage and DS input
                // attenuators.
                struct[0] = "0";
                struct[1] = "30";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            // Frequency 1
            case ASC_FREQ1:
                // The lower bound here is 40, not 0. A caller that assumes a zero floor would
                // admit values such as 10 MHz that these entries exclude.
                struct[0] = "40";
                struct[1] = "999";
                struct[2] = " MHz";
                struct[3] = "1";
                break;

            // Frequency 2
            case ASC_FREQ2:
                struct[0] = "40";
                struct[1] = "999";
                struct[2] = " MHz";
                struct[3] = "1";
                break;

            // DS Interstage Attenuator
            case VX_DS_INTERSTAGE_ATT:
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            // DS Input Equalizer
            case VX_DS_INPUT_EQ:
                // The fourth entry is "10", whereas the neighbouring US Input Attenuator uses "1"
                // with otherwise similar numbers.
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " dB";
                struct[3] = "10";
                break;

            //US Input Attenuator
            case VX_US_INPUT_ATT:
                struct[0] = "0";
                struct[1] = "30";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            //Slope 1
            case LR45_DS_SLOPE1:
                // Both slope cases give 0 to 25 dB with fourth entry "2".
                struct[0] = "0";
                struct[1] = "25";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //Slope 2
            case LR45_DS_SLOPE2:
                struct[0] = "0";
                struct[1] = "25";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // DS Interstage Slope
            case VX_DS_INTERSTAGE_SLOPE:
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            //Downstream Attenuator 1
            case LR45_DS_ATT1:
                // The upper bound is 31 rather than 30, here and for the US attenuators below.
                struct[0] = "0";
                struct[1] = "31";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //Downstream Attenuator 2
            case LR45_DS_ATT2:
                struct[0] = "0";
                struct[1] = "31";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //US Attenuator 1
            case LR45_US_ATT1:
                struct[0] = "0";
                struct[1] = "31";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //US Attenuator 2
            case LR45_US_ATT2:
                struct[0] = "0";
                struct[1] = "31";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //OMI 1
            case LR45_TRA_OMI1:
                // The lower bound is 3, with the unit " %". A range of 3 to 10 covers 8 whole
                // numbers.
                struct[0] = "3";
                struct[1] = "10";
                struct[2] = " %";
                struct[3] = "2";
                break;

            //OMI 2
            case LR45_TRA_OMI2:
                struct[0] = "3";
                struct[1] = "10";
                struct[2] = " %";
                struct[3] = "2";
                break;

            // RF Attenuator
            case RF_ATT:
                // Same bounds and unit as LR45_REC_ATT1, but matched by a different text, "RF
                // Attenuator".
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // US Equalizer
            case VX_US_EQUALIZER:
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // Upstream Attenuator
            case US_ATT:
                // US_ATT uses fourth entry "2", while VX_US_INPUT_ATT_2 just below uses "1" for
                // the same 0 to 30 dB span.
                struct[0] = "0";
                struct[1] = "30";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            //US Input Attenuator #2
            case VX_US_INPUT_ATT_2:
                struct[0] = "0";
                struct[1] = "30";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            //Optical Modulation Index
            case US_OMI:
                // Shares the 3 to 10 % bounds with LR45_TRA_OMI1 and LR45_TRA_OMI2, but its fourth
                // entry is "1" instead of "2".
                struct[0] = "3";
                struct[1] = "10";
                struct[2] = " %";
                struct[3] = "1";
                break;

            //Timeout
            case BLE_TIMEOUT:
                // The only entry in minutes. Bounds 0 and 15 give 16 whole-number values.
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " min";
                struct[3] = "1";
                break;

            //Previous SysLevel
            case AA_UPSTREAM_SYSLVL:
                // A 35 dB span, 115 minus 80, with the same entries as AA_NOMINAL_SYSLVL.
                struct[0] = "80";
                struct[1] = "115";
                struct[2] = " dBµV";
                struct[3] = "10";
                break;

            // DS Input Attenuator
            case VX_DS_INPUT_ATT:
                // Fourth entry "10", unlike VX_DS_INTERSTAGE_ATT, which has the same 0 to 20 dB
                // span with "1".
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "10";
                break;

            // Optical Receive Attenuator
            case OPT_REC_ATT:
                // Same 0 to 31 dB span as the LR45 downstream attenuators.
                struct[0] = "0";
                struct[1] = "31";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // RF Equalizer
            case RF_EQUALIZER_SLOPE:
                struct[0] = "0";
                struct[1] = "15";
                struct[2] = " dB";
                struct[3] = "2";
                break;

            // Upstream Slope
            case AA_UPSTREAM_SLOPE:
                // Matches AA_TARGET_SLOPE's entries, so both slope parameters share one range.
                struct[0] = "0";
                struct[1] = "20";
                struct[2] = " dB";
                struct[3] = "10";
                break;

            // RF Level Offset
            case RF_LEVEL_OFFSET:
                // A symmetric range like the LR45 offsets, but narrower: -2 to 2 instead of -3 to
                // 3, and fourth entry "1".
                struct[0] = "-2";
                struct[1] = "2";
                struct[2] = " dB";
                struct[3] = "1";
                break;

            // Nominal SysLevel
            case AA_NOMINAL_SYSLVL:
                // Identical to AA_UPSTREAM_SYSLVL, 80 to 115 dBµV.
                struct[0] = "80";
                struct[1] = "115";
                struct[2] = " dBµV";
                struct[3] = "10";
                break;

            // The only cases in dBm. Bounds run from "-20" up to "6", a 26 dB span.
            case LR45_REC_OPT_REC_POWER1:
                struct[0] = "-20";
                struct[1] = "6";
                struct[2] = " dBm";
                struct[3] = "10";
                break;

            // A copy of the entries for receiver power 1.
            case LR45_REC_OPT_REC_POWER2:
                struct[0] = "-20";
                struct[1] = "6";
                struct[2] = " dBm";
                struct[3] = "10";
                break;

        }

        // Either a filled array from a matching case or, for unmatched text, an array of four
        // nulls. The result is never null itself.
        return struct;

    }

}
