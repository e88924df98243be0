/*
 * Forwards a click on a thumbnail to the UriClickListener, with the uri and position fixed when
 * the listener was made.
 */
package app.lorvaza;

import android.net.Uri;
import android.view.View;

public class ImageClickListener implements View.OnClickListener {
    public final UriAdapter.UriClickListener listener;
    public final Uri uri;
    public final int position;

    /**
     * The holder argument is not kept.
     */
    public ImageClickListener(UriAdapter.UriViewHolder holder, UriAdapter.UriClickListener listener, Uri uri, int position) {
        this.listener = listener;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onUriSelected(uri, position);
    }
}
