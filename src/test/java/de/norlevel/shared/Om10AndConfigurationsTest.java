/*
 * Drives the OM10 file buttons of MyButtons, the stored-configuration listeners and the frequency
 * import, checking the command written to the shadow device, MyButtons.usbTarget, dialogs, toasts
 * and files. Stored configurations are gzip files in the activity's cache directory whose names
 * start with the client family, so cached writes both their content and their modification time,
 * and that time decides which file counts as oldest. Frequencies come from the public downloads
 * directory.
 */
package de.norlevel.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.example.de.wisi.sharedcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

// Jobs 17-24: OM10 commands, stored configurations and the frequency import.
@RunWith(RobolectricTestRunner.class)
public class Om10AndConfigurationsTest extends DeviceTest {

    /**
     * A name ending in .gz is written gzip-compressed, any other plain; the modification time is
     * set only after the stream closes, because closing writes to the file again.
     */
    File cached(String name, String content, long modified) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = name.endsWith(".gz") ? new GZIPOutputStream(new FileOutputStream(file)) : new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        file.setLastModified(modified);
        return file;
    }

    static String loadingText() {
        // The loading dialog is the latest dialog shown, and it must still be open when its
        // headline is read.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        return text(loading, R.id.headline);
    }

    // the named button of the latest alert, pressed
    static void answer(int which) {
        // which is an AlertDialog button constant such as BUTTON_NEUTRAL or BUTTON_NEGATIVE;
        // idle(0) lets the work posted by its handler run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle(0);
    }

    @Test
    public void fileRequestsAreWrittenWithTheirTarget() {
        client("OM10");
        Button button = new Button(activity);
        MyButtons.setOM10applyCfgHandler(button);
        click(button);
        // Each file request exits, queries the system and asks for a listing; config, OMTS and
        // delete send the same fdir listing and differ only in usbTarget.
        assertEquals("exit?&syst?&fdir?", written());
        assertEquals(MyLanguages.SCANNING_OM_FILES, loadingText());
        assertEquals("applyCfg", MyButtons.usbTarget);
        MyButtons.setOM10applyOmtsHandler(button);
        click(button);
        assertEquals("applyOmts", MyButtons.usbTarget);
        MyButtons.setOM10deleteCfgHandler(button);
        click(button);
        assertEquals("del", MyButtons.usbTarget);
        assertEquals("exit?&syst?&fdir?", written());
        MyButtons.setOM10applyUpdateHandler(activity, button);
        click(button);
        // The update listing asks for udir instead of fdir and shows the USB scanning text.
        assertEquals("exit?&syst?&udir?", written());
        assertEquals(MyLanguages.SCANNING_USB_FILES, loadingText());
        assertEquals("update", MyButtons.usbTarget);
        MyButtons.setOM10uploadCfgHandler(activity, button);
        click(button);
        assertEquals("upload", MyButtons.usbTarget);
    }

    @Test
    public void savingOnTheDeviceTurnsTheNameIntoAFileName() {
        client("OM10");
        Button button = new Button(activity);
        MyButtons.setOM10saveCfgHandler(activity, button);
        Dialog dialog = click(button);
        // An empty name is rejected with a toast, the dialog stays open and nothing is written.
        press(dialog, R.id.saveButton);
        assertEquals(MyLanguages.NAME_NOT_VALID, toast());
        assertTrue(dialog.isShowing());
        assertNull(written());

        ((EditText) dialog.findViewById(R.id.parameterEditText)).setText("my cfg");
        press(dialog, R.id.saveButton);
        // Spaces in the name become underscores, and the file name gets a timestamp prefix with
        // underscores between time fields and a .xml.gz suffix.
        assertTrue(MyButtons.usbTarget, MyButtons.usbTarget.matches("OM10_cfg_\\d{4}-\\d\\d-\\d\\d \\d\\d_\\d\\d_\\d\\d\\.\\d+ my_cfg\\.xml\\.gz"));
        assertEquals(MyConstants.OM10_EXIT_ODIR, written());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rebootAndFactoryRestoreDisconnectAndRecreate() {
        client("OM10");
        Button button = new Button(activity);
        MyButtons.setOM10rebootHandler(activity, button);
        button.performClick();
        // Reboot writes its command at once; the test reports a connection before answering the
        // alert, whose neutral button disconnects and closes the GATT, and 500 ms later the
        // activity is recreated.
        assertEquals(MyConstants.OM10_EXIT_BOOT, written());
        shadowOf(gatt()).notifyConnection(ADDRESS);
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(shadowOf(gatt()).isConnected());
        assertTrue(shadowOf(gatt()).isClosed());
        Activity before = controller.get();
        idle(500);
        assertNotSame(before, controller.get());

        // The recreated activity, a new connection and a new DataTransfer are set up before the
        // factory restore, since the old GATT is closed.
        activity = controller.get();
        service.connect(ADDRESS);
        client("OM10");
        MyButtons.setOM10factoryHandler(activity, button);
        button.performClick();
        assertEquals(MyConstants.OM10_EXIT_REST, written());
        // Factory restore writes its command and shows the done message in an alert.
        assertEquals(MyLanguages.FACTORY_RESTORE_DONE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void languageIsWrittenAndFlaggedLater() {
        client("OM10");
        MyValuesOM10.langChanged = false;
        ImageButton button = imageButton();
        MyButtons.setLanguageHandler(button, activity, "lang=2");
        click(button);
        // The language command is written and lang stored on click, while langChanged turns true
        // only after 500 ms of idle time.
        assertEquals("exit?&syst&lang=2", written());
        assertEquals("2", MyValuesOM10.lang);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MyValuesOM10.langChanged);
        idle(500);
        assertTrue(MyValuesOM10.langChanged);
    }

    @Test
    public void storingNeedsTheClientsConfiguration() throws Exception {
        Button button = new Button(activity);
        MyButtons.setStoreCfgListener(button, activity);
        Dialog dialog = click(button);
        ((EditText) dialog.findViewById(R.id.parameterEditText)).setText("site a");
        press(dialog, R.id.saveButton);
        // Without the client's LR45.cfg in the cache the save fails with a toast and nothing is
        // written.
        assertEquals(MyLanguages.SAVE_FAILED, toast());
        assertNull(written());

        // With the client's .cfg present the save succeeds and writes cdir with a timestamped
        // name; here the time keeps its colons, unlike the OM10 file name.
        cached("LR45.cfg", "<cfg/>", 0);
        dialog = click(button);
        ((EditText) dialog.findViewById(R.id.parameterEditText)).setText("site a");
        press(dialog, R.id.saveButton);
        assertEquals(MyLanguages.SAVE_DONE, toast());
        assertTrue(written(), written().matches("exit\\?&syst&cdir=LR45_cfg_\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+ site_a\\.xml\\.gz"));
    }

    @Test
    public void loadingAppliesTheChosenConfiguration() throws Exception {
        Button button = new Button(activity);
        MyButtons.setLoadCfgListener(button, activity);
        // With no stored configurations the click shows a toast and opens no dialog.
        assertNull(click(button));
        assertEquals("No saved configurations...", toast());

        cached("LR45_cfg_1_a.xml.gz", "<config><parameter name=\"Slope 2\" value=\"12.5\"/>"
                + "<parameter name=\"Mode\" value=\"3\"/></config>", 1000);
        // Only files of the client's family are offered, so the VX5x file is left out of the
        // spinner.
        cached("VX5x_cfg_2_b.xml.gz", "<config/>", 2000);
        Dialog dialog = click(button);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner1);
        assertEquals(1, spinner.getCount());
        assertEquals(MyLanguages.CHOOSE_CONFIGURATION, text(dialog, R.id.headline));
        press(dialog, R.id.saveButton);
        // Applying maps each parameter name to its field and sends them: "Slope 2" fills
        // ucDSSlope2 and "Mode" goes out as ucBLE_Mode.
        assertEquals("12.5", MyValuesLR45.ucDSSlope2);
        assertTrue(written().contains("&ucDSSlope2=12.5&"));
        assertTrue(written().contains("&ucBLE_Mode=3&"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletingRemovesTheOldestConfigurationAndItsRow() throws Exception {
        // the client's own .cfg is the oldest file, but no stored configuration
        File cfg = cached("LR45.cfg", "<config/>", 500);
        File first = cached("LR45_cfg_1_a.xml.gz", "<config/>", 1000);
        File second = cached("LR45_cfg_2_b.xml.gz", "<config/>", 2000);
        File third = cached("LR45_cfg_3_c.xml.gz", "<config/>", 3000);
        TableLayout table = new TableLayout(activity);
        for (int id = 1; id <= 3; id++) {
            TableRow row = new TableRow(activity);
            row.setId(id);
            table.addView(row);
        }
        Button button = new Button(activity);
        MyButtons.setDeleteCfgListener(button, activity, table, activity);
        button.performClick();
        // The negative button cancels and deletes nothing; the neutral one deletes.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        button.performClick();
        answer(AlertDialog.BUTTON_NEUTRAL);
        // The oldest .gz goes and the row with id 1 with it, while LR45.cfg stays although it is
        // older.
        assertFalse(first.exists());
        assertTrue(cfg.exists());
        assertEquals(MyLanguages.DELETE_DONE, toast());
        assertEquals(2, table.getChildCount());
        assertEquals(2, table.getChildAt(0).getId());

        // all the rest go; with the last .gz gone, the client's .cfg goes too and the app opens anyway
        MyButtons.setDeleteAllCfgListener(button, activity, table, activity);
        button.performClick();
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(second.exists());
        assertFalse(third.exists());
        assertFalse(cfg.exists());
        assertEquals(0, table.getChildCount());
        // With every configuration gone the openAppAnyways preference is set and the activity is
        // recreated.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("openAppAnyways", false));
        assertNotSame(activity, controller.get());
    }

    @Test
    public void frequencyImportTakesTheFirstTwoNumbers() throws Exception {
        client("VX5x");
        // The import looks in the public downloads directory; with no file there it only shows a
        // toast.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Button button = new Button(activity);
        MyButtons.setLoadFreqsListener(button, activity);
        assertNull(click(button));
        assertEquals("No suitable file found", toast());

        downloads.mkdirs();
        // A header, a blank line and both ; and , separators: the header and blank line are
        // skipped, and the first field of the first two data rows gives 113 and 499.25, so 610 is
        // not used.
        Files.write(new File(downloads, "pilots.csv").toPath(), "MHz;Level\n113;90\n\n499.25,85\n610,80\n".getBytes());
        Dialog dialog = click(button);
        assertEquals("Import", text(dialog, R.id.saveButton));
        press(dialog, R.id.saveButton);
        assertEquals("113", DataTransfer.getParameterValue(MyParameters.ASC_FREQ1));
        assertEquals("499.25", DataTransfer.getParameterValue(MyParameters.ASC_FREQ2));
        assertTrue(written().contains("&Frequency 1=113&Frequency 2=499.25"));
        assertFalse(dialog.isShowing());
    }
}
