/*
 * Holds a typed reference to the single RecyclerView inside the hourlist_poview layout, whose root
 * is a RelativeLayout. inflate creates that layout and passes its root to bind, which finds the
 * RecyclerView and throws a NullPointerException naming its id if the view is absent.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class HourlistPoviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HourlistPoviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlistPoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlistPoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the return value is always the inflated root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.hourlist_poview, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlistPoviewBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Returned only when the RecyclerView was found; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new HourlistPoviewBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
