package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

// Cancel handler of LoadFreqsListener
class MyButtons$26$2 implements View.OnClickListener {
    private final Dialog dialog;

    MyButtons$26$2(LoadFreqsListener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
