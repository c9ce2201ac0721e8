/*
 * Binds the fragment_aboutdevice layout, a LinearLayout root with one EditText and eight
 * TextViews, to final fields that callers read directly. Every path to an instance runs through
 * bind, which verifies each of the nine ids in sequence before calling the private constructor.
 * The first failed lookup ends the sequence and turns into an exception carrying that id's
 * resource name.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentAboutdeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is built from the id by dropping underscores and capitalising the next letter.
   * Firmware_version becomes FirmwareVersion, which keeps the leading capital.
   */
  @NonNull
  public final TextView FirmwareVersion;

  @NonNull
  public final TextView IPAddress;

  @NonNull
  public final TextView MACAddress;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView firmwareUpdate;

  @NonNull
  public final TextView icUpdate;

  @NonNull
  public final TextView restoreFactory;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView softwareVersion;

  private FragmentAboutdeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FirmwareVersion, @NonNull TextView IPAddress, @NonNull TextView MACAddress,
      @NonNull EditText deviceName, @NonNull TextView firmwareUpdate, @NonNull TextView icUpdate,
      @NonNull TextView restoreFactory, @NonNull TextView serialNumber,
      @NonNull TextView softwareVersion) {
    this.rootView = rootView;
    this.FirmwareVersion = FirmwareVersion;
    this.IPAddress = IPAddress;
    this.MACAddress = MACAddress;
    this.deviceName = deviceName;
    this.firmwareUpdate = firmwareUpdate;
    this.icUpdate = icUpdate;
    this.restoreFactory = restoreFactory;
    this.serialNumber = serialNumber;
    this.softwareVersion = softwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aboutdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutdeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the same order as the constructor parameters. A layout missing both
      // Firmware_version and software_version reports only Firmware_version.
      id = R.id.Firmware_version;
      TextView FirmwareVersion = (TextView) rootView.findViewById(id);
      if (FirmwareVersion == null) {
        break missingId;
      }

      id = R.id.IP_address;
      TextView IPAddress = (TextView) rootView.findViewById(id);
      if (IPAddress == null) {
        break missingId;
      }

      id = R.id.MAC_address;
      TextView MACAddress = (TextView) rootView.findViewById(id);
      if (MACAddress == null) {
        break missingId;
      }

      id = R.id.device_name;
      // device_name is the one child that must be an EditText. A plain TextView under this id
      // makes the cast fail with ClassCastException.
      EditText deviceName = (EditText) rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.firmware_update;
      TextView firmwareUpdate = (TextView) rootView.findViewById(id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      id = R.id.ic_update;
      TextView icUpdate = (TextView) rootView.findViewById(id);
      if (icUpdate == null) {
        break missingId;
      }

      id = R.id.restore_factory;
      TextView restoreFactory = (TextView) rootView.findViewById(id);
      if (restoreFactory == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = (TextView) rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = (TextView) rootView.findViewById(id);
      if (softwareVersion == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Most of them share the type
      // TextView, so swapping two of them would still compile but would bind the wrong views.
      return new FragmentAboutdeviceBinding((LinearLayout) rootView, FirmwareVersion, IPAddress,
          MACAddress, deviceName, firmwareUpdate, icUpdate, restoreFactory, serialNumber,
          softwareVersion);
    }
    // The exception is a NullPointerException carrying a message, so callers catching it cannot
    // tell a missing view from other null errors except by that message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
