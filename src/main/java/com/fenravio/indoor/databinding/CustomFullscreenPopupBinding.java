/*
 * Binds the custom_fullscreen_popup layout, a RelativeLayout root with two ImageViews, a nested
 * RelativeLayout and three TextViews. inflate builds the views and passes them to bind, which
 * looks up all six IDs in sequence. Success yields an object whose public fields reference those
 * views; any miss throws with the missing ID's resource name.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class CustomFullscreenPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final RelativeLayout maskedRl;

  /**
   * This field is an ImageView although its ID is time_text, because bind casts it to ImageView,
   * so no text methods are available through it.
   */
  @NonNull
  public final ImageView timeText;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAm;

  private CustomFullscreenPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull RelativeLayout maskedRl, @NonNull ImageView timeText, @NonNull TextView tvData,
      @NonNull TextView tvTime, @NonNull TextView tvTimeAm) {
    this.rootView = rootView;
    this.call = call;
    this.maskedRl = maskedRl;
    this.timeText = timeText;
    this.tvData = tvData;
    this.tvTime = tvTime;
    this.tvTimeAm = tvTimeAm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFullscreenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullscreenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_fullscreen_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullscreenPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = (ImageView) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.masked_rl;
      RelativeLayout maskedRl = (RelativeLayout) rootView.findViewById(id);
      if (maskedRl == null) {
        break missingId;
      }

      // The view with ID time_text must be an ImageView, or this cast throws ClassCastException.
      id = R.id.time_text;
      ImageView timeText = (ImageView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_am;
      TextView tvTimeAm = (TextView) rootView.findViewById(id);
      if (tvTimeAm == null) {
        break missingId;
      }

      return new CustomFullscreenPopupBinding((RelativeLayout) rootView, call, maskedRl, timeText,
          tvData, tvTime, tvTimeAm);
    }
    // Reached only via break; id then holds the ID that failed, and getResourceName expands it to
    // the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
