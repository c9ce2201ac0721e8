/*
 * Binds the fragment_contact_manage layout. Both inflation and direct binding end in bind, which
 * resolves eight child views under a LinearLayout root and fails fast on the first one that is
 * absent. The returned object keeps the root and those children as final references, so callers
 * update the views through it directly.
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

public final class FragmentContactManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final TextView noSetting;

  @NonNull
  public final RelativeLayout relativeAllContact;

  @NonNull
  public final RelativeLayout relativeEmergency;

  @NonNull
  public final TextView tvEmergencyName;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found non-null.
   */
  private FragmentContactManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSos, @NonNull LinearLayout linearInfo, @NonNull TextView noSetting,
      @NonNull RelativeLayout relativeAllContact, @NonNull RelativeLayout relativeEmergency,
      @NonNull TextView tvEmergencyName, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSos = ivSos;
    this.linearInfo = linearInfo;
    this.noSetting = noSetting;
    this.relativeAllContact = relativeAllContact;
    this.relativeEmergency = relativeEmergency;
    this.tvEmergencyName = tvEmergencyName;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_manage, parent, false);
    if (attachToParent) {
      // Attaching by hand, instead of passing true to inflater.inflate, keeps the returned root
      // equal to the layout's own top view. With true, inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactManageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_arrow first to tv_ip_address last. When several views are absent, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_sos;
      ImageView ivSos = rootView.findViewById(id);
      if (ivSos == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = rootView.findViewById(id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.no_setting;
      TextView noSetting = rootView.findViewById(id);
      if (noSetting == null) {
        break missingId;
      }

      id = R.id.relative_all_contact;
      RelativeLayout relativeAllContact = rootView.findViewById(id);
      if (relativeAllContact == null) {
        break missingId;
      }

      id = R.id.relative_emergency;
      RelativeLayout relativeEmergency = rootView.findViewById(id);
      if (relativeEmergency == null) {
        break missingId;
      }

      id = R.id.tv_emergency_name;
      TextView tvEmergencyName = rootView.findViewById(id);
      if (tvEmergencyName == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and getRoot depends on that
      // type.
      return new FragmentContactManageBinding((LinearLayout) rootView, ivArrow, ivSos, linearInfo,
          noSetting, relativeAllContact, relativeEmergency, tvEmergencyName, tvIpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException carrying the resource name rather than as
    // a null field, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
