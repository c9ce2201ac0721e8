/*
 * Provides typed access to the fragment_applications layout, whose RelativeLayout root holds an
 * EditText, a FrameLayout, an ImageView and a RecyclerView. Each inflate overload produces the
 * tree and then calls bind. bind locates the four children by id, in order, and throws a
 * NullPointerException naming the first id it cannot locate.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentApplicationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView recyclerViewApps;

  private FragmentApplicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull FrameLayout frameSearch,
      @NonNull ImageView ivLoading, @NonNull RecyclerView recyclerViewApps) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.frameSearch = frameSearch;
    this.ivLoading = ivLoading;
    this.recyclerViewApps = recyclerViewApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with a new root, so calling inflate twice gives two separate
    // instances with separate views.
    View root = inflater.inflate(R.layout.fragment_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The stored id is updated before each search, so if edit_search is absent the exception
      // refers to it and not to a later id.
      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.frame_search;
      FrameLayout frameSearch = (FrameLayout) rootView.findViewById(id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // A RecyclerView is required here. A ListView or other view type under recyclerView_apps
      // fails the cast with ClassCastException.
      id = R.id.recyclerView_apps;
      RecyclerView recyclerViewApps = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match the field type, and getRoot returns that same
      // object.
      return new FragmentApplicationsBinding((RelativeLayout) rootView, editSearch, frameSearch,
          ivLoading, recyclerViewApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
