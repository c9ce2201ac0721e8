/*
 * Holds typed references to the views of the app_message_dialog layout under its RelativeLayout
 * root. The inflate methods build the view tree and hand it to bind, which looks up each required
 * child by ID; the resulting object exposes those children as final fields.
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

public final class AppMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dismiTv;

  @NonNull
  public final RelativeLayout messageRv;

  @NonNull
  public final TextView messageTv;

  private AppMessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dismiTv,
      @NonNull RelativeLayout messageRv, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.dismiTv = dismiTv;
    this.messageRv = messageRv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so after a break id names the first missing view in
    // lookup order. For example, a layout lacking message_rv passes the first check, stops at the
    // second, and the exception reports message_rv's resource name.
    missingId: {
      id = R.id.dismi_tv;
      TextView dismiTv = (TextView) rootView.findViewById(id);
      if (dismiTv == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RelativeLayout messageRv = (RelativeLayout) rootView.findViewById(id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      return new AppMessageDialogBinding((RelativeLayout) rootView, dismiTv, messageRv, messageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
