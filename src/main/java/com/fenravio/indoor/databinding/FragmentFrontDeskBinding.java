/*
 * Gives typed access to the views of layout fragment_front_desk: its LinearLayout root, one
 * RecyclerView and one TextView. Both inflate methods end in bind, and bind can also take a view
 * tree built elsewhere. bind looks up each child by ID and builds the binding only when it finds
 * all of them. The private constructor sets the final fields once, so a binding always refers to
 * the single view tree it was made from.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 门口机页面绑定文件
 * */
public final class FragmentFrontDeskBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it typed as a LinearLayout rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewRegisterOutdoor;

    @NonNull
    public final TextView tvRegister;

    private FragmentFrontDeskBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView recyclerViewRegisterOutdoor,
                                     @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.recyclerViewRegisterOutdoor = recyclerViewRegisterOutdoor;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrontDeskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so
        // layout_ attributes on the root are ignored until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrontDeskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attaching is left false and done by hand below. Inflating with attach set to true would
        // return the parent instead of the root, and bind needs the root. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_front_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrontDeskBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.recyclerView_register_outdoor;
            RecyclerView recyclerViewRegisterOutdoor = rootView.findViewById(id);
            if (recyclerViewRegisterOutdoor == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new FragmentFrontDeskBinding((LinearLayout) rootView, recyclerViewRegisterOutdoor,
                    tvRegister);
        }
        // getResourceName gives the "package:type/entry" form, for example
        // "com.fenravio.indoor:id/tv_register".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
