/*
 * Resolves the twenty child views of fragment_display under a LinearLayout root: FrameLayout rows,
 * TextViews, a SeekBar, a Switch and one nested LinearLayout. Each inflate overload inflates that
 * layout and delegates to bind, which callers can also use directly on a view inflated elsewhere.
 * bind looks the children up in a fixed order, stops at the first one it cannot find and throws,
 * so an instance exists only when every child is present. The result only keeps references; the
 * SeekBar range, the switch state and all texts are whatever the layout or the caller sets.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under brightness_iv must be a SeekBar. The generic findViewById result is cast to the
   * declared type on assignment, so a mismatch throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public final SeekBar brightnessIv;

  /**
   * This TextView is not linked to the SeekBar here; keeping its text in step with the bar's
   * progress is left to the caller.
   */
  @NonNull
  public final TextView currentBrightness;

  @NonNull
  public final FrameLayout frDate;

  @NonNull
  public final FrameLayout frIdleTime;

  @NonNull
  public final FrameLayout frMode;

  @NonNull
  public final FrameLayout frNormal;

  @NonNull
  public final FrameLayout frTime;

  @NonNull
  public final FrameLayout frTimezone;

  /**
   * The two numbered shortcuts each have a FrameLayout and a TextView, and all four are bound
   * independently.
   */
  @NonNull
  public final FrameLayout frameShortcut1;

  @NonNull
  public final FrameLayout frameShortcut2;

  @NonNull
  public final LinearLayout linearMediaTip;

  /**
   * No change listener is registered on the Switch; callers read or set its checked state
   * themselves.
   */
  @NonNull
  public final Switch sw24;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdleTime;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvShortcut1;

  @NonNull
  public final TextView tvShortcut2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimedate;

  /**
   * There are twenty-one parameters including the root, and bind passes them in exactly this
   * order. Since many of them share a type, a reordering still compiles but binds the wrong view.
   */
  private FragmentDisplayBinding(@NonNull LinearLayout rootView, @NonNull SeekBar brightnessIv,
      @NonNull TextView currentBrightness, @NonNull FrameLayout frDate,
      @NonNull FrameLayout frIdleTime, @NonNull FrameLayout frMode, @NonNull FrameLayout frNormal,
      @NonNull FrameLayout frTime, @NonNull FrameLayout frTimezone,
      @NonNull FrameLayout frameShortcut1, @NonNull FrameLayout frameShortcut2,
      @NonNull LinearLayout linearMediaTip, @NonNull Switch sw24, @NonNull TextView tvDate,
      @NonNull TextView tvIdleTime, @NonNull TextView tvMode, @NonNull TextView tvNormal,
      @NonNull TextView tvShortcut1, @NonNull TextView tvShortcut2, @NonNull TextView tvTime,
      @NonNull TextView tvTimedate) {
    this.rootView = rootView;
    this.brightnessIv = brightnessIv;
    this.currentBrightness = currentBrightness;
    this.frDate = frDate;
    this.frIdleTime = frIdleTime;
    this.frMode = frMode;
    this.frNormal = frNormal;
    this.frTime = frTime;
    this.frTimezone = frTimezone;
    this.frameShortcut1 = frameShortcut1;
    this.frameShortcut2 = frameShortcut2;
    this.linearMediaTip = linearMediaTip;
    this.sw24 = sw24;
    this.tvDate = tvDate;
    this.tvIdleTime = tvIdleTime;
    this.tvMode = tvMode;
    this.tvNormal = tvNormal;
    this.tvShortcut1 = tvShortcut1;
    this.tvShortcut2 = tvShortcut2;
    this.tvTime = tvTime;
    this.tvTimedate = tvTimedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root is returned with no
    // LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    // Inflating with attach false and then adding the view keeps the return value as the layout
    // root. When attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from brightness_iv through tv_timedate, and id is reassigned before each one so
    // the error path reports the view that failed.
    missingId: {
      id = R.id.brightness_iv;
      SeekBar brightnessIv = rootView.findViewById(id);
      if (brightnessIv == null) {
        break missingId;
      }

      id = R.id.current_brightness;
      TextView currentBrightness = rootView.findViewById(id);
      if (currentBrightness == null) {
        break missingId;
      }

      id = R.id.fr_date;
      FrameLayout frDate = rootView.findViewById(id);
      if (frDate == null) {
        break missingId;
      }

      id = R.id.fr_idle_time;
      FrameLayout frIdleTime = rootView.findViewById(id);
      if (frIdleTime == null) {
        break missingId;
      }

      id = R.id.fr_mode;
      FrameLayout frMode = rootView.findViewById(id);
      if (frMode == null) {
        break missingId;
      }

      id = R.id.fr_normal;
      FrameLayout frNormal = rootView.findViewById(id);
      if (frNormal == null) {
        break missingId;
      }

      id = R.id.fr_time;
      FrameLayout frTime = rootView.findViewById(id);
      if (frTime == null) {
        break missingId;
      }

      id = R.id.fr_timezone;
      FrameLayout frTimezone = rootView.findViewById(id);
      if (frTimezone == null) {
        break missingId;
      }

      id = R.id.frame_shortcut_1;
      FrameLayout frameShortcut1 = rootView.findViewById(id);
      if (frameShortcut1 == null) {
        break missingId;
      }

      id = R.id.frame_shortcut_2;
      FrameLayout frameShortcut2 = rootView.findViewById(id);
      if (frameShortcut2 == null) {
        break missingId;
      }

      id = R.id.linear_media_tip;
      LinearLayout linearMediaTip = rootView.findViewById(id);
      if (linearMediaTip == null) {
        break missingId;
      }

      id = R.id.sw_24;
      Switch sw24 = rootView.findViewById(id);
      if (sw24 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_idle_time;
      TextView tvIdleTime = rootView.findViewById(id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_shortcut_1;
      TextView tvShortcut1 = rootView.findViewById(id);
      if (tvShortcut1 == null) {
        break missingId;
      }

      id = R.id.tv_shortcut_2;
      TextView tvShortcut2 = rootView.findViewById(id);
      if (tvShortcut2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timedate;
      TextView tvTimedate = rootView.findViewById(id);
      if (tvTimedate == null) {
        break missingId;
      }

      // This line is reached only after all twenty lookups succeed, and the cast requires the root
      // itself to be a LinearLayout.
      return new FragmentDisplayBinding((LinearLayout) rootView, brightnessIv, currentBrightness,
          frDate, frIdleTime, frMode, frNormal, frTime, frTimezone, frameShortcut1, frameShortcut2,
          linearMediaTip, sw24, tvDate, tvIdleTime, tvMode, tvNormal, tvShortcut1, tvShortcut2,
          tvTime, tvTimedate);
    }
    // For example, a layout lacking tv_timedate passes the other nineteen checks and then throws
    // with a message ending in id/tv_timedate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
