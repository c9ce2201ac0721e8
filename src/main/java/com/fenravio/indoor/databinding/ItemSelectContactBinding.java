/*
 * Wraps the item_select_contact layout: a RelativeLayout root holding a CheckBox and two
 * TextViews, tvContactIp and tvContactName. Both inflate overloads build the tree and delegate to
 * bind. bind looks up the three children in order and yields an object only when all are present,
 * otherwise throwing a NullPointerException with the first missing resource name.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemSelectContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvContactIp;

  @NonNull
  public final TextView tvContactName;

  private ItemSelectContactBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvContactIp, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvContactIp = tvContactIp;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params. A true attachToParent
    // adds it below, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The order is checkbox, tv_contact_ip, tv_contact_name. Each failed lookup leaves the block
    // immediately, so later views are not searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_contact_ip;
      TextView tvContactIp = rootView.findViewById(id);
      if (tvContactIp == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSelectContactBinding((RelativeLayout) rootView, checkbox, tvContactIp,
          tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
