/*
 * Binds the more_options layout, rooted at a LinearLayout, to a holder exposing its
 * recyclerview_option RecyclerView. The inflate overloads inflate the layout and pass the root to
 * bind. bind either constructs the holder through the private constructor or throws with the
 * resource name of the id it could not find.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class MoreOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is final and public, so callers use it directly and it stays tied to the one tree bind
     * searched.
     */
    @NonNull
    public final RecyclerView recyclerviewOption;

    private MoreOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerviewOption) {
        this.rootView = rootView;
        this.recyclerviewOption = recyclerviewOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here; parent, if non-null, only shapes the root's layout
        // params. The manual addView below means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.more_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.recyclerview_option;
            // findViewById is generic, so a view with this id that is not a RecyclerView throws
            // ClassCastException at this assignment instead of reaching the null check.
            RecyclerView recyclerviewOption = rootView.findViewById(id);
            if (recyclerviewOption == null) {
                break missingId;
            }

            return new MoreOptionsBinding((LinearLayout) rootView, recyclerviewOption);
        }
        // This is reached only through the break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
