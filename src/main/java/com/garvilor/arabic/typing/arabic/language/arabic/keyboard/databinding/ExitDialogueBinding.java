/*
 * Binds the exit_dialogue layout, a LinearLayout root holding an ad TemplateView, two TextViews
 * with IDs btn_no and btn_yes, and a FrameLayout with ID fbad_container. inflate creates the view
 * detached, adds it to the parent only when asked, and passes it to bind. bind searches the four
 * children in a fixed order and builds the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ExitDialogueBinding implements ViewBinding {
    public final TemplateView adTemplate;
    public final TextView btnNo;
    public final TextView btnYes;
    public final FrameLayout fbadContainer;
    private final LinearLayout rootView;

    private ExitDialogueBinding(LinearLayout rootView, TemplateView adTemplate, TextView btnNo, TextView btnYes, FrameLayout fbadContainer) {
        this.rootView = rootView;
        this.adTemplate = adTemplate;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.fbadContainer = fbadContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExitDialogueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExitDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.exit_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExitDialogueBinding bind(View rootView) {
        // ad_template is required like the rest: if it is absent, bind fails even when both
        // TextViews exist, and the message names ad_template because id has not moved on yet.
        int id = R.id.ad_template;
        TemplateView adTemplate = ViewBindings.findChildViewById(rootView, R.id.ad_template);
        if (adTemplate != null) {
            id = R.id.btn_no;
            TextView btnNo = ViewBindings.findChildViewById(rootView, R.id.btn_no);
            if (btnNo != null) {
                id = R.id.btn_yes;
                TextView btnYes = ViewBindings.findChildViewById(rootView, R.id.btn_yes);
                if (btnYes != null) {
                    id = R.id.fbad_container;
                    FrameLayout fbadContainer = ViewBindings.findChildViewById(rootView, R.id.fbad_container);
                    if (fbadContainer != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed.
                        return new ExitDialogueBinding((LinearLayout) rootView, adTemplate, btnNo, btnYes, fbadContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
