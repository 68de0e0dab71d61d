/*
 * Sets the allowed character range of an edit box from the parameter description and returns the
 * box that MyButtons gives back.
 */
package de.norlevel.shared;

import android.widget.EditText;

// the length a text parameter may have
public class MyTextBoxBorders {

    public static EditText applyCharLimit(EditText box, String description) {
        switch (description) {
            case MyParameters.MOD_VT52X_ID:
                return MyButtons.setEditTextMinMaxChars(box, 8, 16);
            case MyParameters.OM10_IP_ADDRESS:
            case MyParameters.OM10_IP_ADDRESS_DE:
            case MyParameters.OM10_NETMASK:
            case MyParameters.OM10_NETMASK_DE:
            case MyParameters.OM10_GATEWAY:
            case MyParameters.OM10_PDNS:
            case MyParameters.OM10_SDNS:
                return MyButtons.setEditTextMinMaxChars(box, 7, 15);
            default:
                return MyButtons.setEditTextMinMaxChars(box, 1, 32);
        }
    }
}
