/*
 * Wraps the item_home_recent_call layout, whose LinearLayout root holds two TextViews, dataTv and
 * tvContactName. Both inflate overloads end in bind, and bind can also be called directly on a
 * root inflated elsewhere. bind looks up each child by id and throws if any is absent, so a
 * returned object always holds non-null views.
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

public final class ItemHomeRecentCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView tvContactName;

  private ItemHomeRecentCallBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTv,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.dataTv = dataTv;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only supplies layout params. Attaching happens
    // on the next lines, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recent_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentCallBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in field order. A null result jumps past the return to the throw below, so only
    // the first absent id is reported.
    missingId: {
      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      return new ItemHomeRecentCallBinding((LinearLayout) rootView, dataTv, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
