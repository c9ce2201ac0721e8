/*
 * Gives typed access to the three views of the dialog_relay layout: a RecyclerView and two text
 * views. inflate creates the view tree and calls bind. bind finds each view by id under the root,
 * reports the first missing one by throwing, and builds the binding once all are found.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogRelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recRelay;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRelayTitle;

  private DialogRelayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recRelay,
      @NonNull TextView tvBack, @NonNull TextView tvRelayTitle) {
    this.rootView = rootView;
    this.recRelay = recRelay;
    this.tvBack = tvBack;
    this.tvRelayTitle = tvRelayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs; attachment, if asked
    // for, happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_relay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On a null lookup the break skips the constructor call and carries the id to the error path
    // below.
    missingId: {
      id = R.id.rec_relay;
      RecyclerView recRelay = rootView.findViewById(id);
      if (recRelay == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_relay_title;
      TextView tvRelayTitle = rootView.findViewById(id);
      if (tvRelayTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; other root types
      // fail here.
      return new DialogRelayBinding((LinearLayout) rootView, recRelay, tvBack, tvRelayTitle);
    }
    // Reached only from a break, so id is always the first missing view's id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
