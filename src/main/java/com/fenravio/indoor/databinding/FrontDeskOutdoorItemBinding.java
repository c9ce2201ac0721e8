/*
 * Holds typed references to the front_desk_outdoor_item layout: a RelativeLayout root with two
 * TextViews. Inflating or binding an existing root both end in bind, which finds both children by
 * id before building an instance. If either is missing, bind throws a NullPointerException naming
 * it.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FrontDeskOutdoorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvIpAddress;

  private FrontDeskOutdoorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContactName, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontDeskOutdoorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item root keeps no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontDeskOutdoorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the root layout parameters matching the parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.front_desk_outdoor_item, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontDeskOutdoorItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      // The search covers only rootView and its descendants, so this id being shared with other
      // layouts does not mix up their views.
      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      // The cast expects the RelativeLayout root of this layout; any other view type throws
      // ClassCastException.
      return new FrontDeskOutdoorItemBinding((RelativeLayout) rootView, tvContactName, tvIpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
