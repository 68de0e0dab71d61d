/*
 * Connects device-setting buttons to click handlers and builds the dialogs they open. Most dialogs
 * read the current value through DataTransfer or a MyValues class, let the user change it, then
 * write it with DataTransfer.saveParameter and usually DataTransfer.sendDataCtrl. The OM10 file
 * buttons instead send a directory query and record the pending action in the static usbTarget,
 * while the config store and delete handlers work on files in the app cache directory whose names
 * hold "_cfg_". Text and number fields share the static valueOutOfBounds flag with the
 * TextWatchers added by the helpers, and sliders keep their parameter details in the SeekBar tag
 * so sliderValue can turn a position back into a value.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.de.wisi.sharedcode.R;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class MyButtons {

    /**
     * Pending action for the OM10 scan a file button has just started: "applyCfg", "applyOmts",
     * "del", "update", "upload", or a full generated config file name from the OM10 save handler.
     * It is static and each click overwrites it, so only the last started action is kept.
     */
    public static String usbTarget;

    /**
     * Validity of the field in the edit dialog now open: the watchers from setEditTextMinMaxLimit
     * and setEditTextMinMaxChars rewrite it on every text change, and the numeric, string and
     * username/password save buttons refuse to save while it is true. Being static, it keeps its
     * last value between dialogs until a watcher runs or the username/password dialog sets it.
     */
    static boolean valueOutOfBounds = false;

    /**
     * vals is captured by reference and copied into a fresh adapter on each click, so changes made
     * to the Vector after this call show up the next time the dialog opens.
     */
    public static void setSpinnerHandler(ImageButton imgBtn, final Context context, final String parameterDescription, final Vector<String> vals) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogSpinnerSelect(context, parameterDescription, vals);
            }
        });
    }

    /**
     * alcMode, rfLevelOffset and optRecAttn are parameter names, not values: the dialog uses
     * alcMode as its title and all three as keys for DataTransfer.saveParameter.
     */
    public static void setAlcToggleButtonHandler(ImageButton imgBtn, final Context context, final String alcMode, final String rfLevelOffset, final String optRecAttn) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogAlc(context, alcMode, rfLevelOffset, optRecAttn);
            }
        });
    }

    /**
     * freqMode and inputEq are parameter names the Eq dialog saves under; the slider range itself
     * is always looked up as "DS Input Equalizer".
     */
    public static void setEqToggleButtonHandler(ImageButton imgBtn, final Context context, final String freqMode, final String inputEq) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogEq(context, freqMode, inputEq);
            }
        });
    }

    /**
     * As with the ALC handler, the three strings are parameter names; the dialog saves the mode as
     * "1" or "2" and the slider value under usAtt or usOMI.
     */
    public static void setRFoGToggleButtonHandler(ImageButton imgBtn, final Context context, final String RFoGmode, final String usAtt, final String usOMI) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogRFoG(context, RFoGmode, usAtt, usOMI);
            }
        });
    }

    public static void setOnOffToggleButtonHandler(ImageButton imgBtn, final Context context, final String paramDescr) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is chosen from DataTransfer.client at click time, not when the
                // handler is set: "OM" is tested first, then "LR2" or "LR9", then "LR4", and a
                // client matching none of them opens nothing.
                if (DataTransfer.client.contains("OM")) {
                    createDialogToggleButtonOM10(context, paramDescr);
                } else if (DataTransfer.client.contains("LR2") || DataTransfer.client.contains("LR9")) {
                    createDialogToggleButtonLR2x(context, paramDescr);
                }
                else if (DataTransfer.client.contains("LR4")) {
                    createDialogToggleButtonLR4x(context, paramDescr);
                }
            }
        });
    }

    /**
     * Delegates to the two-argument overload below, which writes the language command at once and
     * opens no dialog.
     */
    public static void setLanguageHandler(ImageButton imgBtn, final Context context, final String lang) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguageHandler(context, lang);
            }
        });
    }
    /**
     * param also picks which stored state the dialog shows: "US 12 MHz Highpass" in any case reads
     * rcHighPass1, and every other name reads rcHighPass2.
     */
    public static void setHighPassButtonHandler(ImageButton imgBtn, final Context context, final String param) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogHighpass(context, param);
            }
        });
    }

    /**
     * ascBox is not read here; it is handed on to StartAutoAlignListener, which the dialog's yes
     * button runs.
     */
    public static void setStartAAlignHandler(Button startBtn, final Activity mActivity, final CheckBox ascBox) {
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogAutoAlign(mActivity, ascBox);
            }
        });
    }

    /**
     * Opens the normalization question; whether it appears is decided inside
     * createDialogQuestionConfirm from ucAttenuationMode.
     */
    public static void setOnTouchListenerASCNormalize(ImageButton imgBtn, final Activity mActivity) {

        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogQuestionConfirm(mActivity);
            }
        });
    }

    public static void setOnTouchListenerImageButtonSlider(ImageButton imgBtn, final Context context, final String parameterDescription) {

        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Four names are gated by the ALC mode of their channel; every other parameter
                // opens the slider straight away. The four checks below are separate ifs, but as
                // the name equals at most one of them, at most one dialog or popup results.
                if (!parameterDescription.equals("RF Level Offset 1") && !parameterDescription.equals("RF Level Offset 2") &&
                        !parameterDescription.equals("Opt. Rec. Attenuator 1") && !parameterDescription.equals("Opt. Rec. Attenuator 2"))
                {
                    createDialogNumericValueSlider(context, parameterDescription);

                } else
                {
                    // Offsets are blocked by mode "1" and attenuators by mode "2", so with mode
                    // "1" only the attenuator is editable and with mode "2" only the offset.
                    // Channel 1 applies this only when MyValuesLR45.DeviceType does not contain
                    // "45"; with such a device both channel-1 values open whatever the mode.
                    if (parameterDescription.equals("RF Level Offset 1")) {
                        if (MyValuesLR45.ucRecALCMode1.equals("1") && !MyValuesLR45.DeviceType.contains("45")) {
                            DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
                        } else {
                            createDialogNumericValueSlider(context, parameterDescription);
                        }
                    }
                    // Channel 2 has no DeviceType exception: ucRecALCMode2 alone decides.
                    if (parameterDescription.equals("RF Level Offset 2")) {
                        if (MyValuesLR45.ucRecALCMode2.equals("1")) {
                            DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
                        } else {
                            createDialogNumericValueSlider(context, parameterDescription);
                        }
                    }
                    if (parameterDescription.equals("Opt. Rec. Attenuator 1")) {
                        if (MyValuesLR45.ucRecALCMode1.equals("2") && !MyValuesLR45.DeviceType.contains("45")) {
                            DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
                        } else {
                            createDialogNumericValueSlider(context, parameterDescription);
                        }
                    }
                    if (parameterDescription.equals("Opt. Rec. Attenuator 2")) {
                        if (MyValuesLR45.ucRecALCMode2.equals("2")) {
                            DataTransfer.appShowPopupMessage("You need to change ALC Mode in order to edit this value");
                        } else {
                            createDialogNumericValueSlider(context, parameterDescription);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the typed-number dialog, where range checks come from setEditTextMinMaxLimit and "Key"
     * names get a six-digit rule instead.
     */
    public static void setOnTouchListenerImageButtonNumeric(ImageButton imgBtn, final Context context, final String parameterDescription) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogNumericValueEditText(context, parameterDescription);
            }
        });
    }

    /**
     * Opens the free-text dialog, which prefills the current value and may refuse to open for the
     * IP address while a DHCP value is set.
     */
    public static void setOnTouchListenerImageButtonString(ImageButton imgBtn, final Context context, final String parameterDescription) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogStringValueEditText(context, parameterDescription);
            }
        });
    }

    /**
     * Opens the OM10 username/password dialog, whose save joins both fields into a single
     * comma-separated parameter value.
     */
    public static void setOnTouchListenerImageButtonUsernamePassword(ImageButton imgBtn, final Context context, final String parameterDescription) {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogStringValueUsernamePassword(context, parameterDescription);
            }
        });
    }

    public static void setOM10applyCfgHandler(Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the scan: the combined query is written, a loading dialog with the
                // OM file scanning text is shown, and "applyCfg" is recorded in usbTarget. Nothing
                // in this class acts on the reply.
                DataTransfer.writeCharacteristic("exit?&syst?&fdir?",0,null,null);

                DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);

                usbTarget = "applyCfg";
            }
        });
    }

    public static void setOM10applyOmtsHandler(Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fdir scan as the apply-config handler, recorded as "applyOmts".
                DataTransfer.writeCharacteristic("exit?&syst?&fdir?",0,null,null);

                DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);
                usbTarget = "applyOmts";
            }
        });
    }

    public static void setOM10deleteCfgHandler(Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fdir scan again, recorded as "del".
                DataTransfer.writeCharacteristic("exit?&syst?&fdir?",0,null,null);

                DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_OM_FILES);
                usbTarget = "del";

            }
        });
    }

    public static void setOM10applyUpdateHandler(final Activity mActivity, Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries "udir" instead of "fdir" and shows the USB scanning text; recorded as
                // "update".
                DataTransfer.writeCharacteristic("exit?&syst?&udir?",0,null,null);
                DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_USB_FILES);

                usbTarget = "update";
            }
        });
    }

    public static void setOM10uploadCfgHandler(final Activity mActivity, Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same udir scan as the update handler, recorded as "upload".
                DataTransfer.writeCharacteristic("exit?&syst?&udir?",0,null,null);
                DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_USB_FILES);

                usbTarget = "upload";
            }
        });
    }

    public static void setOM10saveCfgHandler(final Context context, Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.popup_string);
                dialog.setTitle(MyLanguages.CONF_NAME);

                TextView text = (TextView) dialog.findViewById(R.id.headline);
                final EditText input = (EditText) dialog.findViewById(R.id.parameterEditText);
                text.setText(MyLanguages.CHOOSE_CONF_NAME);
                input.requestFocus();

                Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
                saveButton.setText(MyLanguages.BUTTON_SAVE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Any non-empty text is accepted; only an empty field is refused with a
                        // popup, and the dialog then stays open.
                        if (input.getText().length() != 0) {
                            String cfgName = input.getText().toString();
                            cfgName = cfgName.replace(" ", "_");
                            // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so the raw name
                            // holds a space and colons. After the colon replacement it reads
                            // client, "_cfg_", the date, a space, the time with underscores, a
                            // space, then the user text with spaces as underscores, and ".xml.gz".
                            String confirmedFileName = DataTransfer.client + "_cfg_" + new Timestamp(System.currentTimeMillis())+" "+cfgName+".xml.gz";
                            confirmedFileName = confirmedFileName.replace(":", "_");

                            MyButtons.usbTarget = confirmedFileName;

                            // OM10_EXIT_ODIR is written on its own; in this handler the generated
                            // file name goes only into usbTarget.
                            DataTransfer.writeCharacteristic(MyConstants.OM10_EXIT_ODIR,0,null,null);

                            DataTransfer.showLoadingDialogSpecific(MyLanguages.SCANNING_USB_FILES);
                            usbTarget = confirmedFileName;

                            dialog.dismiss();

                        } else {
                            DataTransfer.appShowPopupMessage(MyLanguages.NAME_NOT_VALID);

                        }
                    }
                });

                Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
                cancelButton.setText(MyLanguages.BUTTON_CANCEL);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                dialog.show();
            }
        });
    }

    public static void setOM10rebootHandler(final Activity mActivity,Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reboot command goes out as soon as the button is clicked; the alert only
                // tells the user to wait, and its OK button disconnects and restarts the activity.
                DataTransfer.writeCharacteristic(MyConstants.OM10_EXIT_BOOT,0,null,null);

                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setMessage(MyLanguages.WAIT_TILL_DEV_REBOOT);
                dialog.setNeutralButton(MyLanguages.BUTTON_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        DataTransfer.disconnectFromGATT(true);

                        // new Handler() binds to the Looper of the calling thread, the UI thread
                        // in this click callback, so recreate runs there about 500 ms after
                        // disconnectFromGATT(true) is called.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mActivity.recreate();
                            }
                        }, 500);
                    }
                });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        });
    }

    public static void setOM10factoryHandler(final Activity mActivity, Button btn)
    {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the reboot handler with OM10_EXIT_REST: the restore command is sent
                // on click and the alert reporting it done appears right after the write call.
                DataTransfer.writeCharacteristic(MyConstants.OM10_EXIT_REST,0,null,null);

                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setMessage(MyLanguages.FACTORY_RESTORE_DONE);
                dialog.setNeutralButton(MyLanguages.BUTTON_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        DataTransfer.disconnectFromGATT(true);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mActivity.recreate();
                            }
                        }, 500);

                    }
                });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        });
    }

    /**
     * Asks for confirmation, then deletes every stored config and its table row. When no .gz file
     * remains afterwards, it resets and recreates the activity.
     */
    public static void setDeleteAllCfgListener(Button btn, final Context context, final TableLayout table, final Activity mActivity) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(MyLanguages.DELETE_ALL_CFG_MESSAGE);
                dialog.setNeutralButton(MyLanguages.BUTTON_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        try
                        {
                            // Deletes every stored config, whose name holds "_cfg_", so the
                            // client's own .cfg stays for the check below; choice is the last one
                            // deleted. A null listing throws inside the try and is only logged.
                            File[] files = context.getCacheDir().listFiles();
                            File choice=null;
                            for (File file : files) {
                                if (file.getName().contains("_cfg_")) {
                                    choice = file;
                                    //delete file:
                                    File del = new File(context.getCacheDir() + "/" + choice.getName());
                                    del.delete();


                                    //delete row:
                                    int childCount = table.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View child = table.getChildAt(i);

                                        if (child instanceof TableRow) {
                                            TableRow row = (TableRow) child;

                                            // The row id is the third underscore-separated field
                                            // of the file name, so "client_cfg_12_name" gives row
                                            // 12. Any other field matches no row.
                                            if (String.valueOf(row.getId()).equals(choice.getName().split("\\_")[2])) {

                                            table.removeView(row);
                                            break;

                                            }
                                        }

                                    }
                                }
                            }
                            // Every deleted name holds "_cfg_", so this test passes whenever at
                            // least one file was deleted; with none, choice stays null and neither
                            // the message nor the reset runs.
                            if (choice != null && choice.getName().contains("cfg")) {
                                DataTransfer.appShowPopupMessage(MyLanguages.DELETE_DONE);

                                // Counts the remaining files with ".gz" anywhere in the name.
                                int count = 0;
                                File[] allFiles = context.getCacheDir().listFiles();
                                for (int i = 0; i < allFiles.length; i++) {
                                    if (allFiles[i].getName().contains(".gz")) {
                                        count++;
                                    }
                                }

                                if (count == 0)
                                {
                                    dialog.cancel();
                                    //delete file from cache dir
                                    File cfg =  new File(context.getCacheDir()+"/" + DataTransfer.client+".cfg");
                                    cfg.delete();

                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // commit writes synchronously, so openAppAnyways is stored as
                                    // true before recreate restarts the activity.
                                    editor.putBoolean("openAppAnyways", true);
                                    editor.commit();
                                    mActivity.recreate();

                                }
                            }


                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
                dialog.setNegativeButton(MyLanguages.BUTTON_CANCEL, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = dialog.create();
                alert.show();
            }
        });
    }

    public static void setDeleteCfgListener(Button btn, final Context context, final TableLayout table, final Activity mActivity) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(MyLanguages.DELETE_ONE_CFG_MESSAGE);
                dialog.setNeutralButton(MyLanguages.BUTTON_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        try
                        {
                            // Picks the oldest stored config, whose name holds "_cfg_", so the
                            // client's own .cfg is never chosen. This variant never removes the
                            // client .cfg and never recreates the activity.
                            File[] files = context.getCacheDir().listFiles();
                            // Starting at Long.MAX_VALUE lets the first matching file win, and the
                            // strict "<" keeps the earlier listed file on equal times. For
                            // modification times 300, 100 and 200, choice ends as the file at 100.
                            long lastMod = Long.MAX_VALUE;
                            File choice=null;
                            for (File file : files) {
                                if (file.getName().contains("_cfg_") && file.lastModified() < lastMod) {
                                    choice = file;
                                    lastMod = file.lastModified();
                                }
                            }

                            //delete last file:
                            if (choice != null && choice.getName().contains("cfg")) {
                                File del = new File(context.getCacheDir() + "/" + choice.getName());
                                del.delete();

                                DataTransfer.appShowPopupMessage(MyLanguages.DELETE_DONE);

                                //delete row:
                                int childCount = table.getChildCount();
                                for (int i = 0; i < childCount; i++) {
                                    View child = table.getChildAt(i);

                                    if (child instanceof TableRow) {
                                        TableRow row = (TableRow) child;

                                        // Same row match as in the delete-all handler, and the
                                        // break removes at most one row. A chosen name with fewer
                                        // than three "_" fields makes the index throw, which the
                                        // catch below only logs, after the file is already
                                        // deleted.
                                        if (String.valueOf(row.getId()).equals(choice.getName().split("\\_")[2])) {

                                            table.removeView(row);
                                            break;

                                        }
                                    }

                                }
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.setNegativeButton(MyLanguages.BUTTON_CANCEL, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        });
    }

    public static void setLoadCfgListener(Button btn, final Context context) {
        btn.setOnClickListener(new LoadCfgListener(context));
    }

    public static void setStoreCfgListener(Button btn, final Context context) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // packageInfo is used below only to choose the prompt text by package name.
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                } catch (Exception e) { e.printStackTrace();}


                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.popup_string);
                dialog.setTitle(MyLanguages.CONF_NAME);

                TextView text = (TextView) dialog.findViewById(R.id.headline);
                final EditText input = (EditText) dialog.findViewById(R.id.parameterEditText);

                // A package name containing the literal tested here gets an RFoG prompt with
                // preset text fully selected, so typing replaces it; any other package gets the
                // generic prompt with focus on the field.
                if (packageInfo.packageName.contains("wisi_minicontrol")) {
                    text.setText("Please choose an RFoG Config name:");
                    input.setText("example rfog");
                    input.selectAll();
                } else {
                    text.setText(MyLanguages.CHOOSE_CONF_NAME);
                    input.requestFocus();
                }

                Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
                saveButton.setText(MyLanguages.BUTTON_SAVE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (input.getText().length() != 0) {
                            String confirmedFileName = input.getText().toString();
                            // Spaces become underscores only in the user's text; unlike the OM10
                            // save handler, the timestamp keeps its space and colons in this name.
                            confirmedFileName = confirmedFileName.replace(" ", "_");


                            File file = new File(context.getCacheDir(), DataTransfer.client + ".cfg");

                            // Saving requires the client's own ".cfg" in the cache. Nothing is
                            // written locally here: the new name is appended to OM10_EXIT_CDIR and
                            // sent, and the dialog closes after either popup.
                            if (file.exists())
                            {
                                confirmedFileName = DataTransfer.client + "_cfg_" + new Timestamp(System.currentTimeMillis()) + " " + confirmedFileName + ".xml.gz";
                                DataTransfer.writeCharacteristic(MyConstants.OM10_EXIT_CDIR + confirmedFileName,0,null,null);

                                DataTransfer.appShowPopupMessage(MyLanguages.SAVE_DONE);
                            }
                            else
                            {
                                DataTransfer.appShowPopupMessage(MyLanguages.SAVE_FAILED);
                            }

                            dialog.dismiss();

                        } else {
                            DataTransfer.appShowPopupMessage(MyLanguages.NAME_NOT_VALID);
                        }
                    }
                });

                Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
                cancelButton.setText(MyLanguages.BUTTON_CANCEL);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                dialog.show();
            }
        });
    }

    public static void setLoadFreqsListener(Button btn, final Activity mActivity) {
        btn.setOnClickListener(new LoadFreqsListener(mActivity));
    }

    //-----------------------------------------------------------------------------------------------------------------
    //DIALOGS
    //-----------------------------------------------------------------------------------------------------------------
    protected static void createDialogAutoAlign(final Activity mActivity, CheckBox ascBox) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.popup_yes_no);
        dialog.setTitle("START AUTO ALIGNMENT");

        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText("Are you sure?");

        Button yesButton = (Button) dialog.findViewById(R.id.yesButton);
        yesButton.setText("YES");
        yesButton.setOnClickListener(new StartAutoAlignListener(mActivity, dialog, ascBox));

        Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
        cancelButton.setText("NO");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is fully built first but shown only when ucAttenuationMode is not "0"; with
        // "0" the no-module popup appears and the built dialog is dropped.
        if(MyValuesVX5x.ucAttenuationMode.equals("0")) {
            DataTransfer.appShowPopupMessage("No ALSC Module plugged, cannot auto-align..");
        }
        else
            dialog.show();
    }

    protected static void createDialogSpinnerSelect(Context context, final String parameterDescription, final Vector<String> vals) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_spinner);
        dialog.setTitle(parameterDescription);


        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText(MyConstants.CHANGEVALUECHOOSE);

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);

        // The values are copied on each call, so the spinner shows vals as they are at that
        // moment.
        ArrayList<String> valueList = new ArrayList<>();
        int i;
        for(i =0; i < vals.size();i++)
        {
            valueList.add(vals.get(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        adapter.addAll(valueList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // For ALSC Mode the position encodes two stored values: position 0 is attenuation mode
        // "2", positions 1 and 2 are mode "1" with one or two pilot frequencies. With mode not "2"
        // and a pilot count other than "1" or "2", the spinner keeps its default first position.
        if(parameterDescription.contains("ALSC Mode"))
        {
            if(MyValuesVX5x.ucAttenuationMode.equalsIgnoreCase("2"))
            {
                spinner.setSelection(0, true);
            }
            else
            {
                if(MyValuesVX5x.numOfPilotFrqs.equalsIgnoreCase("1"))
                {
                    spinner.setSelection(1, true);
                }
                if(MyValuesVX5x.numOfPilotFrqs.equalsIgnoreCase("2"))
                {
                    spinner.setSelection(2, true);
                }
            }
        }
        else {
            String curVal = DataTransfer.getParameterValue(parameterDescription);
            // Every item containing curVal is selected in turn, so the last match wins: with
            // curVal "1" and items "1 dB" and "10 dB", the spinner ends on "10 dB".
            for (i = 0; i < spinner.getCount(); i++) {
                String element = spinner.getItemAtPosition(i).toString();
                if (element.contains(curVal)) {
                    spinner.setSelection(i, true);
                }
            }
        }

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if(parameterDescription.contains("ALSC Mode"))
                {
                    // ArrayAdapter uses the position as item id, so val is the selected index. The
                    // mode and pilot count are changed locally in MyValuesVX5x, and the index
                    // itself is saved under the parameter name.
                    int val = (int)spinner.getSelectedItemId();
                    if(val == 0)
                    {
                        MyValuesVX5x.ucAttenuationMode = "2";
                    }
                    else
                    {
                        MyValuesVX5x.ucAttenuationMode = "1";
                        if(val == 1)
                            MyValuesVX5x.numOfPilotFrqs = "1";
                        else
                            MyValuesVX5x.numOfPilotFrqs = "2";
                    }
                    DataTransfer.saveParameter(parameterDescription, String.valueOf(val));
                }
                else {
                    // Other parameters save position plus one, so the first item saves "1" and the
                    // third "3"; the order of vals must match these codes.
                    int val = (int)spinner.getSelectedItemId() + 1; //+1 removing 0 val
                    DataTransfer.saveParameter(parameterDescription, String.valueOf(val));
                }
                DataTransfer.sendDataCtrl();
                dialog.dismiss();
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This check covers every parameter, not only ALSC Mode: while numOfPilotFrqsString is
        // "Not plugged", no selection dialog opens at all.
        if(MyValuesVX5x.numOfPilotFrqsString.contentEquals("Not plugged"))
        {
            DataTransfer.appShowPopupMessage("No ALSC Module present...");
        }
        else
        dialog.show();
    }

    protected static void createDialogToggleButtonOM10(Context context, final String parameterDescription) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_on_off);
        dialog.setTitle(parameterDescription);

        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);

        final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);

        // Checked is the inverse of the stored flag: a stored value containing "1" shows unchecked
        // with green "Enable", anything else shows checked with red "Disable". Saving unchecked
        // writes "1" and checked writes "0", so an untouched dialog writes "1" back for a stored
        // "1" and "0" otherwise.
        if (MyValuesOM10.getParameterValue(parameterDescription).contains("1")) {
            togglebtn.setChecked(false);
            togglebtn.setTextColor(MyConstants.DARK_GREEN);
            togglebtn.setText("Enable");
        } else {
            togglebtn.setChecked(true);
            togglebtn.setTextColor(MyConstants.DARK_RED);
            togglebtn.setText("Disable");
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs after the toggle has flipped, so isChecked already holds the
                // new state; only colour, pressed state and label change here, and nothing is
                // saved until Save.
                if (togglebtn.isChecked()) {
                    togglebtn.setPressed(false);
                    togglebtn.setTextColor(MyConstants.DARK_RED);
                    togglebtn.setText("Disable");
                } else {
                    togglebtn.setPressed(true);
                    togglebtn.setTextColor(MyConstants.DARK_GREEN);
                    togglebtn.setText("Enable");
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    // OM10 saves go through saveParameter only, with no sendDataCtrl. The DHCP
                    // flag is raised only on the "1" branch, never when saving "0".
                    DataTransfer.saveParameter(parameterDescription, "0");
                } else {
                    DataTransfer.saveParameter(parameterDescription, "1");
                    //set flag so dhcp values update
                    if (parameterDescription.contains("DHCP Server"))
                        MyValuesOM10.dhcpChanged = true;
                }
                dialog.dismiss();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    protected static void createDialogToggleButtonLR2x(Context context, final String parameterDescription) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_on_off);
        dialog.setTitle(parameterDescription);

        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);

        final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);

        // Here a stored value containing "2" shows unchecked in green and anything else checked in
        // red. Saving checked writes "1" and unchecked "2", so a stored "2" saved untouched writes
        // "2" again, and sendDataCtrl then sends it.
        if (MyValuesLR2x.getParameterValue(parameterDescription).contains("2")) {
            togglebtn.setChecked(false);
            togglebtn.setTextColor(MyConstants.DARK_GREEN);
        } else {
            togglebtn.setChecked(true);
            togglebtn.setTextColor(MyConstants.DARK_RED);
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    togglebtn.setPressed(false);
                    togglebtn.setTextColor(MyConstants.DARK_RED);

                } else {
                    togglebtn.setPressed(true);
                    togglebtn.setTextColor(MyConstants.DARK_GREEN);
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    DataTransfer.saveParameter(parameterDescription, "1");
                } else {
                    DataTransfer.saveParameter(parameterDescription, "2");
                }

                DataTransfer.sendDataCtrl();
                dialog.dismiss();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    protected static void createDialogToggleButtonLR4x(Context context, final String parameterDescription) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_on_off);
        dialog.setTitle(parameterDescription);
        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText(MyConstants.CHANGEVALUEPRESSBUTTON);
        final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);

        // Same mapping and save as the LR2x dialog, but the current value is read from
        // MyValuesLR45.
        if (MyValuesLR45.getParameterValue(parameterDescription).contains("2")) {
            togglebtn.setChecked(false);
            togglebtn.setTextColor(MyConstants.DARK_GREEN);
        } else {
            togglebtn.setChecked(true);
            togglebtn.setTextColor(MyConstants.DARK_RED);
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    togglebtn.setPressed(false);
                    togglebtn.setTextColor(MyConstants.DARK_RED);
                } else {
                    togglebtn.setPressed(true);
                    togglebtn.setTextColor(MyConstants.DARK_GREEN);
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    DataTransfer.saveParameter(parameterDescription, "1");
                } else {
                    DataTransfer.saveParameter(parameterDescription, "2");
                }
                DataTransfer.sendDataCtrl();
                dialog.dismiss();
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void setLanguageHandler(final Context context, final String lang)
    {
        // The loading dialog appears before the command is written. lang is tested by substring in
        // the order "0", "1", "2", so "12" takes the "1" branch, and a value containing none sends
        // nothing but still raises langChanged below.
        DataTransfer.showLoadingDialog(null);


        if (lang.contains("0")) {
            DataTransfer.writeCharacteristic("exit?&syst&lang=0",0,null, null);
            MyValuesOM10.lang = "0";
        }
        else if (lang.contains("1")) {
            DataTransfer.writeCharacteristic("exit?&syst&lang=1",0,null,null);
            MyValuesOM10.lang = "1";
        }
        else if (lang.contains("2")) {
            DataTransfer.writeCharacteristic("exit?&syst&lang=2",0,null,null);
            MyValuesOM10.lang = "2";
        }

        final Handler handler = new Handler();
        // langChanged is set 500 ms later on the calling thread's Looper, after MyValuesOM10.lang
        // already holds the new code.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyValuesOM10.langChanged = true;
            }
        }, 500);
    }

    protected static void createDialogAlc(final Context context, final String alcMode, final String rfLevelOffset, final String optRecAttn) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_alc);
        dialog.setTitle(alcMode);

        final TextView text = (TextView) dialog.findViewById(R.id.headline);
        final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar);
        final ToggleButton togglebtn = (ToggleButton)dialog.findViewById(R.id.swtch);

        // Checked stands for ALC mode "2" with the slider on RF Level Offset, unchecked for mode
        // "1" with the slider on Optical Receiver Attenuator; a stored "ALC Mode" containing "1"
        // opens unchecked.
        if (DataTransfer.getParameterValue("ALC Mode").contains("1")) {
            setAlcDisabled(text, input, togglebtn, dialog);
        } else {
           setAlcEnabled(text, input, togglebtn, dialog);
        }

        // Each flip reruns setUpSlider for the other parameter on the same SeekBar, replacing
        // range, tag, labels and position with that parameter's stored value, so slider moves made
        // before a flip are discarded.
        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    setAlcEnabled(text, input, togglebtn, dialog);
                } else {
                    setAlcDisabled(text, input, togglebtn, dialog);
                }
            }
        });
        Button saveButton = (Button)dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // sliderValue uses the tag of the parameter now shown, so the converted value
                // matches the parameter it is saved under; the value is saved before the mode, and
                // both precede one sendDataCtrl.
                if (togglebtn.isChecked()) {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(rfLevelOffset, value);
                    DataTransfer.saveParameter(alcMode, "2");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                } else {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(optRecAttn, value);
                    DataTransfer.saveParameter(alcMode, "1");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected static void createDialogRFoG(Context context, final String RFoGMode, final String usAtt, final String usOmi) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_rfog);
        dialog.setTitle(RFoGMode);

        final TextView text = (TextView) dialog.findViewById(R.id.headline);
        final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar);
        final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);

        togglebtn.setTextColor(MyConstants.DARK_RED);
        // Same scheme as the ALC dialog: checked is upstream mode "2" with the Upstream Attenuator
        // slider, unchecked is mode "1" with the Optical Modulation Index slider, and a stored
        // "Upstream Mode" containing "1" opens unchecked.
        if (DataTransfer.getParameterValue("Upstream Mode").contains("1")) {
            setRFoGDisabled(text, input, togglebtn, dialog);
        } else {
            setRFoGEnabled(text, input, togglebtn, dialog);
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    setRFoGEnabled(text, input, togglebtn, dialog);
                } else {
                    setRFoGDisabled(text, input, togglebtn, dialog);
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // As in the ALC save, only the parameter of the current toggle state gets the
                // slider value; the other one keeps its stored value.
                if (togglebtn.isChecked()) {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(usAtt, value);
                    DataTransfer.saveParameter(RFoGMode, "2");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                } else {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(usOmi, value);
                    DataTransfer.saveParameter(RFoGMode, "1");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected static void createDialogHighpass(Context context, final String param) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_hp);
        dialog.setTitle("Enable/Disable 12 MHz Highpass");

        final ToggleButton togglebtn = (ToggleButton) dialog.findViewById(R.id.swtch);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        // A stored value containing "1" means bypass, shown unchecked in red; anything else shows
        // checked as highpass enabled. Saving maps checked to "2" and unchecked to "1", followed
        // by sendDataCtrl.
        if(param.equalsIgnoreCase("US 12 MHz Highpass")) {
            if (MyValuesVX5x.rcHighPass1.contains("1")) {
                togglebtn.setTextColor(MyConstants.DARK_RED);
                togglebtn.setChecked(false);
                curValue.setText("Bypass");
            } else {
                togglebtn.setTextColor(MyConstants.DARK_GREEN);
                togglebtn.setChecked(true);
                curValue.setText("Highpass enabled");
            }
        }
        else
        {
            if (MyValuesVX5x.rcHighPass2.contains("1")) {
                togglebtn.setTextColor(MyConstants.DARK_RED);
                togglebtn.setChecked(false);
                curValue.setText("Bypass");
            } else {
                togglebtn.setTextColor(MyConstants.DARK_GREEN);
                togglebtn.setChecked(true);
                curValue.setText("Highpass enabled");
            }
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    togglebtn.setTextColor(MyConstants.DARK_GREEN);
                    curValue.setText("Highpass enabled");
                } else {
                    togglebtn.setTextColor(MyConstants.DARK_RED);
                    curValue.setText("Bypass");
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    DataTransfer.saveParameter(param, "2");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                } else {
                    DataTransfer.saveParameter(param, "1");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected static void createDialogEq(Context context, final String freqMode, final String inpEq) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_eq);
        dialog.setTitle("Freq. Mode / Input Eq.");

        final TextView text = (TextView) dialog.findViewById(R.id.headline);
        final TextView text2 = (TextView) dialog.findViewById(R.id.headline2);
        final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar);
        final ToggleButton togglebtn = (ToggleButton)dialog.findViewById(R.id.swtch);

        text.setText("Frequency Mode:");
        text2.setText("Input Equalizer:");

        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        // Unlike the ALC and RFoG dialogs, the slider always edits DS Input Equalizer and is set
        // up once; the toggle only picks the frequency mode, and a stored inputFrqMode containing
        // "1" opens unchecked.
        setUpSlider(input, curValue, minValue, maxValue, "DS Input Equalizer");

        if (MyValuesVX5x.inputFrqMode.contains("1")) {
            setEqDisabled(text,togglebtn);
        } else {
            setEqEnabled(text, togglebtn);
        }

        togglebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (togglebtn.isChecked()) {
                    setEqEnabled(text, togglebtn);
                } else {
                    setEqDisabled(text, togglebtn);
                }
            }
        });

        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The equalizer value is saved in both branches; only the freqMode code differs,
                // "2" when checked and "1" when not.
                if (togglebtn.isChecked()) {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(inpEq, value);
                    DataTransfer.saveParameter(freqMode, "2");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                } else {
                    String value = sliderValue(input);
                    DataTransfer.saveParameter(inpEq, value);
                    DataTransfer.saveParameter(freqMode, "1");
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shown only when ucAttenuationMode is "2" or "0"; any other mode gives the popup, and the
        // built dialog is dropped.
        if((MyValuesVX5x.ucAttenuationMode.equals("2") || MyValuesVX5x.ucAttenuationMode.equals("0"))) {
            dialog.show();
        }
        else
        {
            DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to normalize");
        }
    }

    private static void setEqDisabled(TextView text,ToggleButton togglebtn) {
        togglebtn.setChecked(false);
        togglebtn.setTextColor(MyConstants.DARK_RED);
    }

    private static void setEqEnabled(TextView text, ToggleButton togglebtn) {
        togglebtn.setChecked(true);
        togglebtn.setTextColor(MyConstants.DARK_GREEN);
    }

    private static void setAlcDisabled(TextView text, final SeekBar input, final ToggleButton togglebtn, final Dialog dialog) {
        // The label views are looked up again on each call, so every toggle flip relabels the same
        // three views for the newly chosen parameter.
        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        setUpSlider(input, curValue, minValue, maxValue, "Optical Receiver Attenuator");

        text.setText("Please enter Optical Receiver Attenuator:");
        togglebtn.setChecked(false);
        togglebtn.setTextColor(MyConstants.DARK_RED);
    }

    private static void setAlcEnabled(TextView text, final SeekBar input, final ToggleButton togglebtn, final Dialog dialog) {
        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        setUpSlider(input, curValue, minValue, maxValue, "RF Level Offset");

        text.setText("Please enter RF Level Offset:");
        togglebtn.setChecked(true);
        togglebtn.setTextColor(MyConstants.DARK_GREEN);
    }

    private static void setRFoGDisabled(TextView text, final SeekBar input, final ToggleButton togglebtn, final Dialog dialog) {
        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        setUpSlider(input, curValue, minValue, maxValue, "Optical Modulation Index");


        text.setText("Please enter Optical Modulation Index:");
        togglebtn.setChecked(false);
        togglebtn.setTextColor(MyConstants.DARK_RED);
    }

    private static void setRFoGEnabled(TextView text, final SeekBar input, final ToggleButton togglebtn, final Dialog dialog) {
        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);
        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);

        setUpSlider(input, curValue, minValue, maxValue, "Upstream Attenuator");

        text.setText("Please enter Upstream Attenuator:");
        togglebtn.setChecked(true);
        togglebtn.setTextColor(MyConstants.DARK_GREEN);
    }

    protected static void createDialogNumericValueEditText(Context context, final String parameterDescription) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_numeric);
        dialog.setTitle(parameterDescription);

        int min = 0;
        int max = 0;
        String unit = "0";

        // struct holds min, max and unit in its first three entries, as setUpSlider also reads
        // them. Only struct[1] is tested; when it is set, struct[0] and struct[1] must parse as
        // integers or Integer.valueOf throws NumberFormatException. When it is null, the defaults
        // 0, 0 and "0" stay.
        String[] struct = MyParameters.getParamDetails(parameterDescription);

        if (struct[1] != null)
        {
            min = Integer.valueOf(struct[0]);
            max = Integer.valueOf(struct[1]);
            unit = struct[2];
        }

        final TextView text = (TextView) dialog.findViewById(R.id.headline);
        final EditText input = (EditText) dialog.findViewById(R.id.parameterEditText);

        // Names containing "Key" get no range watcher and are checked only on Save: exactly 6
        // characters and no '.'. For example "123456" is saved, while "12345" or "12.456" shows
        // the error.
        if (parameterDescription.contains("Key"))
        {
            text.setText("Please enter a new Key: (6 Digits, no letters allowed)");
        }
        else
        {
            text.setText("Please enter a value between " + min + unit + " and " + max + unit + ":");
            // The watcher compares against min and max as floats and sets the shared
            // valueOutOfBounds on each change; with min 0 and max 100, "50" turns green and "150"
            // red.
            setEditTextMinMaxLimit(input, min, max);
        }

        final Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (parameterDescription.contains("Key"))
                {
                    if (input.getText().length() == 6 && !(input.getText().toString().contains(".")))
                    {
                        String value = input.getText().toString();
                        DataTransfer.saveParameter(parameterDescription, value);
                        DataTransfer.sendDataCtrl();
                        dialog.dismiss();
                    } else
                    {
                        DataTransfer.appShowPopupMessage("Error: Invalid Value");
                    }
                }

                else if (!valueOutOfBounds && input.getText().length() != 0)
                {
                    // This branch needs valueOutOfBounds false and a non-empty field; the flag
                    // holds whatever the last watcher run set.
                    String value = input.getText().toString();
                    DataTransfer.saveParameter(parameterDescription, value);
                    DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
                else
                {
                    DataTransfer.appShowPopupMessage("Error: Invalid Value");
                }

            }
        });

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // showKeyboard runs after show() and only sets the dialog window's soft input mode to
        // always visible.
        showKeyboard(dialog);
    }

    protected static void createDialogNumericValueSlider(Context context, final String parameterDescription) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_slider);
        dialog.setTitle(parameterDescription);

        TextView text = (TextView) dialog.findViewById(R.id.headline);
        text.setText("Please choose a value:");

        final SeekBar input = (SeekBar) dialog.findViewById(R.id.seekBar);

        final TextView curValue = (TextView) dialog.findViewById(R.id.curValue);
        final TextView minValue = (TextView) dialog.findViewById(R.id.minValue);
        final TextView maxValue = (TextView) dialog.findViewById(R.id.maxValue);

        // setUpSlider sets range, position and labels from the parameter's details and stored
        // value and stores the details as the SeekBar tag, which sliderValue reads on Save.
        setUpSlider(input, curValue, minValue, maxValue, parameterDescription);

        final Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String value = sliderValue(input);
                DataTransfer.saveParameter(parameterDescription, value);
                DataTransfer.sendDataCtrl();
                dialog.dismiss();
            }
        });

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The four DS adjustments can be changed only with ALSC mode "2" or "0"; with any other
        // mode the popup appears and the dialog is not shown. Other names open regardless.
        if (parameterDescription.contains("DS Input Attenuator") || parameterDescription.contains("DS Input Equalizer") ||
                parameterDescription.contains("DS Interstage Attenuator") || parameterDescription.contains("DS Interstage Slope"))
        {
            if ((MyValuesVX5x.ucAttenuationMode.equals("2") || MyValuesVX5x.ucAttenuationMode.equals("0"))) {
                dialog.show();
            }
            else
            {
                DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to change this");
            }

        }
        else {
            dialog.show();
        }
    }

    protected static void createDialogQuestionConfirm(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_confirm);
        dialog.setTitle("Normalization");

        TextView text = (TextView) dialog.findViewById(R.id.Question);
        text.setText("Start normalization?");
        final Button saveButton = (Button) dialog.findViewById(R.id.yesButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Normalizing forces ucAttenuationMode to "2" and copies inputAtt, inputEqualizer,
                // pilotLevel1 and pilotLevel2 into ucInAttNorm, ucInEquNorm, pilotRefLevel1 and
                // pilotRefLevel2; one sendDataCtrl then sends them, and nothing goes through
                // saveParameter.
                MyValuesVX5x.ucAttenuationMode = "2";
                MyValuesVX5x.ucInAttNorm = MyValuesVX5x.inputAtt;
                MyValuesVX5x.ucInEquNorm = MyValuesVX5x.inputEqualizer;
                MyValuesVX5x.pilotRefLevel1 = MyValuesVX5x.pilotLevel1;
                MyValuesVX5x.pilotRefLevel2 = MyValuesVX5x.pilotLevel2;
                DataTransfer.sendDataCtrl();
                dialog.dismiss();
            }
        });
        final Button cancelButton = (Button) dialog.findViewById(R.id.noButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The same mode check as the Eq and slider dialogs; it runs when the dialog is opened, so
        // it sees the state before the yes button sets mode "2".
        if((MyValuesVX5x.ucAttenuationMode.equals("2") || MyValuesVX5x.ucAttenuationMode.equals("0"))) {
            dialog.show();
        }
        else
        {
            DataTransfer.appShowPopupMessage("Please set ALSC Mode to 'Off' to normalize");
        }
    }

    protected static void createDialogStringValueEditText(final Context context, final String parameterDescription) {
        boolean editNotAllowed = false;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_string);
        dialog.setTitle(parameterDescription);

        TextView text = (TextView) dialog.findViewById(R.id.headline);
        final EditText input = (EditText) dialog.findViewById(R.id.parameterEditText);

        MyTextBoxBorders.applyCharLimit(input, parameterDescription);

        String curVal = DataTransfer.getParameterValue(parameterDescription);

        // IP Address is locked whenever MyValuesOM10.dhcpcl or dhcpsrv equals "1" in any case: the
        // popup shows at once, and editNotAllowed keeps the built dialog from being shown.
        if (parameterDescription.equalsIgnoreCase("IP Address") && (MyValuesOM10.dhcpcl.equalsIgnoreCase("1") || MyValuesOM10.dhcpsrv.equalsIgnoreCase("1"))) {
            DataTransfer.appShowPopupMessage(MyLanguages.IPAD_CHANGE_NOT_ALLOWED);
            editNotAllowed = true;
        }

        // The current value is prefilled and the cursor placed at its end, so typing appends to
        // it.
        input.setText(curVal);
        input.setSelection(input.getText().length());

        text.setText(MyLanguages.TEXT_ENTER_VALUE);

        if (parameterDescription.contains("Transponder ID"))
        {
            text.setText("Please enter your FSK-Module ID");

        }

        final Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (parameterDescription.contains("Transponder ID"))
                {
                    // Transponder ID needs more than 7 characters and skips saveParameter: the
                    // text is hex-encoded by MyFormatting.stringToHex and written directly in a
                    // "datauserset " command.
                    if (valueOutOfBounds || input.getText().length() <= 7) {
                        DataTransfer.appShowPopupMessage("Error: Invalid Value");

                    } else {
                        String value = input.getText().toString();
                        value = MyFormatting.stringToHex(value);

                        // sendingData stays true for 2000 ms after the write call. It is cleared
                        // on the Timer thread, not the UI thread, and the timer then ends its thread.
                        DataTransfer.sendingData = true;
                        DataTransfer.writeCharacteristic("datauserset " + value,500,null,null);

                        Timer tmr = new Timer();
                        tmr.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                DataTransfer.sendingData = false;
                                tmr.cancel();
                            }
                        }, 2000);
                        dialog.dismiss();
                    }
                }
                else if (!valueOutOfBounds && input.getText().length() != 0)
                {
                    String value = input.getText().toString();
                    DataTransfer.saveParameter(parameterDescription, value);
                    // For clients containing "OM10" the value is only stored through
                    // saveParameter; all other clients also get sendDataCtrl.
                    if(!DataTransfer.client.contains("OM10"))
                        DataTransfer.sendDataCtrl();
                    dialog.dismiss();
                }
                else
                {
                    DataTransfer.appShowPopupMessage("Error: Invalid Value");
                }
            }
        });

        final Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!editNotAllowed) {
            dialog.show();
            showKeyboard(dialog);
        }
    }

    protected static void createDialogStringValueUsernamePassword(Context context,
                                                                         final String parameterDescription) {
        boolean editNotAllowed = false;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.popup_username_pw_om10);
        dialog.setTitle(parameterDescription);

        TextView username = (TextView) dialog.findViewById(R.id.username);
        TextView password = (TextView) dialog.findViewById(R.id.password);
        final EditText user = (EditText) dialog.findViewById(R.id.userEditText);
        final EditText pw = (EditText) dialog.findViewById(R.id.passwordEditText);

        // Limits are 1 to 15 characters for the user and 1 to 45 for the password; each watcher
        // colours its own field green or red as the text changes.
        setEditTextMinMaxChars(user, 1, 15);
        setEditTextMinMaxChars(pw, 1, 45);

        username.setText(MyLanguages.USERNAME);
        password.setText(MyLanguages.PASSWORD);
        // Starts out rejected, so Save fails until a field has been edited. Both watchers write
        // the same flag, so Save also checks the length of each field.
        valueOutOfBounds = true;


        Button saveButton = (Button) dialog.findViewById(R.id.saveButton);
        saveButton.setText(MyLanguages.BUTTON_SAVE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!valueOutOfBounds && user.length() >= 1 && user.length() <= 15 && pw.length() >= 1 && pw.length() <= 45) {
                    // Both fields are joined with one comma into a single value, so user "admin"
                    // and password "pw" give "admin,pw"; only saveParameter is called, with no
                    // sendDataCtrl.
                    String value = user.getText().toString();
                    value += "," + pw.getText().toString();
                    DataTransfer.saveParameter(parameterDescription, value);
                    dialog.dismiss();
                } else {
                    DataTransfer.appShowPopupMessage("Error: Invalid Value");
                }
            }
        });

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setText(MyLanguages.BUTTON_CANCEL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel clears the shared flag so the next dialog does not start out rejected;
                // Save leaves it as the watchers set it.
                valueOutOfBounds = false;
                dialog.dismiss();
            }
        });

        if (!editNotAllowed) {
            dialog.show();
            showKeyboard(dialog);
        }
    }
    //-----------------------------------------------------------------------------------------------------------------
    //HELPER
    //-----------------------------------------------------------------------------------------------------------------

    private static void setUpSlider(final SeekBar seekbar, final TextView curValueLabel, TextView minValueLabel, TextView maxValueLabel, final String parameterDescription)
    {
        // struct layout is min, max, unit, multiplier, and min, max and multiplier must parse as
        // integers. The SeekBar runs from 0 to (max - min) * multiplier, one step per 1/multiplier
        // unit: with min -5, max 10 and multiplier 2 the range is 0 to 30.
        String[] struct = MyParameters.getParamDetails(parameterDescription);

        final int min = Integer.valueOf(struct[0]);
        final int max = Integer.valueOf(struct[1]);
        final String unit = struct[2];
        final int multiplier = Integer.valueOf(struct[3]);

        // The same array is stored as the tag so sliderValue can undo the mapping later without
        // looking the parameter up again.
        seekbar.setTag(struct);
        seekbar.setMax((max - min) * multiplier);

        String curVal = DataTransfer.getParameterValue(parameterDescription);
        curValueLabel.setText(curVal + unit);

        // The stored value is read a second time and must parse as a float, or Float.valueOf
        // throws NumberFormatException before the min and max labels are set.
        float val = Float.valueOf(DataTransfer.getParameterValue(parameterDescription));
        // The cast truncates toward zero: with min -5 and multiplier 2, a stored 2.7 gives 5 -
        // (-10) = 15, a position that maps back to 2.5. The label still shows the stored text
        // until the user drags.
        seekbar.setProgress((int)(val * multiplier) - min * multiplier);

        minValueLabel.setText(min+ unit);
        maxValueLabel.setText(max+ unit);


        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label, so the setProgress above leaves the stored
                // text showing.
                if(fromUser){
                    if (multiplier == 1)
                    {
                        int seekbarPosition = seekbar.getProgress();
                        int val = min + seekbarPosition;
                        curValueLabel.setText(val + unit);
                    }
                    else
                    {
                        // With a multiplier above 1 the label shows a float, so position 16 with
                        // min -5 and multiplier 2 reads "3.0" plus unit, while sliderValue saves
                        // "3".
                        int seekbarPosition = seekbar.getProgress();
                        float val = min + (float)seekbarPosition / multiplier;
                        curValueLabel.setText(val + unit);
                    }

                }
            }
        });
    }

    // the value that the slider shows: min + position / multiplier, whole values without decimals
    private static String sliderValue(SeekBar seekbar) {
        String[] struct = (String[]) seekbar.getTag();
        // Worked with min -5 and multiplier 2: position 15 gives -5 + 7.5 = 2.5 and returns "2.5";
        // position 16 gives 3.0, equal to its int, and returns "3". setUpSlider must have run on
        // this SeekBar first so the tag holds the details.
        float val = Integer.valueOf(struct[0]) + (float) seekbar.getProgress() / Integer.valueOf(struct[3]);
        return val == (int) val ? String.valueOf((int) val) : String.valueOf(val);
    }

    //mark values out of bounds
    static void setEditTextMinMaxLimit(final EditText box, final float min, final float max) {
        // Each call adds another watcher, and earlier ones on the same box stay attached; the
        // checks run after every change, set the shared flag and colour the box.
        box.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String content = box.getText().toString();
                // A lone "+", "-" or "." is marked red and invalid; empty text turns white yet
                // also sets the flag, so Save is refused without a red mark.
                if (!content.equalsIgnoreCase("+") && !content.equalsIgnoreCase("-") && !content.equalsIgnoreCase(".")) {
                    if (!content.isEmpty()) {
                        float val;
                        try {
                            val = Float.valueOf(content);
                        } catch (NumberFormatException e) {
                            //incomplete number such as "-."
                            valueOutOfBounds = true;
                            box.setBackgroundColor(Color.RED);
                            box.setTextColor(Color.WHITE);
                            return;
                        }

                        // Bounds are inclusive: with min 0 and max 100, "0" and "100" are green
                        // and valid, while "100.5" and "-1" are red.
                        if (val < min || val > max) {
                            valueOutOfBounds = true;
                            box.setBackgroundColor(Color.RED);
                            box.setTextColor(Color.WHITE);

                        } else {
                            valueOutOfBounds = false;
                            box.setBackgroundColor(MyConstants.GREEN);
                            box.setTextColor(Color.BLACK);

                        }
                    }
                    else
                    {
                        valueOutOfBounds = true;
                        box.setBackgroundColor(Color.WHITE);
                        box.setTextColor(Color.BLACK);
                    }
                }
                else
                {
                    valueOutOfBounds = true;
                    box.setBackgroundColor(Color.RED);
                    box.setTextColor(Color.WHITE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    //mark text lengths out of bounds
    static EditText setEditTextMinMaxChars(final EditText box, final int min, final int max) {
        box.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String content = box.getText().toString();

                // Length bounds are inclusive: with min 1 and max 15, 1 to 15 characters turn
                // green, while an empty field or 16 characters turn red. The same box is returned.
                if (content.length() >= min && content.length() <= max) {
                    valueOutOfBounds = false;
                    box.setBackgroundColor(MyConstants.GREEN);
                    box.setTextColor(Color.BLACK);
                } else {
                    valueOutOfBounds = true;
                    box.setBackgroundColor(Color.RED);
                    box.setTextColor(Color.WHITE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return box;
    }

    public static void updateAlcValue(String alcMode, TextView tv, String rfLevelOffset, String optRecAttn) {
        // Only a mode equal to "2" in any case shows ON with the offset in green; every other mode
        // shows OFF with the attenuator in red. The values are shown as given, followed by " dB".
        if (alcMode.equalsIgnoreCase("2")) {
            tv.setText("ON: " + rfLevelOffset + " dB");
            tv.setTextColor(MyConstants.DARK_GREEN);
        } else {
            tv.setText("OFF: " + optRecAttn + " dB");
            tv.setTextColor(MyConstants.DARK_RED);
        }
    }

    public static void updateRFoGValue(String RFoG, TextView tv, String usAtt, String usOmi) {
        // Both branches begin with MyValuesLR2x.RFoGmodeString on its own line, whatever RFoG
        // holds; mode "2" adds the attenuation in dB, any other mode the OMI in percent.
        if (RFoG.equalsIgnoreCase("2")) {
            tv.setText(MyValuesLR2x.RFoGmodeString + "\n" + "Att: " + usAtt + " dB");
            tv.setTextColor(MyConstants.DARK_GREEN);
        } else {
            tv.setText(MyValuesLR2x.RFoGmodeString +"\n" + "OMI: " + usOmi + " %");
            tv.setTextColor(MyConstants.DARK_RED);
        }
    }

    public static void updateInputEqValue(String freqMode, TextView tv, String inpEq) {
        // Frequency mode "2" shows "1,2 GHz", any other mode "1 GHz", each followed on a new line
        // by the equalizer in dB.
        if (freqMode.equalsIgnoreCase("2")) {
            tv.setText("1,2 GHz" + "\n" + inpEq + " dB");
            tv.setTextColor(MyConstants.DARK_GREEN);
        } else {
            tv.setText("1 GHz" + "\n" + inpEq + " dB");
            tv.setTextColor(MyConstants.DARK_RED);
        }
    }

    //keyboard methods
    public static void showKeyboard(Dialog dialog)
    {
        // Only the soft input mode of the dialog's window is set; callers in this class invoke it
        // right after show().
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideKeyboard(Dialog dialog)
    {
        // Sets SOFT_INPUT_STATE_HIDDEN on the dialog's window, the counterpart of showKeyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
