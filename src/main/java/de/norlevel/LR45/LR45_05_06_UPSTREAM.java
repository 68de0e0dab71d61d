/*
 * Builds a vertical column of four empty text views and publishes each through a static field, so
 * other code can set their text without holding the layout.
 */
package de.norlevel.LR45;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

// Upstream tab of one transmitter: the views that LR45_0_AppInterface fills
public class LR45_05_06_UPSTREAM extends LinearLayout {

	/**
	 * Static, so constructing another tab replaces all four references with its own views.
	 */
	public static TextView valICS;
	public static TextView valAtt;
	public static TextView valOMI;
	public static TextView valUsFilter;

	public LR45_05_06_UPSTREAM(Context context) {
		super(context);
		setOrientation(VERTICAL);
		valICS = new TextView(context);
		addView(valICS);
		valAtt = new TextView(context);
		addView(valAtt);
		valOMI = new TextView(context);
		addView(valOMI);
		valUsFilter = new TextView(context);
		addView(valUsFilter);
	}
}
