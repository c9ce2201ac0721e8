/*
 * Binds the dialog_valid_qr_detail layout: a QR image, a back row, a RecyclerView and six text
 * views, among them create time, dead time, name, status, used and one with the id qr_terminate.
 * inflate produces the view tree and passes its root to bind. bind checks all nine children by id
 * in a fixed order and throws naming the first absent one. Only when all are found does it build
 * the binding, so none of the public fields is ever null.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogValidQrDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root handed out by getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final TextView qrTerminate;

  @NonNull
  public final RecyclerView recyclerViewQrUsage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadTime;

  @NonNull
  public final TextView tvQrName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUsed;

  private DialogValidQrDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout linearBack, @NonNull TextView qrTerminate,
      @NonNull RecyclerView recyclerViewQrUsage, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeadTime, @NonNull TextView tvQrName, @NonNull TextView tvStatus,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.linearBack = linearBack;
    this.qrTerminate = qrTerminate;
    this.recyclerViewQrUsage = recyclerViewQrUsage;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadTime = tvDeadTime;
    this.tvQrName = tvQrName;
    this.tvStatus = tvStatus;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidQrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_valid_qr_detail, parent, false);
    if (attachToParent) {
      // Manual attachment, reached only when attachToParent is true; a null parent would fail on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidQrDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups search the root and its descendants; the first null result breaks out with id
    // identifying that view.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.qr_terminate;
      TextView qrTerminate = rootView.findViewById(id);
      if (qrTerminate == null) {
        break missingId;
      }

      id = R.id.recyclerView_qr_usage;
      RecyclerView recyclerViewQrUsage = rootView.findViewById(id);
      if (recyclerViewQrUsage == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dead_time;
      TextView tvDeadTime = rootView.findViewById(id);
      if (tvDeadTime == null) {
        break missingId;
      }

      id = R.id.tv_qr_name;
      TextView tvQrName = rootView.findViewById(id);
      if (tvQrName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      // Nine children pass in constructor order; several are TextViews, so the order alone decides
      // which field gets which view.
      return new DialogValidQrDetailBinding((LinearLayout) rootView, ivQr, linearBack, qrTerminate,
          recyclerViewQrUsage, tvCreateTime, tvDeadTime, tvQrName, tvStatus, tvUsed);
    }
    // Reached only by a break; the id's resource name goes into the NullPointerException message
    // so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
