/* Stand-in for the balloon library's outside-touch listener (short name c.g.a.l): hears touches outside the balloon. */
package c.g.a;

import android.view.View;

public interface l {
    void a(View view);
}
