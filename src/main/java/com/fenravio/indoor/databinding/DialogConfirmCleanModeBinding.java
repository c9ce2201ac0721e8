/*
 * Gives typed access to the four TextViews of the dialog_confirm_clean_mode layout under a
 * RelativeLayout root. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up tv_cancel, tv_confirm, tv_content and tv_title in that order and
 * returns a binding only if all four exist, otherwise it throws NullPointerException naming the
 * first one missing.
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

public final class DialogConfirmCleanModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances come only from bind, after each view has passed its null check.
     */
    private DialogConfirmCleanModeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmCleanModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmCleanModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws NullPointerException at addView; with
        // false, the parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_confirm_clean_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmCleanModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If tv_content is absent, the first two lookups succeed, id becomes R.id.tv_content, the
        // break skips tv_title, and the message names tv_content.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a RelativeLayout, even though all
            // four views were found.
            return new DialogConfirmCleanModeBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                    tvContent, tvTitle);
        }
        // Resolves id, which still holds the value from the failing lookup, into its
        // package-qualified resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
