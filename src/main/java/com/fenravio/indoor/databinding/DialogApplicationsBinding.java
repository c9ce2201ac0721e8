/*
 * Gives typed access to a dialog layout under a RelativeLayout root holding an EditText, a
 * FrameLayout, an ImageView, a LinearLayout and a RecyclerView. The inflate overloads inflate that
 * layout and hand it to bind. bind finds the five children by id and returns a binding only if all
 * are present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogApplicationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Kept as a plain RecyclerView. The binding sets no adapter or layout manager, so callers must
   * attach those before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerViewApps;

  private DialogApplicationsBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull FrameLayout frameSearch, @NonNull ImageView ivLoading,
      @NonNull LinearLayout linearBack, @NonNull RecyclerView recyclerViewApps) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.frameSearch = frameSearch;
    this.ivLoading = ivLoading;
    this.linearBack = linearBack;
    this.recyclerViewApps = recyclerViewApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is done separately below and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.frame_search;
      FrameLayout frameSearch = rootView.findViewById(id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.recyclerView_apps;
      RecyclerView recyclerViewApps = rootView.findViewById(id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and any other root type throws ClassCastException
      // after all five children were found.
      return new DialogApplicationsBinding((RelativeLayout) rootView, editSearch, frameSearch,
          ivLoading, linearBack, recyclerViewApps);
    }
    // id still holds the child that broke out of the block, for example iv_loading if the first
    // two lookups succeeded and the third returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
