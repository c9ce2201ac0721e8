/*
 * Holds typed references to the item_app layout: a RelativeLayout root containing an ImageView, a
 * LinearLayout and a TextView. inflate creates the layout and passes its root to bind. bind
 * fetches the three children in order and builds the instance only when all are present; otherwise
 * it throws a NullPointerException naming the first one missing.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearUninstall;

  @NonNull
  public final TextView tvAppName;

  private ItemAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearUninstall, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linearUninstall = linearUninstall;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachment off makes the inflater build layout parameters for the root
    // while returning the root itself.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    // Asking for attachment without a parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // If iv_icon is found but linear_uninstall is not, id holds R.id.linear_uninstall at the
    // break, and tv_app_name is never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linear_uninstall;
      LinearLayout linearUninstall = rootView.findViewById(id);
      if (linearUninstall == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, which is the only root type this binding accepts.
      return new ItemAppBinding((RelativeLayout) rootView, ivIcon, linearUninstall, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
