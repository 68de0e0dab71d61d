/*
 * Builds a vertical column of four empty text views and publishes each through a static field, so
 * other code can set their text without holding the layout.
 */
package de.norlevel.LR45;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

// Downstream tab of one receiver: the views that LR45_0_AppInterface fills
public class LR45_02_03_DOWNSTREAM extends LinearLayout {

	/**
	 * Static, so each new instance replaces all four references, and only the latest tab's views
	 * stay reachable.
	 */
	public static TextView valRecPow;
	public static TextView valALC;
	public static TextView valRfLvlOff;
	public static TextView valRecAtt;

	public LR45_02_03_DOWNSTREAM(Context context) {
		super(context);
		setOrientation(VERTICAL);
		valRecPow = new TextView(context);
		addView(valRecPow);
		valALC = new TextView(context);
		addView(valALC);
		valRfLvlOff = new TextView(context);
		addView(valRfLvlOff);
		valRecAtt = new TextView(context);
		addView(valRecAtt);
	}
}
