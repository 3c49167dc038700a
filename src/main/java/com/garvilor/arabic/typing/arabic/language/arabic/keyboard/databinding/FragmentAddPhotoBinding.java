/*
 * Binds the fragment_add_photo_ layout, whose ConstraintLayout root is exposed through ten public
 * view fields: three TextViews, a ProgressBar, two ConstraintLayouts, two FrameLayouts, a Lottie
 * animation view and a TemplateView. inflate creates the view detached, adds it to the parent only
 * when attachToParent is true, then hands it to bind. bind searches nine children by ID in a fixed
 * order, each step nested in the success of the one before, and takes the tenth reference,
 * addFagment, from the root itself. Any missing child ends the chain with a NullPointerException
 * naming that child's resource.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentAddPhotoBinding implements ViewBinding {
    public final TextView adAdvertiserText;
    public final ProgressBar adProgress;
    /**
     * Refers to the root view itself, not to a child; it is the same object getRoot returns.
     */
    public final ConstraintLayout addFagment;
    public final FrameLayout bannerContainer;
    public final TextView cameraIntent;
    public final ConstraintLayout clAdProgress;
    public final TextView idStatus;
    public final LottieAnimationView lottieAddphot;
    public final FrameLayout nativefbConatiner;
    private final ConstraintLayout rootView;
    public final TemplateView templateAddphoto;

    private FragmentAddPhotoBinding(ConstraintLayout rootView, TextView adAdvertiserText, ProgressBar adProgress, ConstraintLayout addFagment, FrameLayout bannerContainer, TextView cameraIntent, ConstraintLayout clAdProgress, TextView idStatus, LottieAnimationView lottieAddphot, FrameLayout nativefbConatiner, TemplateView templateAddphoto) {
        this.rootView = rootView;
        this.adAdvertiserText = adAdvertiserText;
        this.adProgress = adProgress;
        this.addFagment = addFagment;
        this.bannerContainer = bannerContainer;
        this.cameraIntent = cameraIntent;
        this.clAdProgress = clAdProgress;
        this.idStatus = idStatus;
        this.lottieAddphot = lottieAddphot;
        this.nativefbConatiner = nativefbConatiner;
        this.templateAddphoto = templateAddphoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAddPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses R.layout.fragment_add_photo_ exactly as named, trailing underscore included;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_add_photo_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddPhotoBinding bind(View rootView) {
        // id tracks the lookup in progress; for example, if ad_advertiser_text and ad_progress are
        // found but banner_container is not, id is R.id.banner_container and the thrown message
        // names it.
        int id = R.id.ad_advertiser_text;
        TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, R.id.ad_advertiser_text);
        if (adAdvertiserText != null) {
            id = R.id.ad_progress;
            ProgressBar adProgress = ViewBindings.findChildViewById(rootView, R.id.ad_progress);
            if (adProgress != null) {
                // Once ad_advertiser_text and ad_progress are found, a root that is not a
                // ConstraintLayout throws ClassCastException here, before any later child is
                // checked; id is not changed because no lookup happens.
                ConstraintLayout addFagment = (ConstraintLayout) rootView;
                id = R.id.banner_container;
                FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
                if (bannerContainer != null) {
                    id = R.id.camera_intent;
                    TextView cameraIntent = ViewBindings.findChildViewById(rootView, R.id.camera_intent);
                    if (cameraIntent != null) {
                        id = R.id.cl_ad_progress;
                        ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, R.id.cl_ad_progress);
                        if (clAdProgress != null) {
                            id = R.id.idStatus;
                            TextView idStatus = ViewBindings.findChildViewById(rootView, R.id.idStatus);
                            if (idStatus != null) {
                                id = R.id.lottie_addphot;
                                LottieAnimationView lottieAddphot = ViewBindings.findChildViewById(rootView, R.id.lottie_addphot);
                                if (lottieAddphot != null) {
                                    id = R.id.nativefb_conatiner;
                                    FrameLayout nativefbConatiner = ViewBindings.findChildViewById(rootView, R.id.nativefb_conatiner);
                                    if (nativefbConatiner != null) {
                                        id = R.id.template_addphoto;
                                        TemplateView templateAddphoto = ViewBindings.findChildViewById(rootView, R.id.template_addphoto);
                                        // template_addphoto is the last lookup, so it is named in
                                        // the error only when all eight before it were found.
                                        if (templateAddphoto != null) {
                                            // The root is passed twice, as rootView and as
                                            // addFagment.
                                            return new FragmentAddPhotoBinding(addFagment, adAdvertiserText, adProgress, addFagment, bannerContainer, cameraIntent, clAdProgress, idStatus, lottieAddphot, nativefbConatiner, templateAddphoto);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed step of the nested chain; getResourceName turns the stored id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
