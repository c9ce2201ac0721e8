/*
 * Holds typed references to the item_exist_qr layout: a RelativeLayout root with an ImageView, a
 * LinearLayout, a ProgressBar and three TextViews. Creating the views with inflate, or wrapping an
 * existing root, both go through bind. bind checks the six children in a fixed order and passes
 * them to the private constructor only when none is null. The public fields are final, so an
 * instance always refers to the same views.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemExistQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final ProgressBar progressUsed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsedAvailable;

  /**
   * Private, so bind is the only source of instances and every argument has already passed its
   * null check.
   */
  private ItemExistQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout linearTime, @NonNull ProgressBar progressUsed,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUsedAvailable) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.linearTime = linearTime;
    this.progressUsed = progressUsed;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUsedAvailable = tvUsedAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the returned view is the item root; the parent only provides its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_exist_qr, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistQrBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Order is iv_qr, linear_time, progress_used, tv_name, tv_time, tv_used_available. If
    // progress_used is missing, two lookups succeed, id holds R.id.progress_used, and the last
    // three are skipped.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.linear_time;
      LinearLayout linearTime = rootView.findViewById(id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.progress_used;
      // Typed as ProgressBar; a view of another class under this id throws ClassCastException on
      // assignment instead of being reported as missing.
      ProgressBar progressUsed = rootView.findViewById(id);
      if (progressUsed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_used_available;
      TextView tvUsedAvailable = rootView.findViewById(id);
      if (tvUsedAvailable == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root must be a RelativeLayout or the cast
      // fails.
      return new ItemExistQrBinding((RelativeLayout) rootView, ivQr, linearTime, progressUsed,
          tvName, tvTime, tvUsedAvailable);
    }
    // Converts the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
