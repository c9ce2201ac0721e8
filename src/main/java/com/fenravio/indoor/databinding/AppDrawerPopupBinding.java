/*
 * Binds the app_drawer_popup layout, rooted in a LinearLayout, to its two required children, a
 * LinearLayout and a RecyclerView. inflate inflates without attaching and hands the root to bind,
 * which throws an exception naming the first missing ID.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class AppDrawerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RecyclerView recRelay;

  private AppDrawerPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBack,
      @NonNull RecyclerView recRelay) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.recRelay = recRelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent, which bind needs
    // for its lookups and the LinearLayout cast.
    View root = inflater.inflate(R.layout.app_drawer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDrawerPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.rec_relay;
      RecyclerView recRelay = (RecyclerView) rootView.findViewById(id);
      if (recRelay == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded. Because linear_back is looked up first, it is the
      // ID reported when both views are missing.
      return new AppDrawerPopupBinding((LinearLayout) rootView, linearBack, recRelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
