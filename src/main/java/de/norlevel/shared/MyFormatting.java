package de.norlevel.shared;

import java.math.BigDecimal;
import java.math.BigInteger;

// conversions between the device's hex text and the values shown
public class MyFormatting {

    // "0123456789AB" gives "01:23:45:67:89:AB"
    public static String formatMacAddress(String hex) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) mac.append(':');
            mac.append(hex, i, i + 2);
        }
        return mac.toString();
    }

    // "01020304" gives "1.2.3.4", each byte in decimal
    public static String formatVersion(String hex) {
        StringBuilder version = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) version.append('.');
            version.append(hexToInt(hex.substring(i, i + 2)));
        }
        return version.toString();
    }

    // each byte as a character; zero bytes are left out
    public static String hexToString(String hex) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            int c = hexToInt(hex.substring(i, i + 2));
            if (c != 0) text.append((char) c);
        }
        return text.toString();
    }

    public static int hexToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }

    // two upper-case hex digits a character
    public static String stringToHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            hex.append(String.format("%02X", (int) text.charAt(i)));
        }
        return hex.toString();
    }

    /**
     * Reads the bytes in little-endian order, as two's complement over the field's width when
     * signedChar or signedInt is set, and divides by divisor. A whole result has no decimals.
     */
    public static String hexToDecLE(String hex, int divisor, boolean signedChar, boolean signedInt) {
        StringBuilder bigEndian = new StringBuilder();
        for (int i = hex.length(); i >= 2; i -= 2) {
            bigEndian.append(hex, i - 2, i);
        }
        BigInteger value = new BigInteger(bigEndian.toString(), 16);
        int bits = 4 * bigEndian.length();
        if ((signedChar || signedInt) && value.testBit(bits - 1)) {
            value = value.subtract(BigInteger.ONE.shiftLeft(bits));
        }
        BigDecimal result = new BigDecimal(value).divide(BigDecimal.valueOf(divisor));
        return result.stripTrailingZeros().toPlainString();
    }
}
