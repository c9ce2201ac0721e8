/*
 * Wraps the missed_fragment layout, whose ConstraintLayout root has no child views bound by id.
 * inflate creates the tree and optionally adds it to parent, then calls bind. bind only guards
 * against a null root and casts it.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class MissedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MissedFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. A true attachToParent adds the root below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.missed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissedFragmentBinding bind(@NonNull View rootView) {
    // No children are looked up, so this explicit check is the only one that rejects a bad
    // argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new MissedFragmentBinding((ConstraintLayout) rootView);
  }
}
