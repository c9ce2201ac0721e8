/*
 * Wraps the item_home_screen_app layout: a RelativeLayout root with a TextView appName and an
 * ImageView ivIcon. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to parent, and then calls bind. bind checks that
 * both children exist before building the object.
 */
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

public final class ItemHomeScreenAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView ivIcon;

  private ItemHomeScreenAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.appName = appName;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false on purpose, so the root is added to parent only by the explicit
    // addView below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_screen_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenAppBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemHomeScreenAppBinding((RelativeLayout) rootView, appName, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
