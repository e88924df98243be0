/*
 * Shows a detail card for one celebrity: the name, an image loaded with Glide, and a text extract
 * fetched from a wiki search API. onCreateView stretches the container to fill its parent and
 * builds the card. It also sets the shared-element transition names from the arguments bundle and
 * sends one Volley request whose response fills the text. Tapping the card or its close button
 * pops the back stack. onDestroyView shrinks the activity's frameLayout back to wrap content with
 * a raised elevation.
 */
package com.sysaza.strella.android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.lorvaza.LabelScore;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class CelebrityInfoFragment extends Fragment {

    /**
     * Set only by the one-argument constructor. onCreateView reads its name and imagePath, so it
     * must be non-null by then.
     */
    public LabelScore celebrity;
    public TextView infoText;
    public ShapeableImageView celebImage;
    public MaterialCardView infoCard;
    public ConstraintLayout cardLayout;
    public RequestQueue requestQueue;

    public CelebrityInfoFragment() {
    }

    public CelebrityInfoFragment(LabelScore celeb) {
        celebrity = celeb;
    }

    /**
     * An empty extract falls back to the no_info_celeb string.
     */
    public final void updateInfoText(String newText) {
        if (!newText.equals("")) {
            infoText.setText(newText);
        } else {
            infoText.setText(R.string.no_info_celeb);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FrameLayout frameLayout = getActivity().findViewById(R.id.frameLayout);
        // This is 3 dp converted to pixels, for example 6 px at density 2.
        ViewCompat.setElevation(frameLayout, getResources().getDisplayMetrics().density * 3);
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Asks the parent to lay out again so the size change takes effect.
        frameLayout.getParent().requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        container.requestLayout();
        LayoutInflater cardInflater = LayoutInflater.from(getContext());
        View cardView = cardInflater.inflate(R.layout.celebrity_info_card, container, false);
        TextView nameText = cardView.findViewById(R.id.celebInfoName);
        nameText.setText(celebrity.name);
        infoCard = cardView.findViewById(R.id.celebrityInfoCard);
        cardLayout = cardView.findViewById(R.id.clCelebInfo);
        cardLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pops only when there is an entry, so a tap does nothing if this card was
                        // not added to the back stack.
                        if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                            getParentFragmentManager().popBackStack();
                        }
                    }
                }
        );
        cardView.findViewById(R.id.infoCardClose)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                                    getParentFragmentManager().popBackStack();
                                }
                            }
                        }
                );
        infoText = cardView.findViewById(R.id.celebInfoText);
        infoText.setMovementMethod(new ScrollingMovementMethod());
        // getArguments must be non-null here. The two keys give the transition names for the image
        // and the card.
        String transitionName = getArguments().getString("celeb_info");

        celebImage = cardView.findViewById(R.id.celebInfoImage);

        GlideApp.with(getContext())
                .load(celebrity.imagePath)
                .into(celebImage);
        celebImage.setTransitionName(transitionName);

        transitionName = getArguments().getString("celeb_info_card");
        infoCard.setTransitionName(transitionName);
        requestQueue = Volley.newRequestQueue(getActivity());
        // The name is URI-encoded so spaces and symbols are safe in the query string.
        String celebFormatted = Uri.encode(celebrity.name);
        // A stored WIKI_API_URL preference takes precedence over the wiki_api_url resource.
        String apiUrl = getActivity().getSharedPreferences(getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).getString("WIKI_API_URL", getString(R.string.wiki_api_url));
        // generator=search with gsrlimit=1 asks for the single best search match, and
        // prop=extracts returns its text extract.
        String url =
                apiUrl + "?action=query&prop=extracts&origin=*&" +
                        "format=json&generator=search&gsrnamespace=0&gsrlimit=1&gsrsearch=" + celebFormatted;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject pages = response
                                    .getJSONObject("query")
                                    .getJSONObject("pages");
                            // pages is keyed by page id, so the first key is the single result. If
                            // query or pages is missing, getJSONObject throws and the text is left
                            // unchanged.
                            String key = pages.keys().next();
                            // This local variable shadows the infoText field; updateInfoText
                            // writes to the field.
                            String infoText = pages.getJSONObject(key)
                                    .getString("extract");
                            //Strip HTML tags
                            infoText = infoText.replaceAll("\\<(/?[^\\>]+)\\>", "\\ ");
                            //Replace multiple spaces with one space
                            infoText = infoText.replaceAll("\\s+", " ");
                            //Trim start and end
                            infoText = infoText.trim();
                            updateInfoText(infoText);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        requestQueue.add(jsonRequest);

        return cardView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
