/*
 * Gives typed access to the views of layout fragment_modify_group under its LinearLayout root. The
 * children are three TextViews, an EditText, two LinearLayouts, a RecyclerView and a
 * RelativeLayout. Both inflate methods pass the inflated root to bind, which resolves the eight
 * IDs in a fixed order. bind either builds the binding or throws naming the first ID it could not
 * find. Callers then use the public final fields, and getRoot returns the top view.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 编辑群组界面绑定文件
 * */
public final class FragmentModifyGroupBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView callTime;

    @NonNull
    public final EditText groupName;

    @NonNull
    public final LinearLayout linDelete;

    @NonNull
    public final LinearLayout linearBack;

    /**
     * Only the list view is bound. Nothing here sets an adapter or layout manager, and a
     * RecyclerView shows no items until the caller supplies both.
     */
    @NonNull
    public final RecyclerView recyclerViewMember;

    /**
     * Holds only the container; its children are not bound and must be looked up from it when
     * needed.
     */
    @NonNull
    public final RelativeLayout relativeAddMember;

    @NonNull
    public final TextView tvOriginalName;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so only bind creates instances, once every lookup has succeeded. linDelete and
     * linearBack are both LinearLayout, so swapping them in the call would still compile but bind
     * each field to the wrong view.
     */
    private FragmentModifyGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView callTime,
                                       @NonNull EditText groupName, @NonNull LinearLayout linDelete,
                                       @NonNull LinearLayout linearBack, @NonNull RecyclerView recyclerViewMember,
                                       @NonNull RelativeLayout relativeAddMember, @NonNull TextView tvOriginalName,
                                       @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.callTime = callTime;
        this.groupName = groupName;
        this.linDelete = linDelete;
        this.linearBack = linearBack;
        this.recyclerViewMember = recyclerViewMember;
        this.relativeAddMember = relativeAddMember;
        this.tvOriginalName = tvOriginalName;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not applied, and
        // the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind receives the inflated root; inflating with attach
        // set to true would return the parent. If attachToParent is true, parent must be non-null,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_modify_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyGroupBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return, and id keeps the ID that failed so
        // the message can name it.
        missingId: {
            id = R.id.call_time;
            TextView callTime = rootView.findViewById(id);
            if (callTime == null) {
                break missingId;
            }

            id = R.id.group_name;
            EditText groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            // The same ID constants lin_delete and linear_back are also looked up for
            // fragment_modify_contact. This causes no clash because each search covers only the
            // subtree under rootView.
            id = R.id.lin_delete;
            LinearLayout linDelete = rootView.findViewById(id);
            if (linDelete == null) {
                break missingId;
            }

            id = R.id.linear_back;
            LinearLayout linearBack = rootView.findViewById(id);
            if (linearBack == null) {
                break missingId;
            }

            id = R.id.recyclerView_member;
            RecyclerView recyclerViewMember = rootView.findViewById(id);
            if (recyclerViewMember == null) {
                break missingId;
            }

            id = R.id.relative_add_member;
            RelativeLayout relativeAddMember = rootView.findViewById(id);
            if (relativeAddMember == null) {
                break missingId;
            }

            id = R.id.tv_original_name;
            TextView tvOriginalName = rootView.findViewById(id);
            if (tvOriginalName == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast is unchecked, so the layout's top view must be a LinearLayout or this
            // throws ClassCastException.
            return new FragmentModifyGroupBinding((LinearLayout) rootView, callTime, groupName,
                    linDelete, linearBack, recyclerViewMember, relativeAddMember, tvOriginalName,
                    tvSave);
        }
        // Message example: "Missing required view with ID: com.fenravio.indoor:id/tv_save".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
