/*
 * Inflates the dialog_verify_front_desk layout, or wraps a view that is already inflated, and
 * keeps typed references to two TextViews and two EditTexts. Both inflate overloads end in bind.
 * bind looks up each required id under the root, then either builds an instance or throws, naming
 * the first id it could not find.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogVerifyFrontDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtIp;

  @NonNull
  public final EditText edtPin;

  private DialogVerifyFrontDeskBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtIp, @NonNull EditText edtPin) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtIp = edtIp;
    this.edtPin = edtPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyFrontDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyFrontDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching happens separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_verify_front_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyFrontDeskBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first id not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_ip;
      EditText edtIp = (EditText) rootView.findViewById(id);
      if (edtIp == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      EditText edtPin = (EditText) rootView.findViewById(id);
      if (edtPin == null) {
        break missingId;
      }

      return new DialogVerifyFrontDeskBinding((LinearLayout) rootView, cancel, confirm, edtIp,
          edtPin);
    }
    // For example, if the cancel view is absent, the message ends with a full resource name of the
    // form package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
