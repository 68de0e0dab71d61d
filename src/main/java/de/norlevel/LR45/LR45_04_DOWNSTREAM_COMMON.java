package de.norlevel.LR45;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

// Downstream tab common to both receivers: the views that LR45_0_AppInterface fills
public class LR45_04_DOWNSTREAM_COMMON extends LinearLayout {

	public static TextView valRfAtt;
	public static TextView valRfSlope;

	public LR45_04_DOWNSTREAM_COMMON(Context context) {
		super(context);
		setOrientation(VERTICAL);
		valRfAtt = new TextView(context);
		addView(valRfAtt);
		valRfSlope = new TextView(context);
		addView(valRfSlope);
	}
}
