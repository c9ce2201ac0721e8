/*
 * Wraps the call_option_simple_item layout, a RelativeLayout root with one required TextView,
 * produced either by inflate or by bind on an already-inflated view.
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

public final class CallOptionSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTv;

  private CallOptionSimpleItemBinding(@NonNull RelativeLayout rootView,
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
  public static CallOptionSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOptionSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_option_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallOptionSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    // If text_tv is absent, break leaves the block with id still holding its value, and the code
    // after the block reports it. A successful lookup returns from inside the block, so the throw
    // is reached only on a miss.
    missingId: {
      id = R.id.text_tv;
      TextView textTv = (TextView) rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      return new CallOptionSimpleItemBinding((RelativeLayout) rootView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
