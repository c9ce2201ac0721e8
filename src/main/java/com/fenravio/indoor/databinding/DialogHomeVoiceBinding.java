/*
 * Holds typed references into the dialog_home_voice layout: a LinearLayout root with two images, a
 * linear_play container and three text views. inflate creates the tree and passes it to bind. bind
 * resolves six ids in order and constructs the binding only when every one is found, so no field
 * of a returned binding is null. getRoot returns the same view that was passed to bind, cast to
 * LinearLayout.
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

public final class DialogHomeVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearPlay;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearPlay, @NonNull TextView tvCallNumber,
      @NonNull TextView tvCallTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.linearPlay = linearPlay;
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
  public static DialogHomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller places getRoot into a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, because the inflater returns the
    // parent when it attaches. addView then attaches the root when asked, and in that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    // The checks run in the order ivClose, ivIcon, linearPlay, tvCallNumber, tvCallTime, tvTitle,
    // and the first null result ends the block.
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

      id = R.id.linear_play;
      LinearLayout linearPlay = rootView.findViewById(id);
      if (linearPlay == null) {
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

      return new DialogHomeVoiceBinding((LinearLayout) rootView, ivClose, ivIcon, linearPlay,
          tvCallNumber, tvCallTime, tvTitle);
    }
    // Resources.getResourceName returns the package:type/entry form, so the message shows the full
    // id name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
