/* Stand-in for AndroidX ResourcesCompat.getFont. */
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public class ResourcesCompat {

    /** The font resource as a Typeface. */
    public static Typeface getFont(Context context, int fontRes) {
        return context.getResources().getFont(fontRes);
    }
}
