package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * Binding for R.layout.statusbar_layout, the status bar included by the full-screen dialogs: a
 * RelativeLayout root with the clock text and the network icon.
 */
public final class StatusbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final TextView tvTime;

  private StatusbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNetwork,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivNetwork = ivNetwork;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statusbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_network;
      ImageView ivNetwork = rootView.findViewById(id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root of the included layout must be a RelativeLayout, else this cast throws.
      return new StatusbarLayoutBinding((RelativeLayout) rootView, ivNetwork, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
