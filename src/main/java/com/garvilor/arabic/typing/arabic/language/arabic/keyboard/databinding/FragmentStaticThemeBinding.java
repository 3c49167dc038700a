/*
 * Binds the fragment_static_theme layout, a ConstraintLayout root that holds a nested
 * ConstraintLayout, a ProgressBar, a Lottie animation view and a RecyclerView. inflate creates the
 * view detached, adds it to the parent only when attachToParent is true, and passes it to bind.
 * bind finds four children by ID in a fixed order and takes mainThemesLayout from the root itself.
 * A missing child throws a NullPointerException that names the first one not found.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

public final class FragmentStaticThemeBinding implements ViewBinding {
    public final ConstraintLayout conDefault;
    public final ProgressBar loadingThemes;
    public final LottieAnimationView lottieDefault;
    /**
     * Same object as the root, not a child found by ID.
     */
    public final ConstraintLayout mainThemesLayout;
    private final ConstraintLayout rootView;
    public final RecyclerView rvTheme;

    private FragmentStaticThemeBinding(ConstraintLayout rootView, ConstraintLayout conDefault, ProgressBar loadingThemes, LottieAnimationView lottieDefault, ConstraintLayout mainThemesLayout, RecyclerView rvTheme) {
        this.rootView = rootView;
        this.conDefault = conDefault;
        this.loadingThemes = loadingThemes;
        this.lottieDefault = lottieDefault;
        this.mainThemesLayout = mainThemesLayout;
        this.rvTheme = rvTheme;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentStaticThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStaticThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_static_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStaticThemeBinding bind(View rootView) {
        // Search order is con_default, loadingThemes, lottie_default, rvTheme; if only rvTheme is
        // missing, id is R.id.rvTheme when the exception is built.
        int id = R.id.con_default;
        ConstraintLayout conDefault = ViewBindings.findChildViewById(rootView, R.id.con_default);
        if (conDefault != null) {
            id = R.id.loadingThemes;
            ProgressBar loadingThemes = ViewBindings.findChildViewById(rootView, R.id.loadingThemes);
            if (loadingThemes != null) {
                id = R.id.lottie_default;
                LottieAnimationView lottieDefault = ViewBindings.findChildViewById(rootView, R.id.lottie_default);
                if (lottieDefault != null) {
                    // The root cast sits between the lottie_default and rvTheme lookups, so a root
                    // of another type throws ClassCastException only once the first three children
                    // are found.
                    ConstraintLayout mainThemesLayout = (ConstraintLayout) rootView;
                    id = R.id.rvTheme;
                    RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, R.id.rvTheme);
                    if (rvTheme != null) {
                        // The root fills both rootView and mainThemesLayout.
                        return new FragmentStaticThemeBinding(mainThemesLayout, conDefault, loadingThemes, lottieDefault, mainThemesLayout, rvTheme);
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the last id set, for use in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
