/* Stand-in for AndroidX AppCompatDelegate (short name b.b.k.o): holds the app's default night mode. */
package b.b.k;

public class o {

    /** Default night mode (2 = always night); only stored. */
    public static int nightMode = -1;

    /** Sets the default night mode. */
    public static void c(int mode) {
        nightMode = mode;
    }
}
