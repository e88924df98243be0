/*
 * Carries the PickActivity.FaceCropListener that FaceItemClickListener and AdShowRunnable reach
 * through after casting the adapter's listener to this type.
 */
package app.lorvaza;

import com.sysaza.strella.android.PickActivity;

public class PickCallback implements FaceAdapter.FaceSelectListener {
    public final PickActivity.FaceCropListener holder;

    public PickCallback(PickActivity.FaceCropListener holder) {
        this.holder = holder;
    }
}
