/*
 * Holds every user-facing text as a public static, non-final string, so one assignment changes
 * what any later reader of that field gets. Nothing here picks a language; the defaults are
 * English until code elsewhere overwrites them.
 */
package de.norlevel.shared;

// the texts shown to the user, in English; an app may replace them for another language
public class MyLanguages {

    /**
     * Button captions; each is one shared string, so changing it relabels any button whose text is
     * read from it afterwards.
     */
    public static String BUTTON_SAVE = "Save";
    public static String BUTTON_CANCEL = "Cancel";
    public static String BUTTON_OK = "OK";
    /**
     * Prompts and result messages of the save, load and delete configuration steps.
     */
    public static String CONF_NAME = "Configuration Name";
    public static String CHOOSE_CONF_NAME = "Please choose a configuration name:";
    public static String CHOOSE_CONFIGURATION = "Please choose a configuration:";
    public static String NAME_NOT_VALID = "Name not valid";
    public static String SAVE_DONE = "Configuration saved";
    public static String SAVE_FAILED = "Saving failed: no configuration read from the device";
    public static String DELETE_ONE_CFG_MESSAGE = "Delete the oldest saved configuration?";
    public static String DELETE_ALL_CFG_MESSAGE = "Delete the saved configurations?";
    public static String DELETE_DONE = "Configuration deleted";
    /**
     * Progress, reboot and restore messages, plus the notice that the address is fixed while DHCP
     * is on.
     */
    public static String SCANNING_OM_FILES = "Scanning files on the device...";
    public static String SCANNING_USB_FILES = "Scanning files on the USB stick...";
    public static String WAIT_TILL_DEV_REBOOT = "Please wait until the device has rebooted";
    public static String FACTORY_RESTORE_DONE = "Factory settings restored, the device restarts";
    public static String IPAD_CHANGE_NOT_ALLOWED = "The IP Address cannot be changed while DHCP is enabled";
    /**
     * Prompt and field labels for free text entry and login.
     */
    public static String TEXT_ENTER_VALUE = "Please enter a new value:";
    public static String USERNAME = "Username";
    public static String PASSWORD = "Password";
}
