/*
 * Binds the attaserved_view layout to its root RelativeLayout; the layout's only required child is
 * a VerticalRecyclerView from com.lxj.xpopup. inflate creates the views and delegates the lookup
 * to bind.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class AttaservedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private AttaservedViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttaservedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttaservedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attaserved_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttaservedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches the root and its descendants; a view with this ID but of another
      // class throws ClassCastException rather than taking the missing-ID path.
      VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AttaservedViewBinding((RelativeLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric ID into its resource name, so the error names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
