/*
 * Resolves the fragment_call_recent layout, which has a LinearLayout root, into three
 * LinearLayouts, a RecyclerView and a TextView. inflate builds the tree and passes it to bind.
 * bind tests the five ids in turn and either constructs the holder or throws with the resource
 * name of the first id that is missing.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentCallRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Bound as LinearLayout, so the views with ids next_tv and prev_tv must be LinearLayouts,
   * whatever their names suggest.
   */
  @NonNull
  public final LinearLayout nextTv;

  @NonNull
  public final LinearLayout prevTv;

  @NonNull
  public final RecyclerView recyclerViewIv;

  @NonNull
  public final TextView userNumberTv;

  private FragmentCallRecentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout nextTv,
      @NonNull LinearLayout prevTv, @NonNull RecyclerView recyclerViewIv,
      @NonNull TextView userNumberTv) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.nextTv = nextTv;
    this.prevTv = prevTv;
    this.recyclerViewIv = recyclerViewIv;
    this.userNumberTv = userNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_recent, parent, false);
    // An attached root is added at the end of the parent's children, because addView is called
    // without an index.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.next_tv;
      LinearLayout nextTv = (LinearLayout) rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.prev_tv;
      LinearLayout prevTv = (LinearLayout) rootView.findViewById(id);
      if (prevTv == null) {
        break missingId;
      }

      id = R.id.recyclerView_iv;
      RecyclerView recyclerViewIv = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewIv == null) {
        break missingId;
      }

      // The id user_Number_tv keeps its capital N, which gives the field name userNumberTv.
      id = R.id.user_Number_tv;
      TextView userNumberTv = (TextView) rootView.findViewById(id);
      if (userNumberTv == null) {
        break missingId;
      }

      // All five children are found before the root is cast, so a LinearLayout root with every id
      // present is required for success.
      return new FragmentCallRecentBinding((LinearLayout) rootView, linearBack, nextTv, prevTv,
          recyclerViewIv, userNumberTv);
    }
    // The id left in place is the one whose lookup failed. If only user_Number_tv is missing, the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
