/*
 * Wraps the item_qr_usage layout: a LinearLayout root with two TextViews, tvName and tvUsageTime.
 * The inflate overloads create the view tree and pass it to bind. bind confirms that both children
 * exist and returns them together with the root, or throws a NullPointerException that names the
 * missing id.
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

public final class ItemQrUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsageTime;

  private ItemQrUsageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvUsageTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUsageTime = tvUsageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only provides layout params.
    // The optional addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_qr_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrUsageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // tv_name is checked before tv_usage_time. When both are absent, the error names tv_name,
    // because the block is left at the first null.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = rootView.findViewById(id);
      if (tvUsageTime == null) {
        break missingId;
      }

      return new ItemQrUsageBinding((LinearLayout) rootView, tvName, tvUsageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
