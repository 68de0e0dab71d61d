/*
 * Opens a chooser of saved configurations when clicked. It lists the app cache directory, keeps
 * each file name that contains both "cfg" and the current DataTransfer.client text, and shows a
 * popup when none match or a spinner dialog of those names otherwise. Applying and cancelling are
 * left to ApplyCfgListener and LoadCfgCancelListener, which receive this listener and the dialog
 * (and, for apply, the spinner and context), so the selection is acted on there rather than here.
 */
package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.ArrayList;

class LoadCfgListener implements View.OnClickListener {
    private final Context context;


    LoadCfgListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        File[] files = context.getCacheDir().listFiles();
        ArrayList<String> valueList = new ArrayList<>();

        for (int i = 0; i < files.length; i++) {
            // Both substrings may sit anywhere in the name, so for client "LR2" the stored
            // "LR2_cfg_..." files match and so does the client's own "LR2.cfg".
            if (files[i].getName().contains("cfg") && files[i].getName().contains(DataTransfer.client)) {
                valueList.add(files[i].getName());
            }
        }

        if (valueList.size() == 0) {
            DataTransfer.appShowPopupMessage("No saved configurations...");
        } else {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.popup_spinner);

            TextView text = (TextView) dialog.findViewById(R.id.headline);
            text.setText(MyLanguages.CHOOSE_CONFIGURATION);

            final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
            // Names go into the adapter in listFiles order, which the platform leaves unspecified,
            // so the spinner list is not sorted.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
            adapter.addAll(valueList);


            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
            saveButton.setOnClickListener(new ApplyCfgListener(this, spinner, context, dialog));

            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new LoadCfgCancelListener(this, dialog));

            dialog.show();
        }
    }
}
