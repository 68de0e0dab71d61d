package de.norlevel.shared;

import android.graphics.Color;

// commands, prompts and colours shared by the dialogs and tables
public class MyConstants {

    // OM10 requests
    public static final String OM10_EXIT_ODIR = "exit?&syst?&odir?";
    public static final String OM10_EXIT_BOOT = "exit?&syst&boot=1";
    public static final String OM10_EXIT_REST = "exit?&syst&rest=1";
    // a file name is appended
    public static final String OM10_EXIT_CDIR = "exit?&syst&cdir=";

    // dialog prompts
    public static final String CHANGEVALUECHOOSE = "Please choose a new value:";
    public static final String CHANGEVALUEPRESSBUTTON = "Please press the button to change the value:";

    // text colours; GREEN is a background that black text reads on
    public static final int DARK_GREEN = Color.rgb(0, 100, 0);
    public static final int DARK_RED = Color.rgb(139, 0, 0);
    public static final int GREEN = Color.rgb(144, 238, 144);

    public static final String appVersion_LR_VX = "1.0";
}
