package de.norlevel.shared;

import android.app.Dialog;
import android.view.View;

// Cancel handler of LoadCfgListener
class MyButtons$24$2 implements View.OnClickListener {
    private final Dialog dialog;

    MyButtons$24$2(LoadCfgListener listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
