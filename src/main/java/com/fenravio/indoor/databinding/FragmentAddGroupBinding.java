/*
 * Binds the fragment_add_group layout: under a LinearLayout root it finds two TextViews, an
 * EditText, a LinearLayout, a RecyclerView and a RelativeLayout. bind is the only route to an
 * instance and checks all six children. inflate builds the tree, optionally adds it to a parent,
 * then delegates to bind.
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

public final class FragmentAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final RelativeLayout relativeAddMember;

  @NonNull
  public final TextView tvSave;

  private FragmentAddGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView callTime,
      @NonNull EditText groupName, @NonNull LinearLayout linearBack,
      @NonNull RecyclerView recyclerViewMember, @NonNull RelativeLayout relativeAddMember,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.callTime = callTime;
    this.groupName = groupName;
    this.linearBack = linearBack;
    this.recyclerViewMember = recyclerViewMember;
    this.relativeAddMember = relativeAddMember;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent keeps the parent's layout params on the
    // root. This lets the caller place it later, for example as a dialog or fragment view.
    View root = inflater.inflate(R.layout.fragment_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String local below share the name missingId without conflict, because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.call_time;
      TextView callTime = (TextView) rootView.findViewById(id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.group_name;
      EditText groupName = (EditText) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      // The id recyclerView_member keeps its inner capital and becomes recyclerViewMember.
      id = R.id.recyclerView_member;
      RecyclerView recyclerViewMember = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      id = R.id.relative_add_member;
      RelativeLayout relativeAddMember = (RelativeLayout) rootView.findViewById(id);
      if (relativeAddMember == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only place an instance is made, and it runs
      // only after all six lookups succeed.
      return new FragmentAddGroupBinding((LinearLayout) rootView, callTime, groupName, linearBack,
          recyclerViewMember, relativeAddMember, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
