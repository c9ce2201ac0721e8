/*
 * Gives typed access to the dialog_contacts layout, whose root is a RelativeLayout holding a
 * search EditText, a RecyclerView, a LetterSideBar, several containers and images, and an included
 * status bar wrapped in its own StatusbarLayoutBinding. inflate builds the layout, optionally adds
 * it to a parent, and passes its root to bind. bind looks up each required ID in a fixed order and
 * builds the nested status bar binding when it reaches that view. It then either returns the full
 * binding or throws, naming the first ID it could not find.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.LetterSideBar;

public final class DialogContactsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final FrameLayout frameSearch;

    @NonNull
    public final ImageView ivKey;

    @NonNull
    public final ImageView ivSos;

    @NonNull
    public final LinearLayout linearBack;

    @NonNull
    public final RecyclerView recyclerViewContacts;

    @NonNull
    public final RelativeLayout relativeKeypad;

    @NonNull
    public final RelativeLayout relativeSos;

    @NonNull
    public final LetterSideBar sideBar;

    /**
     * A nested binding, not a View; bind builds it with StatusbarLayoutBinding.bind from the
     * status_bar view and stores it here.
     */
    @NonNull
    public final StatusbarLayoutBinding statusBar;

    @NonNull
    public final TextView tvEmergencyName;

    /**
     * Private; every argument comes from a lookup in bind that has already passed its null check.
     */
    private DialogContactsBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
            @NonNull FrameLayout frameSearch, @NonNull ImageView ivKey, @NonNull ImageView ivSos,
            @NonNull LinearLayout linearBack, @NonNull RecyclerView recyclerViewContacts,
            @NonNull RelativeLayout relativeKeypad, @NonNull RelativeLayout relativeSos,
            @NonNull LetterSideBar sideBar, @NonNull StatusbarLayoutBinding statusBar,
            @NonNull TextView tvEmergencyName) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.frameSearch = frameSearch;
        this.ivKey = ivKey;
        this.ivSos = ivSos;
        this.linearBack = linearBack;
        this.recyclerViewContacts = recyclerViewContacts;
        this.relativeKeypad = relativeKeypad;
        this.relativeSos = relativeSos;
        this.sideBar = sideBar;
        this.statusBar = statusBar;
        this.tvEmergencyName = tvEmergencyName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root here; the single add below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout whose subtree holds every ID below. Otherwise bind throws
     * NullPointerException for an absent ID or ClassCastException at the final cast.
     */
    @NonNull
    public static DialogContactsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so after a break it names the one that failed. For
        // example, with recyclerView_contacts absent, the first five lookups succeed, the sixth
        // breaks with id equal to R.id.recyclerView_contacts, and relative_keypad onward is
        // skipped.
        missingId: {
            id = R.id.edit_search;
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.frame_search;
            FrameLayout frameSearch = rootView.findViewById(id);
            if (frameSearch == null) {
                break missingId;
            }

            id = R.id.iv_key;
            ImageView ivKey = rootView.findViewById(id);
            if (ivKey == null) {
                break missingId;
            }

            id = R.id.iv_sos;
            ImageView ivSos = rootView.findViewById(id);
            if (ivSos == null) {
                break missingId;
            }

            id = R.id.linear_back;
            LinearLayout linearBack = rootView.findViewById(id);
            if (linearBack == null) {
                break missingId;
            }

            id = R.id.recyclerView_contacts;
            RecyclerView recyclerViewContacts = rootView.findViewById(id);
            if (recyclerViewContacts == null) {
                break missingId;
            }

            id = R.id.relative_keypad;
            RelativeLayout relativeKeypad = rootView.findViewById(id);
            if (relativeKeypad == null) {
                break missingId;
            }

            id = R.id.relative_sos;
            RelativeLayout relativeSos = rootView.findViewById(id);
            if (relativeSos == null) {
                break missingId;
            }

            id = R.id.side_bar;
            LetterSideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // Found as a plain View because only StatusbarLayoutBinding.bind needs it; a null
            // result breaks out before that call.
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            // Created before tv_emergency_name is checked, so if tv_emergency_name is absent, this
            // nested binding is discarded when the exception is thrown.
            StatusbarLayoutBinding binding_statusBar = StatusbarLayoutBinding.bind(statusBar);

            id = R.id.tv_emergency_name;
            TextView tvEmergencyName = rootView.findViewById(id);
            if (tvEmergencyName == null) {
                break missingId;
            }

            // The argument order must follow the constructor, which takes binding_statusBar, not
            // the raw status_bar view, in the statusBar slot.
            return new DialogContactsBinding((RelativeLayout) rootView, editSearch, frameSearch,
                    ivKey, ivSos, linearBack, recyclerViewContacts, relativeKeypad, relativeSos,
                    sideBar, binding_statusBar, tvEmergencyName);
        }
        // Gives a name such as com.fenravio.indoor:id/side_bar in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first absent ID; further absent views surface one at a time, each once
        // the one before it is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
