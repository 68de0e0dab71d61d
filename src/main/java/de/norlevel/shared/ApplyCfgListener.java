package de.norlevel.shared;

import android.app.Dialog;
import android.content.Context;
import android.util.Xml;
import android.view.View;
import android.widget.Spinner;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Save handler of LoadCfgListener: reads the chosen configuration from the cache directory, an XML
 * file of parameter elements (gzipped when its name ends with ".gz"), and applies each value.
 */
class ApplyCfgListener implements View.OnClickListener {
    private final Spinner spinner;
    private final Context context;
    private final Dialog dialog;

    ApplyCfgListener(LoadCfgListener listener, Spinner spinner, Context context, Dialog dialog) {
        this.spinner = spinner;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String fileName = spinner.getSelectedItem().toString();
        try (InputStream file = new FileInputStream(new File(context.getCacheDir(), fileName))) {
            InputStream in = fileName.endsWith(".gz") ? new GZIPInputStream(file) : file;
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("parameter")) {
                    DataTransfer.saveParameter(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
            }
            // OM10 has taken each value in saveParameter
            DataTransfer.sendDataCtrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
