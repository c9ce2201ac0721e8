/*
 * Wraps the dialog_home_screen layout, exposing a seek bar, a close image and two text views. bind
 * finds the four views by id in declaration order. It either returns a fully populated binding or
 * throws on the first absent id. Both inflate overloads create the tree and then call bind.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No link between currentValue and seekBar is set up here. Any text that follows the bar's
   * progress has to come from a listener added by the caller.
   */
  @NonNull
  public final TextView currentValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView currentValue,
      @NonNull ImageView ivClose, @NonNull SeekBar seekBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.ivClose = ivClose;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from for the
    // root's layout_width and layout_height. Whoever later adds the view sets its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the parent instead of the layout root when it attaches, so it is told
    // not to. addView below attaches the root instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.current_value;
      TextView currentValue = rootView.findViewById(id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHomeScreenBinding((LinearLayout) rootView, currentValue, ivClose, seekBar,
          tvTitle);
    }
    // For example, with current_value, iv_close and seek_bar found but tv_title missing, id holds
    // R.id.tv_title, and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
