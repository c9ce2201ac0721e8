/*
 * Holds typed references to the item_call_recyc layout: a RelativeLayout root with two TextViews
 * and an ImageView. Both inflate overloads funnel into bind. bind finds data_tv, iv_call_status
 * and tv_contact_name in that order and creates an instance only when all three exist. The first
 * missing one is named in the NullPointerException it throws.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemCallRecycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final ImageView ivCallStatus;

  @NonNull
  public final TextView tvContactName;

  private ItemCallRecycBinding(@NonNull RelativeLayout rootView, @NonNull TextView dataTv,
      @NonNull ImageView ivCallStatus, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.dataTv = dataTv;
    this.ivCallStatus = ivCallStatus;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout parameters from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so inflate returns the item root; the parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_call_recyc, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecycBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.iv_call_status;
      ImageView ivCallStatus = rootView.findViewById(id);
      if (ivCallStatus == null) {
        break missingId;
      }

      // The same id is also used by another item layout; because lookups are scoped to rootView,
      // this finds only this item's view.
      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root of another type than RelativeLayout throws
      // ClassCastException.
      return new ItemCallRecycBinding((RelativeLayout) rootView, dataTv, ivCallStatus,
          tvContactName);
    }
    // The resource name identifies the missing view in the exception text instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
