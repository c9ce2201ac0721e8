/*
 * Gives typed access to the calling_relay_item layout: two TextViews, an ImageView and a nested
 * RelativeLayout under a RelativeLayout root. The static inflate methods create the tree and pass
 * it to bind, which checks all four IDs in turn. bind then either builds the binding or throws,
 * naming the first ID not found.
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

public final class CallingRelayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivDoor;

  @NonNull
  public final TextView nameRalay;

  @NonNull
  public final RelativeLayout verticalRv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private CallingRelayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView ivDoor, @NonNull TextView nameRalay, @NonNull RelativeLayout verticalRv) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.ivDoor = ivDoor;
    this.nameRalay = nameRalay;
    this.verticalRv = verticalRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingRelayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingRelayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent;
    // attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.calling_relay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingRelayItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order device_name, iv_door, name_ralay, vertical_rv. If both iv_door and
    // vertical_rv are missing, only iv_door is reported, because the first null breaks out.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = (TextView) rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_door;
      ImageView ivDoor = (ImageView) rootView.findViewById(id);
      if (ivDoor == null) {
        break missingId;
      }

      id = R.id.name_ralay;
      TextView nameRalay = (TextView) rootView.findViewById(id);
      if (nameRalay == null) {
        break missingId;
      }

      id = R.id.vertical_rv;
      RelativeLayout verticalRv = (RelativeLayout) rootView.findViewById(id);
      if (verticalRv == null) {
        break missingId;
      }

      return new CallingRelayItemBinding((RelativeLayout) rootView, deviceName, ivDoor, nameRalay,
          verticalRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
