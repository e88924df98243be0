/*
 * Shows a horizontally snapping carousel of results for one of two genders. Position 0 is a gender
 * switch card, position 1 an ad card that can flip to a face card, and positions from 2 on are
 * celebrity cards. newInstance packs the lists and percents, onCreate reads them back,
 * onViewCreated finds views, and onActivityCreated pads the list, wires the adapter and snap
 * helper, and starts the entry animations. The menSwitched flag chooses which list and percents
 * every bind uses; the gender switch rewrites it and rebinds everything. Tapping a card replaces
 * the frameLayout container with a detail fragment through shared-element transitions.
 */
package com.sysaza.strella.android;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.lorvaza.LabelScore;
import app.lorvaza.ResultsScrollListener;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;

/**
 * The nested adapter and its holders read and write this fragment's public fields directly, so the
 * flags below are state shared across them.
 */
public class ResultsRVFragment extends Fragment {

    public ArrayList<LabelScore> menCelebrities;
    public ArrayList<LabelScore> womenCelebrities;
    /**
     * Index 0 of the active array is the value animatePercent counts up to on start, read as a
     * fraction: 0.87 is shown as 87%.
     */
    public float[] menPercents;
    public float[] womenPercents;
    /**
     * True selects menCelebrities and menPercents, false the women ones; it is saved in
     * onSaveInstanceState and restored in onCreateView.
     */
    public boolean menSwitched;
    /**
     * Per-gender record that the ad card has been flipped to its face side, so switching gender
     * and back keeps each side's state independently.
     */
    public boolean menAdShown;
    public boolean womenAdShown;
    /**
     * Written only together with adVisible, by showAdCard and showFaceCard, which makes the two
     * always equal after either call.
     */
    public boolean cardsHidden = false;
    public boolean adVisible;
    public int scrollOffset;


    public RecyclerView recyclerView;
    public CelebrityAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RippleBackground rippleBackground;   // Ripple background animation

    public OnResultsActionListener resultsListener;
    public OnAdButtonListener adButtonListener;
    public OnGenderChangedListener genderListener;

    /**
     * Derived as pixels over density, so 1080 px at density 3 gives exactly 360 and counts as big.
     */
    public float screenWidthDp;    // Big screens have width >= 360
    public TextView percentText;
    public ObjectAnimator textAnimator;
    public ValueAnimator percentAnimator;
    /**
     * Loaded in onViewCreated; card binding reads it, so the list must not bind before that.
     */
    public SharedPreferences preferences = null;
    public View tipAnchor;  // The card at position 2, which the walkthrough's tip points at

    public interface OnResultsActionListener{
        void onResultsAction(boolean resultsLoaded, int selectedIndex);
    }

    public interface OnGenderChangedListener{
        void onGenderChanged(boolean menSwitched);
    }

    public interface OnAdButtonListener{
        void onAdButtonClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // All three casts run when the context implements any one of the interfaces, so a host
        // must implement all three; if it implements none, the listeners stay null.
        if (context instanceof OnResultsActionListener || context instanceof OnGenderChangedListener || context instanceof OnAdButtonListener) {
            resultsListener = (OnResultsActionListener) context;
            adButtonListener = (OnAdButtonListener) context;
            genderListener = (OnGenderChangedListener) context;
        }
    }

    /**
     * The argument keys must match those read in onCreate; the framework keeps the arguments
     * across recreation, so the list elements must be serializable.
     */
    public static ResultsRVFragment newInstance(ArrayList<LabelScore> celebritiesM,
                                                ArrayList<LabelScore> celebritiesW, float[] percentsM, float[] percentsW, boolean isMenSwitched) {
        Bundle args = new Bundle();
        args.putSerializable("celebritiesMen", celebritiesM);
        args.putSerializable("celebritiesWomen", celebritiesW);
        args.putFloatArray("percentsMen", percentsM);
        args.putFloatArray("percentsWomen", percentsW);
        args.putBoolean("isMenSwitched", isMenSwitched);
        ResultsRVFragment f = new ResultsRVFragment();
        f.setArguments(args);

        return f;
    }

