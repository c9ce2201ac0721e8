/*
 * Binds the attaserved_simple_item layout: inflate builds the tree, and bind finds its single
 * required TextView by ID and wraps it with the root RelativeLayout, throwing when that view is
 * absent.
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

public final class AttaservedSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTv;

  private AttaservedSimpleItemBinding(@NonNull RelativeLayout rootView,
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
  public static AttaservedSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttaservedSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the view is added to it by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.attaserved_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttaservedSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_tv;
      TextView textTv = (TextView) rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException here.
      return new AttaservedSimpleItemBinding((RelativeLayout) rootView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
