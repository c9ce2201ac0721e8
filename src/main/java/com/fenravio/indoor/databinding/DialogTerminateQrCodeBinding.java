/*
 * Exposes the four text views of the dialog_terminate_qr_code layout, including one with the id
 * tv1, through a binding whose root is a RelativeLayout. inflate produces the view tree and defers
 * to bind. bind resolves each text view by id, throws on the first that is absent, and otherwise
 * returns a fully populated binding.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogTerminateQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTerminate;

  @NonNull
  public final TextView tvTitle;

  private DialogTerminateQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvCancel, @NonNull TextView tvTerminate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvTerminate = tvTerminate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTerminateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; the caller is responsible for adding getRoot() to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTerminateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind's input the layout root, since inflating with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_terminate_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTerminateQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All four lookups share id, so the error path after the block knows which one failed.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_terminate;
      TextView tvTerminate = rootView.findViewById(id);
      if (tvTerminate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four TextViews of the same type go in constructor order; this order alone decides which
      // field each view lands in.
      return new DialogTerminateQrCodeBinding((RelativeLayout) rootView, tv1, tvCancel,
          tvTerminate, tvTitle);
    }
    // Uses the resource name of the failing id so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
