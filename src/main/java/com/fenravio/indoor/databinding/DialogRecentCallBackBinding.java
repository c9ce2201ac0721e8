/*
 * Binds the dialog_recent_call_back layout to typed fields: a close icon, an icon, a call-back row
 * and three text views. inflate builds the tree and passes its root to bind. bind looks up each
 * required child by id, throws if any is absent, and otherwise hands all six to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogRecentCallBackBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearCallBack;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvTitle;

  private DialogRecentCallBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearCallBack,
      @NonNull TextView tvCallNumber, @NonNull TextView tvCallTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.linearCallBack = linearCallBack;
    this.tvCallNumber = tvCallNumber;
    this.tvCallTime = tvCallTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_recent_call_back, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would make this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentCallBackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any lookup that returns null leaves the block with id naming that view; falling through to
    // the return means all six were present.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linear_call_back;
      LinearLayout linearCallBack = rootView.findViewById(id);
      if (linearCallBack == null) {
        break missingId;
      }

      id = R.id.tv_call_number;
      TextView tvCallNumber = rootView.findViewById(id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecentCallBackBinding((LinearLayout) rootView, ivClose, ivIcon,
          linearCallBack, tvCallNumber, tvCallTime, tvTitle);
    }
    // Resolves the id to its resource name so the message reads as a name rather than a number;
    // only the first missing view in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
