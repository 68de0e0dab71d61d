/*
 * Closes the configuration dialog without reading or applying any file; the listener argument is
 * not stored.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

// Cancel handler of LoadCfgListener
class LoadCfgCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    LoadCfgCancelListener(LoadCfgListener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
