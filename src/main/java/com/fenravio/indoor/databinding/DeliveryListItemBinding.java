/*
 * Wraps the delivery_list_item layout: two TextViews and two nested LinearLayouts under a
 * RelativeLayout root. inflate creates the tree and calls bind, which resolves the four IDs in
 * order. bind then either returns the binding or throws on the first ID it cannot find.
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

public final class DeliveryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView foyAnnaname;

  @NonNull
  public final TextView foyname;

  @NonNull
  public final LinearLayout labeled;

  @NonNull
  public final LinearLayout messageLav;

  /**
   * The constructor is private and bind passes it only views already checked for null, so these
   * final fields stay non-null for the binding's lifetime.
   */
  private DeliveryListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView foyAnnaname,
      @NonNull TextView foyname, @NonNull LinearLayout labeled,
      @NonNull LinearLayout messageLav) {
    this.rootView = rootView;
    this.foyAnnaname = foyAnnaname;
    this.foyname = foyname;
    this.labeled = labeled;
    this.messageLav = messageLav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself; attaching is
    // done by addView only when requested.
    View root = inflater.inflate(R.layout.delivery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foyAnnaname;
      TextView foyAnnaname = (TextView) rootView.findViewById(id);
      if (foyAnnaname == null) {
        break missingId;
      }

      id = R.id.foyname;
      TextView foyname = (TextView) rootView.findViewById(id);
      if (foyname == null) {
        break missingId;
      }

      // This lookup is reached only after foyAnnaname and foyname were found; if labeled is
      // missing, the search stops here and reports labeled.
      id = R.id.labeled;
      LinearLayout labeled = (LinearLayout) rootView.findViewById(id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.message_lav;
      LinearLayout messageLav = (LinearLayout) rootView.findViewById(id);
      if (messageLav == null) {
        break missingId;
      }

      return new DeliveryListItemBinding((RelativeLayout) rootView, foyAnnaname, foyname, labeled,
          messageLav);
    }
    // Converts the failed numeric ID to its resource name, so the exception identifies which of
    // the four views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
