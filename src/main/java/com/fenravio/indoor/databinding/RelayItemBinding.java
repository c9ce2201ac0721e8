/*
 * Binds the relay_item layout, rooted at a RelativeLayout, to a holder exposing its name_ralay
 * TextView and its vertical_rv RelativeLayout. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds both children in that order and either constructs the holder
 * through the private constructor or throws with the first absent id.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class RelayItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameRalay;

    /**
     * This is typed as RelativeLayout, so bind fails with ClassCastException if vertical_rv is any
     * other view class.
     */
    @NonNull
    public final RelativeLayout verticalRv;

    private RelayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameRalay,
            @NonNull RelativeLayout verticalRv) {
        this.rootView = rootView;
        this.nameRalay = nameRalay;
        this.verticalRv = verticalRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only lends layout params. The explicit addView
        // below means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.relay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelayItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // name_ralay is checked first, so if both children are absent the message names
            // name_ralay and vertical_rv is never looked up.
            id = R.id.name_ralay;
            TextView nameRalay = rootView.findViewById(id);
            if (nameRalay == null) {
                break missingId;
            }

            id = R.id.vertical_rv;
            RelativeLayout verticalRv = rootView.findViewById(id);
            if (verticalRv == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout for this cast to succeed; otherwise it
            // throws ClassCastException even though both children were found.
            return new RelayItemBinding((RelativeLayout) rootView, nameRalay, verticalRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
