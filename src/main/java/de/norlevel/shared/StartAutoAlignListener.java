package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import java.math.BigDecimal;

/**
 * YES handler of the auto alignment: the input attenuator takes the level difference, the input
 * equalizer the slope difference, and a checked box turns ALSC on.
 */
class StartAutoAlignListener implements View.OnClickListener {
    private final Dialog dialog;
    private final CheckBox ascBox;

    StartAutoAlignListener(Activity activity, Dialog dialog, CheckBox ascBox) {
        this.dialog = dialog;
        this.ascBox = ascBox;
    }

    @Override
    public void onClick(View v) {
        MyValuesVX5x.inputAtt = difference(MyParameters.AA_UPSTREAM_SYSLVL, MyParameters.AA_NOMINAL_SYSLVL);
        MyValuesVX5x.inputEqualizer = difference(MyParameters.AA_TARGET_SLOPE, MyParameters.AA_UPSTREAM_SLOPE);
        if (ascBox.isChecked()) {
            MyValuesVX5x.ucAttenuationMode = "1";
        }
        DataTransfer.sendDataCtrl();
        dialog.dismiss();
    }

    // minuend - subtrahend, whole values without decimals
    private static String difference(String minuend, String subtrahend) {
        return new BigDecimal(DataTransfer.getParameterValue(minuend))
                .subtract(new BigDecimal(DataTransfer.getParameterValue(subtrahend)))
                .stripTrailingZeros().toPlainString();
    }
}
