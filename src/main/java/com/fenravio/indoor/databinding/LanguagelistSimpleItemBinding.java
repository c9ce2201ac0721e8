/*
 * Wraps the languagelist_simple_item layout: a RelativeLayout root holding one TextView, textTv.
 * The inflate overloads produce the view tree and pass its root to bind. bind finds textTv by id
 * and returns it alongside the root, or throws a NullPointerException naming text_tv when it is
 * missing.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class LanguagelistSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTv;

  private LanguagelistSimpleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagelistSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagelistSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies layout params. The explicit addView
    // below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.languagelist_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagelistSimpleItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // With a single lookup, the error message can only ever name text_tv.
    missingId: {
      id = R.id.text_tv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new LanguagelistSimpleItemBinding((RelativeLayout) rootView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
