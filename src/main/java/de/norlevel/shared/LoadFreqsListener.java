/*
 * Offers CSV files from the public Downloads directory for import when clicked. Each file whose
 * name contains ".csv" is listed; with none a popup appears, otherwise a spinner dialog titled for
 * frequency import is shown with its save button relabelled "Import". ImportFreqsListener receives
 * the spinner, dialog, activity and this listener to carry out the import, and
 * LoadFreqsCancelListener handles cancel.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.util.ArrayList;

class LoadFreqsListener implements View.OnClickListener {
    private final Activity activity;


    LoadFreqsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        ArrayList<String> valueList = new ArrayList<>();

        // listFiles gives null when the directory is missing or unreadable; the list then stays
        // empty and the popup path runs.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // The match is a plain substring, so "a.csv.bak" is listed as well as "a.csv".
                if (files[i].getName().contains(".csv"))
                    valueList.add(files[i].getName());
            }
        }

        if (valueList.size() == 0) {
            DataTransfer.appShowPopupMessage("No suitable file found");
        } else {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.popup_spinner);
            dialog.setTitle("Import Frequency File");

            final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
            adapter.addAll(valueList);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
            saveButton.setText("Import");
            saveButton.setOnClickListener(new ImportFreqsListener(this, spinner, dialog, activity));

            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new LoadFreqsCancelListener(this, dialog));

            dialog.show();
        }
    }
}
