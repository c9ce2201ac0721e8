/*
 * Binds the remove_dialog layout, whose root is a RelativeLayout, to a holder with five typed
 * children: four TextViews and one LinearLayout. inflate inflates the layout and hands the root to
 * bind. bind fetches the children in a fixed order and builds the holder only if all five exist;
 * otherwise it throws with the first absent id's resource name. The fields are final, so one
 * binding stays tied to one inflated tree.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class RemoveDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * dissTv, messageTv, titleName and tvClose are all TextViews, so the constructor cannot tell
     * them apart by type; their positions in the argument list decide which field gets which view.
     */
    @NonNull
    public final TextView dissTv;

    @NonNull
    public final TextView messageTv;

    /**
     * This is the only LinearLayout child. A layout where title_lv is another view type throws
     * ClassCastException during bind.
     */
    @NonNull
    public final LinearLayout titleLv;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvClose;

    private RemoveDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dissTv,
            @NonNull TextView messageTv, @NonNull LinearLayout titleLv,
            @NonNull TextView titleName, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.dissTv = dissTv;
        this.messageTv = messageTv;
        this.titleLv = titleLv;
        this.titleName = titleName;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, and parent only supplies layout params. The
        // explicit addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.remove_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The order is diss_tv, message_tv, title_lv, title_name, tv_close. With message_tv
            // and tv_close both absent, the block is left with id holding message_tv, and the
            // message names that one.
            id = R.id.diss_tv;
            TextView dissTv = rootView.findViewById(id);
            if (dissTv == null) {
                break missingId;
            }

            id = R.id.message_tv;
            TextView messageTv = rootView.findViewById(id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.title_lv;
            LinearLayout titleLv = rootView.findViewById(id);
            if (titleLv == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = rootView.findViewById(id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order; swapping two of the TextViews
            // here would still compile and bind the wrong views.
            return new RemoveDialogBinding((RelativeLayout) rootView, dissTv, messageTv, titleLv,
                    titleName, tvClose);
        }
        // This is reached only after a break. getResourceName turns the numeric id into its
        // package:type/entry name, and the exception carries it instead of a null binding being
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
