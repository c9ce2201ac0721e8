/*
 * Wraps the item_home_voice_message layout: a RelativeLayout root holding three TextViews (dataTv,
 * duration, tvContactName) and a LinearLayout linear1. Inflation goes through the inflate
 * overloads into bind. bind finds all four children by id, and it either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemHomeVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView tvContactName;

  private ItemHomeVoiceMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView dataTv,
      @NonNull TextView duration, @NonNull LinearLayout linear1, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.dataTv = dataTv;
    this.duration = duration;
    this.linear1 = linear1;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only as the source of layout params. Attaching is left to the check
    // below, which calls addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoiceMessageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The checks run in the order dataTv, duration, linear1, tvContactName. If duration and
    // tvContactName are both absent, id still holds R.id.duration when the block is left, so the
    // message names only duration.
    missingId: {
      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      return new ItemHomeVoiceMessageBinding((RelativeLayout) rootView, dataTv, duration, linear1,
          tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
