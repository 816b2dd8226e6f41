package it.dorrelin.android.silentspycamera.menu.menu;

public class PreferenceValues {
	// Preferences file
	public static final String PREFERENCES_FILE = "preffile";
	public static final int PREFERENCES_REQUEST_CODE = 1;
	
	// Preferences settings
	public static final String TOAST_ENABLED_KEY = "toastEnabled";
	public static final String TOAST_TEXT_KEY = "toastText";
	public static final String IMAGE_BACKGROUND_KEY = "imgback";
	public static final String OPACITY_KEY = "opacity";

	// Preferences standard settings
	public static final boolean STANDARD_TOAST_ENABLED = true;
	public static final String STANDARD_TOAST_TEXT = "Mission Accomplished!";
	public static final int STANDARD_IMAGE_BACKGROUND = 0;
	public static final int STANDARD_OPACITY = 100;
}
