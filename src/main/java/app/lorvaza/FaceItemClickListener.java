package app.lorvaza;

import android.content.Intent;
import android.view.View;

import com.sysaza.strella.android.GetResults;
import com.sysaza.strella.android.R;

/**
 * listener must be a PickCallback; any other FaceSelectListener throws ClassCastException on the
 * first click.
 */
public class FaceItemClickListener implements View.OnClickListener {
    public final FaceAdapter.FaceSelectListener listener;
    public final String path;

    public FaceItemClickListener(FaceAdapter.FaceViewHolder holder, FaceAdapter.FaceSelectListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        PickCallback callback = (PickCallback) listener;
        callback.holder.activity.placeholderView = v;
        callback.holder.activity.pendingFileName = path;
        // onClick runs on the UI thread, so runOnUiThread runs AdShowRunnable at once, before the
        // adShowing check below.
        callback.holder.activity.runOnUiThread(new AdShowRunnable(callback));
        // When adShowing is false, results open right away. Otherwise only the ad callback can
        // open them, and only if faceSaved is set.
        if (!callback.holder.activity.adShowing.get()) {
            callback.holder.activity.faceSaved = false;
            callback.holder.activity.resultIntent = new Intent(callback.holder.activity, GetResults.class);
            callback.holder.activity.resultIntent.putExtra("img", path);
            callback.holder.activity.startActivity(callback.holder.activity.resultIntent);
            callback.holder.activity.progressLayout.setVisibility(View.INVISIBLE);
            callback.holder.activity.cameraButton.setVisibility(View.VISIBLE);
            callback.holder.activity.menuResId = R.menu.gallery_choose;
            callback.holder.activity.invalidateOptionsMenu();
            callback.holder.activity.toolbar.setTitle(R.string.app_name);
        }
    }
}
