/*
 * Binds the dialog_media_play layout, whose only exposed view is its FrameLayout root. bind does
 * no child lookups; it checks for null and casts, so the root field and getRoot return the same
 * object.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogMediaPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private DialogMediaPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPlayBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding whose fields are null could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no lookup, the same FrameLayout fills both constructor arguments; a root of another
    // type throws ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new DialogMediaPlayBinding((FrameLayout) rootView, root);
  }
}
