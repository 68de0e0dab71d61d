package de.norlevel.shared;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Import handler of LoadFreqsListener: the first field of each line of the chosen .csv file that
 * is a number is a frequency in MHz; the first two become "Frequency 1" and "Frequency 2".
 */
class ImportFreqsListener implements View.OnClickListener {
    private final Spinner spinner;
    private final Dialog dialog;

    ImportFreqsListener(LoadFreqsListener listener, Spinner spinner, Dialog dialog, Activity activity) {
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), spinner.getSelectedItem().toString());
        ArrayList<String> frequencies = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String field = line.split("[,;]")[0].trim();
                try {
                    Float.valueOf(field);
                    frequencies.add(field);
                } catch (NumberFormatException e) {
                    // a header or a comment
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (frequencies.size() > 0) DataTransfer.saveParameter(MyParameters.ASC_FREQ1, frequencies.get(0));
        if (frequencies.size() > 1) DataTransfer.saveParameter(MyParameters.ASC_FREQ2, frequencies.get(1));
        DataTransfer.sendDataCtrl();
        dialog.dismiss();
    }
}
