/*
 * Wraps the item_voice_message layout: a RelativeLayout root with a TextView duration, an
 * ImageView ivIncoming and a TextView tvContactName. inflate creates the tree without attaching
 * and optionally adds it to parent, then hands the root to bind. bind resolves all three children,
 * so callers can rely on non-null fields or on an exception naming the first absent id.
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

public final class ItemVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivIncoming;

  @NonNull
  public final TextView tvContactName;

  private ItemVoiceMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull ImageView ivIncoming, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.duration = duration;
    this.ivIncoming = ivIncoming;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. parent contributes only layout params, and
    // the explicit addView below needs it non-null when attaching is requested.
    View root = inflater.inflate(R.layout.item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run as duration, iv_incoming, tv_contact_name, and they stop at the first null.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_incoming;
      ImageView ivIncoming = rootView.findViewById(id);
      if (ivIncoming == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemVoiceMessageBinding((RelativeLayout) rootView, duration, ivIncoming,
          tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
