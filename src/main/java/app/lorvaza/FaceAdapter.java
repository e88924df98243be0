/*
 * Shows saved face images as cards in a RecyclerView. Each entry in paths is a file name under the
 * app's private files directory and is loaded straight into the card's ImageView. Each bound card
 * gets a FaceItemClickListener that carries its path and the shared listener, plus a transition
 * name for shared-element animations.
 */
package app.lorvaza;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.sysaza.strella.android.R;

import java.io.File;
import java.util.ArrayList;

public class FaceAdapter extends RecyclerView.Adapter {
    public final FaceSelectListener listener;
    /**
     * The list is held by reference, so the item count follows its size at each call.
     */
    public ArrayList<String> paths;

    public FaceAdapter(ArrayList<String> paths, FaceSelectListener listener) {
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FaceViewHolder rvh = (FaceViewHolder) holder;
        rvh.bindPath(paths.get(position));
        String path = paths.get(position);
        rvh.itemView.setOnClickListener(new FaceItemClickListener(rvh, listener, path));
        // Names are unique per position; for example, position 3 gets "face_3".
        rvh.card.setTransitionName("face_" + position);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, inflate does not apply the XML root's layout params.
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.face_card, null, false);
        return new FaceViewHolder(v1);
    }

    /**
     * Empty marker type. FaceItemClickListener casts it to PickCallback, so only PickCallback
     * instances work there.
     */
    public interface FaceSelectListener {
    }

    public class FaceViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public MaterialCardView card;
        public FaceViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.faceCard);
            image = itemView.findViewById(R.id.faceImage);
        }

        public void bindPath(String path) {
            try {
                // Errors from resolving or decoding the file are printed, and binding carries on.
                File file = new File(itemView.getContext().getFilesDir(), path);
                Uri uri = Uri.fromFile(file);
                    image.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
