/*
 * Holds the door_drawer_popup view tree: a LinearLayout root with a LinearLayout and a
 * RecyclerView beneath it. inflate builds the tree and hands it to bind, which resolves both
 * children by id and fails with a NullPointerException naming the first id it cannot find.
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

public final class DoorDrawerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RecyclerView recApp;

  private DoorDrawerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull RecyclerView recApp) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.recApp = recApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.door_drawer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorDrawerPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout holds more than one view with this id, findViewById returns the first match
      // in its search, and only that view is bound.
      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.rec_app;
      RecyclerView recApp = (RecyclerView) rootView.findViewById(id);
      if (recApp == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so both public fields are non-null from
      // construction on.
      return new DoorDrawerPopupBinding((LinearLayout) rootView, linearBack, recApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
