/*
 * Wraps the item_member_contact layout. Its LinearLayout root holds four ImageViews
 * (ivContactIcon, ivDelete, ivDown, ivUp) and two TextViews (tvContactName, tvIpAddress). Callers
 * get an instance from inflate or bind. Inflation always routes through bind, which resolves all
 * six children by id and rejects the root if any one is missing, so every public field is non-null
 * on a returned object.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ItemMemberContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvIpAddress;

  private ItemMemberContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactIcon, @NonNull ImageView ivDelete, @NonNull ImageView ivDown,
      @NonNull ImageView ivUp, @NonNull TextView tvContactName, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.ivContactIcon = ivContactIcon;
    this.ivDelete = ivDelete;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.tvContactName = tvContactName;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent only supplies layout params. Attachment is done by
    // hand below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberContactBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Six lookups run in field order. The first one that returns null exits the block with id
    // still set to that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = rootView.findViewById(id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so binding a view tree whose root is some other type
      // throws ClassCastException rather than the missing-view error.
      return new ItemMemberContactBinding((LinearLayout) rootView, ivContactIcon, ivDelete, ivDown,
          ivUp, tvContactName, tvIpAddress);
    }
    // id is turned into its full resource name for the message. For example, a missing iv_up
    // yields a name ending in id/iv_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
