/*
 * Wraps an inflated dialog layout holding two TextViews under a LinearLayout root, so callers
 * reach those views through typed fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the result to bind, which resolves each child by id and builds the
 * instance. bind can also be called directly on a view inflated elsewhere.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogAddContactTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvAddNewContact;

  private DialogAddContactTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddGroup, @NonNull TextView tvAddNewContact) {
    this.rootView = rootView;
    this.tvAddGroup = tvAddGroup;
    this.tvAddNewContact = tvAddNewContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContactTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContactTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is left
    // to the check below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_contact_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddContactTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_add_group;
      TextView tvAddGroup = rootView.findViewById(id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tv_add_new_contact;
      TextView tvAddNewContact = rootView.findViewById(id);
      if (tvAddNewContact == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when both
      // children were found.
      return new DialogAddContactTypeBinding((LinearLayout) rootView, tvAddGroup, tvAddNewContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
