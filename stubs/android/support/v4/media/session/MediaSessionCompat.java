/* Stand-in for AndroidX ResourcesCompat.getFont, which the code reaches under the short name
 * android.support.v4.media.session.MediaSessionCompat.a(Context, int). */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Typeface;

public class MediaSessionCompat {

    /** The font resource as a Typeface. */
    public static Typeface a(Context context, int fontRes) {
        return context.getResources().getFont(fontRes);
    }
}
