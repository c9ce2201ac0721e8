/*
 * Wraps an inflated missfragment layout, whose root is a ConstraintLayout, and holds a typed
 * reference to its call_rv RecyclerView. Both inflate overloads lead into bind. bind looks the
 * child up by id and either builds the holder through the private constructor or throws an
 * exception naming the absent id.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class MissfragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Callers read this directly. It is set once at construction, and it is a view inside the
     * root's tree because bind finds it with rootView.findViewById.
     */
    @NonNull
    public final RecyclerView callRv;

    private MissfragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView callRv) {
        this.rootView = rootView;
        this.callRv = callRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MissfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so parent, when given, only
        // supplies layout params for the root. Attachment is done by hand below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.missfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissfragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.call_rv;
            RecyclerView callRv = rootView.findViewById(id);
            if (callRv == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new MissfragmentBinding((ConstraintLayout) rootView, callRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
