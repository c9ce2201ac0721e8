/*
 * Gives typed access to thirteen child views of layout fragment_general and to its LinearLayout
 * root. The children are eleven TextViews, one EditText and one FrameLayout. Both inflate methods
 * funnel into bind, which resolves the views one at a time in a fixed order. bind either returns a
 * binding with every field filled or throws an exception naming the first ID it could not find.
 * Callers then read the public final fields directly, and getRoot supplies the top view itself.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 通用设置界面绑定文件
 * */
public final class FragmentGeneralBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView FirmwareVersion;

    @NonNull
    public final TextView IPAddress;

    @NonNull
    public final TextView MACAddress;

    /**
     * The only editable child here; typing it as EditText lets callers read or change its contents
     * without a cast.
     */
    @NonNull
    public final EditText deviceName;

    @NonNull
    public final TextView firmwareUpdate;

    @NonNull
    public final TextView icUpdate;

    /**
     * The only container among the bound children. Its own children are not bound, so code that
     * needs them must look them up from this view.
     */
    @NonNull
    public final FrameLayout labeledRel;

    @NonNull
    public final TextView rebootDevice;

    @NonNull
    public final TextView restoreFactory;

    @NonNull
    public final TextView serialNumber;

    @NonNull
    public final TextView softwareVersion;

    @NonNull
    public final TextView startClean;

    @NonNull
    public final TextView tvLanguage;

    /**
     * Private, so instances come only from bind, which passes no argument until its lookup has
     * succeeded. Eleven neighbouring parameters are TextViews, so a swapped argument would still
     * compile but put a view in the wrong field.
     */
    private FragmentGeneralBinding(@NonNull LinearLayout rootView, @NonNull TextView FirmwareVersion,
                                   @NonNull TextView IPAddress, @NonNull TextView MACAddress,
                                   @NonNull EditText deviceName, @NonNull TextView firmwareUpdate,
                                   @NonNull TextView icUpdate, @NonNull FrameLayout labeledRel,
                                   @NonNull TextView rebootDevice, @NonNull TextView restoreFactory,
                                   @NonNull TextView serialNumber, @NonNull TextView softwareVersion,
                                   @NonNull TextView startClean, @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.FirmwareVersion = FirmwareVersion;
        this.IPAddress = IPAddress;
        this.MACAddress = MACAddress;
        this.deviceName = deviceName;
        this.firmwareUpdate = firmwareUpdate;
        this.icUpdate = icUpdate;
        this.labeledRel = labeledRel;
        this.rebootDevice = rebootDevice;
        this.restoreFactory = restoreFactory;
        this.serialNumber = serialNumber;
        this.softwareVersion = softwareVersion;
        this.startClean = startClean;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching: the root gets no layout parameters from a container,
        // and the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind always receives the inflated root.
        // Inflating with attach set to true would return the parent instead. If attachToParent is
        // true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check jumps past the return to the error path, where id still holds the
        // ID whose lookup failed.
        missingId: {
            // The lookups run in this order, so when several views are missing only the first is
            // reported. For example, if both device_name and tv_language are absent, the exception
            // names device_name.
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

            id = R.id.device_name;
            // The generic result of findViewById is cast by this assignment. A view with this ID
            // that is not an EditText would throw ClassCastException instead of being treated as
            // missing.
            EditText deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.firmware_update;
            TextView firmwareUpdate = rootView.findViewById(id);
            if (firmwareUpdate == null) {
                break missingId;
            }

            id = R.id.ic_update;
            TextView icUpdate = rootView.findViewById(id);
            if (icUpdate == null) {
                break missingId;
            }

            id = R.id.labeled_rel;
            FrameLayout labeledRel = rootView.findViewById(id);
            if (labeledRel == null) {
                break missingId;
            }

            id = R.id.reboot_device;
            TextView rebootDevice = rootView.findViewById(id);
            if (rebootDevice == null) {
                break missingId;
            }

            id = R.id.restore_factory;
            TextView restoreFactory = rootView.findViewById(id);
            if (restoreFactory == null) {
                break missingId;
            }

            id = R.id.serial_number;
            TextView serialNumber = rootView.findViewById(id);
            if (serialNumber == null) {
                break missingId;
            }

            id = R.id.software_version;
            TextView softwareVersion = rootView.findViewById(id);
            if (softwareVersion == null) {
                break missingId;
            }

            id = R.id.start_clean;
            TextView startClean = rootView.findViewById(id);
            if (startClean == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = rootView.findViewById(id);
            if (tvLanguage == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's top view must be a LinearLayout or
            // this throws ClassCastException.
            return new FragmentGeneralBinding((LinearLayout) rootView, FirmwareVersion, IPAddress,
                    MACAddress, deviceName, firmwareUpdate, icUpdate, labeledRel, rebootDevice,
                    restoreFactory, serialNumber, softwareVersion, startClean, tvLanguage);
        }
        // The exception message carries the full resource name of the first missing ID, for
        // example "com.fenravio.indoor:id/tv_language".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
