/*
 * Holds typed references to the views of the dialog_invalid_qr_detail layout, so callers need no
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up seven child views by id and stops at the first one that is absent, reporting
 * its resource name. It then casts the root to LinearLayout. Every field is set once in the
 * private constructor, and getRoot returns the inflated root.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogInvalidQrDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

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

  private DialogInvalidQrDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull RecyclerView recyclerViewQrUsage,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDeadTime, @NonNull TextView tvQrName,
      @NonNull TextView tvStatus, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.linearBack = linearBack;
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
  public static DialogInvalidQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidQrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so attachment happens in one place below, while a non-null
    // parent still supplies LayoutParams; when attachToParent is true, parent must be non-null or
    // addView is called on null.
    View root = inflater.inflate(R.layout.dialog_invalid_qr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidQrDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id always holds
    // the last id tried, so the message names the first absent view, e.g. linear_back is reported
    // rather than recyclerView_qr_usage when both are missing.
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogInvalidQrDetailBinding((LinearLayout) rootView, linearBack,
          recyclerViewQrUsage, tvCreateTime, tvDeadTime, tvQrName, tvStatus, tvUsed);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
