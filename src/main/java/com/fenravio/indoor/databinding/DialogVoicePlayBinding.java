/*
 * Builds or wraps the dialog_voice_play view tree and exposes eight typed child views, among them
 * a Chronometer, an ImageView and three TextViews, beside its RelativeLayout root. Construction
 * always goes through bind, which checks the ids one at a time in a fixed order and stops at the
 * first one missing. An instance therefore never holds a null field.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogVoicePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearDuration;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  private DialogVoicePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ImageView ivPlay,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearDuration,
      @NonNull RelativeLayout relativeTitle, @NonNull TextView tvContactName,
      @NonNull TextView tvDate, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.ivPlay = ivPlay;
    this.linearBack = linearBack;
    this.linearDuration = linearDuration;
    this.relativeTitle = relativeTitle;
    this.tvContactName = tvContactName;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_play, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The one-argument inflate passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoicePlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are listed. If both iv_play and tv_date are missing, the
    // exception names iv_play, because it is checked first.
    missingId: {
      id = R.id.chronometer;
      // findViewById searches the root and its descendants. A view found under this id that is not
      // a Chronometer makes the cast throw ClassCastException rather than reach the missing-view
      // path.
      Chronometer chronometer = (Chronometer) rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_duration;
      LinearLayout linearDuration = (LinearLayout) rootView.findViewById(id);
      if (linearDuration == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = (RelativeLayout) rootView.findViewById(id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = (TextView) rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so binding a root of another type fails here
      // even when every child was found.
      return new DialogVoicePlayBinding((RelativeLayout) rootView, chronometer, ivPlay, linearBack,
          linearDuration, relativeTitle, tvContactName, tvDate, tvDuration);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, so
    // that exception can replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
