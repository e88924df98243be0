/*
 * Binds a list of image uris to thumbnail cells. Each uri is loaded through Glide into the cell's
 * ImageView, and each cell gets an ImageClickListener that reports the uri to the shared
 * UriClickListener.
 */
package app.lorvaza;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.strella.android.GlideApp;
import com.sysaza.strella.android.R;

import java.util.ArrayList;

public class UriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final UriClickListener listener;
    /**
     * The list is held by reference, so the count follows its current size.
     */
    public ArrayList<Uri> uris;

    public UriAdapter(ArrayList<Uri> uris, UriClickListener listener) {
        this.uris = uris;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Every item has view type 1, so this case handles all binds.
        switch (holder.getItemViewType()) {
            case 1:
                UriViewHolder rvh = (UriViewHolder) holder;
                GlideApp.with(rvh.itemView.getContext())
                        .asDrawable()
                        .load(uris.get(position))
                        .into(rvh.thumbnail);
                Uri uri = uris.get(position);
                // The position is passed as the constant 1, so the listener gets 1 for every item
                // and tells items apart by uri.
                rvh.itemView.setOnClickListener(new ImageClickListener(rvh, listener, uri, 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This stays null only for a view type other than 1, which getItemViewType never returns.
        RecyclerView.ViewHolder recyclerViewHolder = null;
        switch (viewType) {
            case 1:
                // It is inflated without a parent, so the root's XML layout params are not
                // applied.
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pickactivity_item, null, false);
                recyclerViewHolder = new UriViewHolder(v1);
                break;
        }
        return recyclerViewHolder;
    }

    public interface UriClickListener {
        void onUriSelected(Uri selected, int position);
    }

    public class UriViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public UriViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.pickImage);
        }
    }
}
