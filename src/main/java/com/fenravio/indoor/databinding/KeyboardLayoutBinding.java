/*
 * Wraps the keyboard_layout view tree: a LinearLayout root holding twelve key views. Eleven of
 * them are MyTextView instances (tvKey1 to tvKey11), and tvKey12 is an ImageView. The inflate
 * overloads produce the tree and route it to bind. bind resolves every key by id and either
 * returns an object with all twelve references set or throws a NullPointerException naming the
 * first key it could not find.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.MyTextView;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvKey1;

  @NonNull
  public final MyTextView tvKey10;

  @NonNull
  public final MyTextView tvKey11;

  /**
   * Unlike the other keys, this field is an ImageView. Code that treats all twelve keys alike can
   * only rely on the View and ImageView API for this one.
   */
  @NonNull
  public final ImageView tvKey12;

  @NonNull
  public final MyTextView tvKey2;

  @NonNull
  public final MyTextView tvKey3;

  @NonNull
  public final MyTextView tvKey4;

  @NonNull
  public final MyTextView tvKey5;

  @NonNull
  public final MyTextView tvKey6;

  @NonNull
  public final MyTextView tvKey7;

  @NonNull
  public final MyTextView tvKey8;

  @NonNull
  public final MyTextView tvKey9;

  private KeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvKey1,
      @NonNull MyTextView tvKey10, @NonNull MyTextView tvKey11, @NonNull ImageView tvKey12,
      @NonNull MyTextView tvKey2, @NonNull MyTextView tvKey3, @NonNull MyTextView tvKey4,
      @NonNull MyTextView tvKey5, @NonNull MyTextView tvKey6, @NonNull MyTextView tvKey7,
      @NonNull MyTextView tvKey8, @NonNull MyTextView tvKey9) {
    this.rootView = rootView;
    this.tvKey1 = tvKey1;
    this.tvKey10 = tvKey10;
    this.tvKey11 = tvKey11;
    this.tvKey12 = tvKey12;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only provides layout params. Attaching happens
    // below via addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Keys are checked in the order 1, 10, 11, 12, 2 through 9, not in numeric order. If both
    // tv_key2 and tv_key10 are missing, id holds R.id.tv_key10 when the block is left, so the
    // message names tv_key10 and tv_key2 is never looked up.
    missingId: {
      id = R.id.tv_key1;
      MyTextView tvKey1 = rootView.findViewById(id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key10;
      MyTextView tvKey10 = rootView.findViewById(id);
      if (tvKey10 == null) {
        break missingId;
      }

      id = R.id.tv_key11;
      MyTextView tvKey11 = rootView.findViewById(id);
      if (tvKey11 == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type. If tv_key12 in the layout were a view
      // that is not an ImageView, this line would throw ClassCastException instead of reaching the
      // null check.
      id = R.id.tv_key12;
      ImageView tvKey12 = rootView.findViewById(id);
      if (tvKey12 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      MyTextView tvKey2 = rootView.findViewById(id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      MyTextView tvKey3 = rootView.findViewById(id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tv_key4;
      MyTextView tvKey4 = rootView.findViewById(id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tv_key5;
      MyTextView tvKey5 = rootView.findViewById(id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tv_key6;
      MyTextView tvKey6 = rootView.findViewById(id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tv_key7;
      MyTextView tvKey7 = rootView.findViewById(id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tv_key8;
      MyTextView tvKey8 = rootView.findViewById(id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tv_key9;
      MyTextView tvKey9 = rootView.findViewById(id);
      if (tvKey9 == null) {
        break missingId;
      }

      // The constructor takes the keys in the same 1, 10, 11, 12, 2 to 9 order as the lookups. Any
      // change to the parameter order must be matched here.
      return new KeyboardLayoutBinding((LinearLayout) rootView, tvKey1, tvKey10, tvKey11, tvKey12,
          tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