    /**
     * onCreate runs before this, so on recreation the saved gender restored here replaces the one
     * from the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = LayoutInflater.from(getContext()).inflate(R.layout.get_results_rv_fragment, container, false);
        FirebaseStorage.getInstance().getReference();


        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Recomputed on every creation, because it picks the card size in onActivityCreated and
        // the gender card height in its holder.
        screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;


        // Only non-null on recreation; on a first creation both ad flags stay false, and
        // menSwitched keeps its argument value.
        if (savedInstanceState!=null){
            menAdShown = savedInstanceState.getBoolean("menAdShown");
            womenAdShown = savedInstanceState.getBoolean("womenAdShown");
            menSwitched = savedInstanceState.getBoolean("isMenSwitched");
        }

        return fragView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.fragmentRV);
        // Looked up in the activity's layout, not the fragment's, so the host layout must contain
        // textPercent.
        percentText = getActivity().findViewById(R.id.textPercent);


        // The same private file holds the walkthrough keys read and written during binding.
        preferences = getActivity().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // Only built here: once started, it slides the percent text to 50 px on the X axis and
        // back, forever, with each leg taking 1200 ms.
        textAnimator = ObjectAnimator.ofFloat(percentText, "translationX", 50f);
        textAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        textAnimator.setDuration(1200);
        textAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        textAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null unless the fragment was made through newInstance or given arguments some other way.
        Bundle bundle = getArguments();

        // Any exception here is swallowed and leaves the affected list null.
        try {
            menCelebrities = (ArrayList<LabelScore>) bundle.getSerializable("celebritiesMen");
            womenCelebrities = (ArrayList<LabelScore>) bundle.getSerializable("celebritiesWomen");
        } catch (Exception ignored){}

        menPercents = bundle.getFloatArray("percentsMen");
        womenPercents = bundle.getFloatArray("percentsWomen");
        menSwitched = bundle.getBoolean("isMenSwitched");
    }


    /**
     * The order matters: padding and adapter first, then the layout manager, then snapping, then
     * the initial position and animations.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Дополнительно пишем отступы
        float itemWidth;
        // With a 600 px card on a 1080 px screen, the padding is 1080 / 2 - 300 = 240 px per side.
        // That lets the first and last cards settle centered.
        if (screenWidthDp >= 360) itemWidth = getResources().getDimensionPixelSize(R.dimen.person_card_width);
        else itemWidth = getResources().getDimensionPixelSize(R.dimen.person_card_width_small);
        int padding = (int) (getScreenWidth() / 2 - (itemWidth / 2f));

        recyclerView.setPadding(padding, 0, padding, 0);

        adapter = new CelebrityAdapter();
        recyclerView.setAdapter(adapter);

        // Horizontal and not reversed; the centering comes only from the view padding set above.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener, so any existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // Opens on the ad card at position 1, which holds list element 0, with the gender card
        // before it.
        recyclerView.scrollToPosition(1);

        // Slides the whole list in from half a screen width to the right over 500 ms and keeps the
        // end state.
        TranslateAnimation listAnimation = new TranslateAnimation(
                getScreenWidth() / 2, 0, 0, 0);
        listAnimation.setDuration(500);
        listAnimation.setFillAfter(true);
        recyclerView.startAnimation(listAnimation);
        // Shows the top match's share for the current gender; the active array must have at least
        // one element.
        float percent = menSwitched ? menPercents[0] : womenPercents[0];
        animatePercent(percent);


        recyclerView.addOnScrollListener(new ResultsScrollListener(this, snapHelper));
    }

    /**
     * Does nothing until the view exists; the layout manager is only assigned in
     * onActivityCreated.
     */
    public void scrollSmoothlyToPosition(int position){
        if (recyclerView!=null) {
            final int SCROLL_SPEED = 100;
            // плавная прокрутка до заданной позиции
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The return value is milliseconds per pixel, here 100 ms per inch: at 480 dpi
                    // each pixel takes about 0.21 ms.
                    return SCROLL_SPEED / (float) displayMetrics.densityDpi;
                }
            };
            // The target is an adapter position, so 0 is the gender card and 2 the first plain
            // celebrity card.
            smoothScroller.mTargetPosition = position;
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Returns the default display's width in pixels, taken fresh from the WindowManager on each
     * call.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys mirror the ones read back in onCreateView.
        outState.putBoolean("menAdShown", menAdShown);
        outState.putBoolean("womenAdShown", womenAdShown);
        outState.putBoolean("isMenSwitched", menSwitched);
    }

    /**
     * A no-op until binding of position 2 has assigned rippleBackground, which happens only while
     * the walkthrough conditions hold.
     */
    public void startRippleAnimation(){
        if (rippleBackground != null) {rippleBackground.startRippleAnimation();}
    }

    /** Scrolls to the card at the given position and starts its ripple hint. */
    public void setDisplayMode(int position){
        // The ripple starts at once, while the smooth scroll is still running.
        scrollSmoothlyToPosition(position);
        startRippleAnimation();
    }

    /** A tap on the tip opens the card it points at, as a tap on that card does. */
    public void onTipClicked(){
        stopRippleAnimation();
        // Null until the card at position 2 has been bound, in which case the tap does nothing.
        if (tipAnchor != null) tipAnchor.performClick();
    }

    public void stopRippleAnimation(){
        if (rippleBackground != null) {
            rippleBackground.stopRippleAnimation();
        }
    }

    /**
     * Position p shows element p - 1 of the active list, so the ad card holds element 0 and the
     * card labelled #2 holds element 1.
     */
    public class CelebrityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public CelebrityInfoFragment infoFragment;
        /**
         * Assigned in openCelebrityInfo, so it is null on the first tap, and that tap skips the
         * removal step.
         */
        public FragmentManager fragmentManager;

        @Override
        public int getItemCount() {
            // One slot more than the list size, for the gender card; the count comes from the men
            // list for either gender.
            return menCelebrities.size() + 1;
        }

        public class CardViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public ImageView cardImage;
            public TextView positionText;

            public MaterialCardView cardView;

            public CardViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.cardName);
                cardImage = view.findViewById(R.id.cardImage);
                positionText = view.findViewById(R.id.textPosition);
                cardView = view.findViewById(R.id.materialCardElement);
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {

            public TextView cardText;
            public ImageView croppedFaceView;
            public Button cardButton;
            public ImageView faceImage;
            public TextView personName;
            public TextView positionText;
            public MaterialCardView adCard;

            public AdViewHolder(View view) {
                super(view);
                cardText = view.findViewById(R.id.cardText);
                croppedFaceView = view.findViewById(R.id.showCroppedFace);
                cardButton = view.findViewById(R.id.cardButton);
                faceImage = view.findViewById(R.id.faceImage);
                personName = view.findViewById(R.id.personName);
                positionText = view.findViewById(R.id.textPositionAd);
                adCard = view.findViewById(R.id.materialCardElementAd);
                // The button does nothing itself; it only forwards to the host through
                // adButtonListener.
                cardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adButtonListener.onAdButtonClicked();
                    }
                });
            }

            /**
             * Records the flip for the current gender only, then hides the prompt, button and
             * cropped face and shows the face image and name.
             */
            public void showAdCard(){
                if (menSwitched) menAdShown = true;
                else womenAdShown = true;
                cardText.setVisibility(View.INVISIBLE);
                cardButton.setVisibility(View.INVISIBLE);
                croppedFaceView.setVisibility(View.INVISIBLE);
                faceImage.setVisibility(View.VISIBLE);
                personName.setVisibility(View.VISIBLE);
                adVisible = true;
                cardsHidden = true;

            }

            /**
             * The exact inverse of showAdCard for the views and shared flags; it does not clear
             * the per-gender flags.
             */
            public void showFaceCard(){
                cardText.setVisibility(View.VISIBLE);
                cardButton.setVisibility(View.VISIBLE);
                croppedFaceView.setVisibility(View.VISIBLE);
                faceImage.setVisibility(View.INVISIBLE);
                personName.setVisibility(View.INVISIBLE);
                adVisible = false;
                cardsHidden = false;
            }
        }

        public class GenderViewHolder extends RecyclerView.ViewHolder {

            public TextView genderLabel;
            public SwitchMaterial genderSwitch;
            public MaterialCardView genderCard;

            /**
             * The menSwitched parameter shadows the field and sets only the initial look; the
             * listener writes the fragment's field.
             */
            public GenderViewHolder(View view, boolean menSwitched) {
                super(view);
                genderLabel = view.findViewById(R.id.genderLabel);
                genderSwitch = view.findViewById(R.id.genderSwitch);
                genderCard = view.findViewById(R.id.materialCardElementGender);

                // The cast requires the card's parent in gender_element to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) genderCard.getLayoutParams();
                float genderCardHeightDp;
                if (screenWidthDp>=360) genderCardHeightDp = 237;
                else genderCardHeightDp = 167;
                // The card height is in dp, so 237 dp at density 3 becomes 711 px.
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, genderCardHeightDp,
                        getActivity().getResources().getDisplayMetrics());
                genderCard.setLayoutParams(params);

                // Checked means women, so the switch state is the inverse of menSwitched.
                genderSwitch.setChecked(!menSwitched);
                if (!menSwitched) {
                    genderCard.setCardBackgroundColor(getResources().getColor(R.color.colorWomanDark));
                    genderLabel.setText(R.string.women);
                }
                else {
                    genderCard.setCardBackgroundColor(getResources().getColor(R.color.colorManDark));
                    genderLabel.setText(R.string.men);
                }

                genderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Each branch updates the fragment flag, tells the host, and recolors and
                        // relabels the card, in that order.
                        if (isChecked) {
                            ResultsRVFragment.this.menSwitched = false;
                            genderListener.onGenderChanged(false);
                            genderCard.setCardBackgroundColor(getResources().getColor(R.color.colorWomanDark));
                            genderLabel.setText(R.string.women);

                        } else {
                            ResultsRVFragment.this.menSwitched = true;
                            genderListener.onGenderChanged(true);
                            genderCard.setCardBackgroundColor(getResources().getColor(R.color.colorManDark));
                            genderLabel.setText(R.string.men);
                        }
                        // This rebinds every position, so the cards, ad state and transition names
                        // are read from the other list.
                        CelebrityAdapter.this.notifyDataSetChanged();

                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view types match getItemViewType; any other type returns null. Layouts are
            // inflated without a parent, so attributes on their root layout params are not applied
            // against the RecyclerView.
            switch (viewType) {
                case 0:
                    View cardElement = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_element, null, false);
                    return new CardViewHolder(cardElement);
                case 1:
                    View adElement = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_element, null, false);
                    return new AdViewHolder(adElement);
                case 2:
                    View genderElement = LayoutInflater.from(parent.getContext()).inflate(R.layout.gender_element, null, false);
                    return new GenderViewHolder(genderElement, menSwitched);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, position 0 gives 2 (gender), position 1 gives 1 (ad), and positions 2
            // and 7 give 0 (card).
            if (position == 0) return 2;
            else if (position == 1) return 1;
            return 0;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The list is chosen anew on each bind, so notifyDataSetChanged is enough to switch
            // genders.
            final ArrayList<LabelScore> list = menSwitched ? menCelebrities : womenCelebrities;
            // This is -1 for the gender card, which only the card and ad branches would use.
            final int index = position-1;
            if (getItemViewType(position) == 0) {
                String imageURL = list.get(index).imagePath;
                final String celebritiesName = list.get(index).name;
                final CardViewHolder cardViewHolder = (CardViewHolder) holder;

                GlideApp.with(cardViewHolder.itemView.getContext())
                        .asDrawable()
                        .load(imageURL)
                        .into(cardViewHolder.cardImage);

                cardViewHolder.nameText.setText(celebritiesName);
                cardViewHolder.positionText.setText("#" + position);
                // Later cards sit lower: position 2 gets 3, position 5 gets 0, and positions
                // beyond that go negative.
                cardViewHolder.itemView.setElevation(6 - position - 1);

                // The ripple hint is attached only while it has never been tapped and the shown
                // counter is at most 2.
                if (position == 2 && !preferences.getBoolean("click_animation_clicked", false)
                        && preferences.getInt("celebrity_click_animation_shown_times", 0) <= 2) {
                    rippleBackground = cardViewHolder.itemView.findViewById(R.id.rippleBackground);
                }
                if (position == 2) tipAnchor = cardViewHolder.itemView;

                // The names are keyed by list index, so the ad card and the plain cards never
                // share a name within one list.
                cardViewHolder.cardImage.setTransitionName("imageview" + index);
                cardViewHolder.cardView.setTransitionName("materialcard" + index);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the back stack already has an entry, this fragment is removed in its
                        // own commit before the detail opens.
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() >= 1) {
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.remove(ResultsRVFragment.this);
                            ft.commit();
                        }
                        openCelebrityInfo(cardViewHolder.cardImage, cardViewHolder.cardView, list.get(index));
                        // Once tapped, later binds of position 2 stop attaching the ripple.
                        if (position == 2) {preferences.edit().putBoolean("click_animation_clicked", true).apply();}
                    }
                });

            } else if (getItemViewType(position) == 1){
                String imageURL = list.get(index).imagePath;
                final String celebritiesName = list.get(index).name;
                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                GlideApp.with(adViewHolder.itemView.getContext())
                        .asDrawable()
                        .load(imageURL)
                        .into(adViewHolder.faceImage);
                adViewHolder.personName.setText(celebritiesName);
                adViewHolder.positionText.setText("#" + position);

                adViewHolder.croppedFaceView.setTransitionName("imageview" + index);
                adViewHolder.adCard.setTransitionName("materialcard" + index);

                // The stored flag for the current gender decides the side, because views are
                // recycled and must be reset on each bind.
                if ((menSwitched && menAdShown)||(!menSwitched && womenAdShown)){
                    adViewHolder.showAdCard();
                } else {
                    adViewHolder.showFaceCard();
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail opens only once the card has been flipped to its face side by
                        // showAdCard.
                        if (adViewHolder.itemView.findViewById(R.id.faceImage).getVisibility() == View.VISIBLE) {
                            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() >= 1) {
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                ft.remove(ResultsRVFragment.this);
                                ft.commit();
                            }
                            openCelebrityInfo(adViewHolder.croppedFaceView, adViewHolder.adCard, list.get(index));
                        }

                    }
                });

            }
        }

        /**
         * The shared views' transition names go to the detail fragment under celeb_info and
         * celeb_info_card, so it can give its own views the same names for the shared-element
         * match.
         */
        public void openCelebrityInfo(View sharedImage, View sharedView, LabelScore label) {
            String name1 = sharedImage.getTransitionName();
            String name2 = sharedView.getTransitionName();
            infoFragment = new CelebrityInfoFragment(label);
            Bundle bundle = new Bundle();
            bundle.putString("celeb_info", name1);
            bundle.putString("celeb_info_card", name2);
            infoFragment.setArguments(bundle);


            // Two separate calls are made, so enter and return each get their own TransitionSet.
            infoFragment.setSharedElementEnterTransition(createTransitionSet());
            infoFragment.setSharedElementReturnTransition(createTransitionSet());
            // The image's context must be the hosting activity, of type FragmentActivity.
            fragmentManager = ((FragmentActivity) sharedImage.getContext()).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            ft.addSharedElement(sharedImage, name1);
            ft.addSharedElement(sharedView, name2);

            // This replaces whatever occupies frameLayout, which in the host must be the container
            // this carousel sits in for the shared elements to animate.
            ft.replace(R.id.frameLayout, infoFragment);
            // Add the transaction to the back stack without a name
            if (!ft.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // Sets the back-stack flag and a null name on the transaction directly, so the replace
            // is recorded on the back stack and can be popped.
            ft.mAddToBackStack = true;
            ft.mName = null;
            ft.commit();
        }


        public final Transition createTransitionSet() {
            TransitionSet set = new TransitionSet();
            // Bounds, image matrix and transform changes run at the same time, not one after
            // another.
            set.setOrdering(TransitionSet.ORDERING_TOGETHER);

            ChangeBounds boundsChange = new ChangeBounds();
            set.addTransition(boundsChange);
            ChangeImageTransform imageChange = new ChangeImageTransform();
            set.addTransition(imageChange);
            ChangeTransform imageTransform = new ChangeTransform();
            set.addTransition(imageTransform);

            return set;
        }
    }

    public final void animatePercent(float percentage){

        // The fraction is truncated to whole percent: 0.875 becomes 87, and the counter runs from
        // 0 up to it over one second.
        percentAnimator = ValueAnimator.ofInt(0, (int) (percentage*100));
        percentAnimator.setDuration(1000);
        percentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        percentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Runs on every animation frame, so the text steps through each integer on the
                // way.
                percentText.setText(valueAnimator.getAnimatedValue().toString() + "%");
            }
        });
        percentAnimator.start();
    }

    public void setListVisible(boolean listVisible){
        // GONE also removes the list from layout; nothing happens before the view exists.
        if (recyclerView != null) recyclerView.setVisibility(listVisible ? View.VISIBLE : View.GONE);
    }

    public void onLayoutReady() {
    }


}
