/* Stand-in for the balloon library's click listener (short name c.g.a.n): hears a tap on the balloon. */
package c.g.a;

import android.view.View;

public interface n {
    void a(View view);
}
