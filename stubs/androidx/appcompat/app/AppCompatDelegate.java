/* Stand-in for AndroidX AppCompatDelegate: holds the app's default night mode. */
package androidx.appcompat.app;

public class AppCompatDelegate {

    public static final int MODE_NIGHT_YES = 2;

    /** Default night mode; only stored. */
    public static int nightMode = -1;

    public static void setDefaultNightMode(int mode) {
        nightMode = mode;
    }
}
