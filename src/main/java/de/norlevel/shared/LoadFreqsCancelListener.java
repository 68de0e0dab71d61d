/*
 * Closes the frequency import dialog without reading any file or sending values; the listener
 * argument is not stored.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

// Cancel handler of LoadFreqsListener
class LoadFreqsCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    LoadFreqsCancelListener(LoadFreqsListener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
