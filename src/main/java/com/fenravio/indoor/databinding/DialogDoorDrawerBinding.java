/*
 * Binds the dialog_door_drawer layout to typed fields: a LinearLayout holding a back container and
 * a RecyclerView. inflate builds and optionally attaches the tree, then bind finds both children
 * by id. A binding is returned only when both are present; otherwise a NullPointerException names
 * the missing one.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogDoorDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * bind sets no adapter or layout manager on this RecyclerView. The caller must supply both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recRelay;

  private DialogDoorDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull RecyclerView recRelay) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.recRelay = recRelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoorDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoorDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own LinearLayout root rather than the parent.
    // addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_door_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoorDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.rec_relay;
      RecyclerView recRelay = rootView.findViewById(id);
      if (recRelay == null) {
        break missingId;
      }

      return new DialogDoorDrawerBinding((LinearLayout) rootView, linearBack, recRelay);
    }
    // If linear_back is found but rec_relay is not, id was last set to R.id.rec_relay, so the
    // error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
