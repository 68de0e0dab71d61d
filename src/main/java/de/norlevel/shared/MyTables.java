/*
 * Builds a table with one row for each of the first rows names, then fills the last text cell of
 * each row with values. buildTable must run first, because updateFixTable locates its cell by the
 * column count that buildTable used.
 */
package de.norlevel.shared;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Vector;

// info tables: one row a parameter, its name and value cells, an edit button for "/rw" names
public class MyTables {

    /**
     * names needs at least rows entries, or Vector.get throws; with columns = 3 a row holds the
     * label, two empty cells and, for "/rw", the button.
     */
    public static void buildTable(Vector<String> names, TableLayout table, Activity activity, int rows, int columns) {
        for (int i = 0; i < rows; i++) {
            String name = names.get(i);
            boolean writable = name.endsWith("/rw");
            if (writable) {
                // Strips the three characters of "/rw", e.g. "Gain/rw" shows "Gain" and hands
                // "Gain" to the edit button.
                name = name.substring(0, name.length() - 3);
            }

            TableRow row = new TableRow(activity);
            TextView label = new TextView(activity);
            label.setText(name);
            row.addView(label);

            for (int j = 1; j < columns; j++) {
                row.addView(new TextView(activity));
            }

            if (writable) {
                ImageButton editButton = new ImageButton(activity);
                editButton.setImageResource(android.R.drawable.ic_menu_edit);
                MyButtons.setOnTouchListenerImageButtonNumeric(editButton, activity, name);
                row.addView(editButton);
            }
            table.addView(row);
        }
    }

    // value i goes into cell columns - 1 of row i
    public static void updateFixTable(Vector<String> values, TableLayout table, Activity activity, int columns) {
        // values may not outnumber the table's rows, since getChildAt then returns null and the
        // cast row fails.
        for (int i = 0; i < values.size(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            ((TextView) row.getChildAt(columns - 1)).setText(values.get(i));
        }
    }
}
