/*
 * Wraps the dialog_clean_mode layout, whose root FrameLayout is the only view exposed, so rootView
 * and the public root field hold the same object. inflate builds the layout, optionally adds it to
 * a parent, and passes it to bind, which does no ID lookups.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogCleanModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout root;

    private DialogCleanModeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCleanModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCleanModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_clean_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCleanModeBinding bind(@NonNull View rootView) {
        // Rejects a null argument up front with the message rootView, because casting null
        // succeeds and would otherwise store null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout root = (FrameLayout) rootView;

        return new DialogCleanModeBinding((FrameLayout) rootView, root);
    }
}
