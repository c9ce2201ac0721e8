/*
 * Holds typed references to the item_expired_qr layout: a LinearLayout root with five TextViews.
 * inflate creates that layout and forwards its root to bind. bind looks up create_time, dead_time,
 * qr_name, tv_available and tv_used in that order. It builds the instance only if all five exist,
 * and otherwise throws a NullPointerException naming the first one missing.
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

public final class ItemExpiredQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deadTime;

  @NonNull
  public final TextView qrName;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvUsed;

  private ItemExpiredQrBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView deadTime, @NonNull TextView qrName, @NonNull TextView tvAvailable,
      @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.deadTime = deadTime;
    this.qrName = qrName;
    this.tvAvailable = tvAvailable;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiredQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the item root is returned; a non-null parent only supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_expired_qr, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiredQrBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // If qr_name is absent, create_time and dead_time are found, id becomes R.id.qr_name, and the
    // remaining two lookups never run.
    missingId: {
      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.dead_time;
      TextView deadTime = rootView.findViewById(id);
      if (deadTime == null) {
        break missingId;
      }

      id = R.id.qr_name;
      TextView qrName = rootView.findViewById(id);
      if (qrName == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemExpiredQrBinding((LinearLayout) rootView, createTime, deadTime, qrName,
          tvAvailable, tvUsed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException whose message is the fixed prefix plus
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
