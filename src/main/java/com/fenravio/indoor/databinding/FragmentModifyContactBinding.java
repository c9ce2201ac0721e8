/*
 * Gives typed access to fifteen child views of layout fragment_modify_contact under its
 * LinearLayout root. The children are five EditTexts, four LinearLayouts, five TextViews and one
 * FrameLayout. Both inflate methods end in bind, which can also wrap an existing view tree. bind
 * checks each ID in a fixed order and returns a binding only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first missing view. After that, callers work with the
 * public final fields, and getRoot returns the top view to place on screen.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 编辑联系人界面绑定文件
 * */
public final class FragmentModifyContactBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so its contents can be read or changed without a cast. The same holds for
     * ipAddress, serialNumber, sipName1 and sipName2.
     */
    @NonNull
    public final EditText contactName;

    @NonNull
    public final FrameLayout frCallMethod;

    @NonNull
    public final EditText ipAddress;

    /**
     * linBlock, linDelete, linEmergency and linearBack hold only the containers. Views inside them
     * are not bound and have to be found from the container if a caller needs them.
     */
    @NonNull
    public final LinearLayout linBlock;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linEmergency;

    @NonNull
    public final LinearLayout linearBack;

    @NonNull
    public final EditText serialNumber;

    @NonNull
    public final EditText sipName1;

    @NonNull
    public final EditText sipName2;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvCallMethod;

    @NonNull
    public final TextView tvEmergency;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after all fifteen lookups succeed. Neighbouring
     * parameters share types (sipName1 and sipName2 are both EditText, the last five are all
     * TextView). Swapped arguments would still compile and put a view in the wrong field, so the
     * call in bind must keep this order.
     */
    private FragmentModifyContactBinding(@NonNull LinearLayout rootView,
                                         @NonNull EditText contactName,
                                         @NonNull FrameLayout frCallMethod,
                                         @NonNull EditText ipAddress,
                                         @NonNull LinearLayout linBlock,
                                         @NonNull LinearLayout linDelete,
                                         @NonNull LinearLayout linEmergency,
                                         @NonNull LinearLayout linearBack,
                                         @NonNull EditText serialNumber,
                                         @NonNull EditText sipName1,
                                         @NonNull EditText sipName2,
                                         @NonNull TextView tvBlock,
                                         @NonNull TextView tvCallMethod,
                                         @NonNull TextView tvEmergency,
                                         @NonNull TextView tvSave,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.frCallMethod = frCallMethod;
        this.ipAddress = ipAddress;
        this.linBlock = linBlock;
        this.linDelete = linDelete;
        this.linEmergency = linEmergency;
        this.linearBack = linearBack;
        this.serialNumber = serialNumber;
        this.sipName1 = sipName1;
        this.sipName2 = sipName2;
        this.tvBlock = tvBlock;
        this.tvCallMethod = tvCallMethod;
        this.tvEmergency = tvEmergency;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching: layout_ attributes on the root are not applied, and the
        // caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyContactBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attaching is done by hand below so that bind receives the inflated root and not the
        // parent. When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_modify_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyContactBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this labeled block with id set to the ID that was not
        // found, and that value feeds the message below.
        missingId: {
            // Lookups run in this order and stop at the first miss. If both ip_address and tv_save
            // were absent, only ip_address would be reported.
            id = R.id.contact_name;
            EditText contactName = rootView.findViewById(id);
            if (contactName == null) {
                break missingId;
            }

            id = R.id.fr_call_method;
            FrameLayout frCallMethod = rootView.findViewById(id);
            if (frCallMethod == null) {
                break missingId;
            }

            id = R.id.ip_address;
            EditText ipAddress = rootView.findViewById(id);
            if (ipAddress == null) {
                break missingId;
            }

            id = R.id.lin_block;
            LinearLayout linBlock = rootView.findViewById(id);
            if (linBlock == null) {
                break missingId;
            }

            id = R.id.lin_delete;
            LinearLayout linDelete = rootView.findViewById(id);
            if (linDelete == null) {
                break missingId;
            }

            id = R.id.lin_emergency;
            LinearLayout linEmergency = rootView.findViewById(id);
            if (linEmergency == null) {
                break missingId;
            }

            id = R.id.linear_back;
            LinearLayout linearBack = rootView.findViewById(id);
            if (linearBack == null) {
                break missingId;
            }

            // The lookup searches only the subtree under rootView. A view with the same ID name in
            // another layout, such as the TextView bound as serialNumber in fragment_general,
            // cannot be picked up here.
            id = R.id.serial_number;
            EditText serialNumber = rootView.findViewById(id);
            if (serialNumber == null) {
                break missingId;
            }

            id = R.id.sip_name_1;
            // The generic findViewById result is cast by this assignment. A view with this ID that
            // is not an EditText throws ClassCastException rather than counting as missing.
            EditText sipName1 = rootView.findViewById(id);
            if (sipName1 == null) {
                break missingId;
            }

            id = R.id.sip_name_2;
            EditText sipName2 = rootView.findViewById(id);
            if (sipName2 == null) {
                break missingId;
            }

            id = R.id.tv_block;
            TextView tvBlock = rootView.findViewById(id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_call_method;
            TextView tvCallMethod = rootView.findViewById(id);
            if (tvCallMethod == null) {
                break missingId;
            }

            id = R.id.tv_emergency;
            TextView tvEmergency = rootView.findViewById(id);
            if (tvEmergency == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The unchecked cast needs the layout's top view to be a LinearLayout, or this throws
            // ClassCastException.
            return new FragmentModifyContactBinding((LinearLayout) rootView, contactName,
                    frCallMethod, ipAddress, linBlock, linDelete, linEmergency, linearBack,
                    serialNumber, sipName1, sipName2, tvBlock, tvCallMethod, tvEmergency, tvSave,
                    tvTitle);
        }
        // getResourceName returns "package:type/entry", for example
        // "com.fenravio.indoor:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
