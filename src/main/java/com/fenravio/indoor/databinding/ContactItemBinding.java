/*
 * Maps the contact_item layout, a LinearLayout root holding two ImageViews, two nested
 * LinearLayouts and two TextViews, onto final fields. The inflate overloads create the tree and
 * delegate to bind, which checks the six IDs one at a time. The first ID that findViewById cannot
 * resolve stops the lookup and is named in a NullPointerException.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 联系人item
 */
public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout linearFunc;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvLetter;

  /**
   * Every parameter is non-null when this runs, since bind is its only caller in the class and
   * checks each lookup first.
   */
  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContactIcon,
      @NonNull ImageView ivMore, @NonNull LinearLayout linearCall,
      @NonNull LinearLayout linearFunc, @NonNull TextView tvContactName,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.ivContactIcon = ivContactIcon;
    this.ivMore = ivMore;
    this.linearCall = linearCall;
    this.linearFunc = linearFunc;
    this.tvContactName = tvContactName;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, narrowing ViewBinding's View, so callers get the root's
    // real type without a cast.
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root LinearLayout; the actual
    // attachment follows under the flag.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_contact_icon, iv_more, linear_call, linear_func,
    // tv_contact_name, tv_letter. A layout lacking only tv_letter passes five checks, and the
    // message names tv_letter.
    missingId: {
      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = (ImageView) rootView.findViewById(id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linear_call;
      LinearLayout linearCall = (LinearLayout) rootView.findViewById(id);
      if (linearCall == null) {
        break missingId;
      }

      id = R.id.linear_func;
      LinearLayout linearFunc = (LinearLayout) rootView.findViewById(id);
      if (linearFunc == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = (TextView) rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = (TextView) rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root cast assumes the bound view is a LinearLayout; any other root class throws
      // ClassCastException.
      return new ContactItemBinding((LinearLayout) rootView, ivContactIcon, ivMore, linearCall,
          linearFunc, tvContactName, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
