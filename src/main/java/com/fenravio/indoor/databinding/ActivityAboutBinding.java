/*
 * Gives typed access to the about screen's views. inflate builds R.layout.activity_about and hands
 * the root to bind, which finds seven required views by id and either returns them all in one
 * holder or throws. Each field is final and set only in the private constructor, so a binding
 * stays tied to the view tree it was bound from.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the given root to LinearLayout,
   * so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FirmwareVersion;

  @NonNull
  public final TextView IPAddress;

  @NonNull
  public final TextView MACAddress;

  @NonNull
  public final ImageView backImag;

  @NonNull
  public final RelativeLayout backRelat;

  @NonNull
  public final TextView icUpdate;

  @NonNull
  public final TextView softwareVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FirmwareVersion, @NonNull TextView IPAddress, @NonNull TextView MACAddress,
      @NonNull ImageView backImag, @NonNull RelativeLayout backRelat, @NonNull TextView icUpdate,
      @NonNull TextView softwareVersion) {
    this.rootView = rootView;
    this.FirmwareVersion = FirmwareVersion;
    this.IPAddress = IPAddress;
    this.MACAddress = MACAddress;
    this.backImag = backImag;
    this.backRelat = backRelat;
    this.icUpdate = icUpdate;
    this.softwareVersion = softwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand afterwards so that bind still
    // receives the layout root rather than the parent. Passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null test, so after a break id still names the first
    // missing view; the lookups run in field order.
    missingId: {
      id = R.id.Firmware_version;
      TextView FirmwareVersion = rootView.findViewById(id);
      if (FirmwareVersion == null) {
        break missingId;
      }

      id = R.id.IP_address;
      TextView IPAddress = rootView.findViewById(id);
      if (IPAddress == null) {
        break missingId;
      }

      id = R.id.MAC_address;
      TextView MACAddress = rootView.findViewById(id);
      if (MACAddress == null) {
        break missingId;
      }

      id = R.id.back_imag;
      ImageView backImag = rootView.findViewById(id);
      if (backImag == null) {
        break missingId;
      }

      id = R.id.back_Relat;
      RelativeLayout backRelat = rootView.findViewById(id);
      if (backRelat == null) {
        break missingId;
      }

      id = R.id.ic_update;
      TextView icUpdate = rootView.findViewById(id);
      if (icUpdate == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = rootView.findViewById(id);
      if (softwareVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so the constructor receives no nulls.
      return new ActivityAboutBinding((LinearLayout) rootView, FirmwareVersion, IPAddress,
          MACAddress, backImag, backRelat, icUpdate, softwareVersion);
    }
    // getResourceName returns the name in package:type/entry form, so the exception message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
