/*
 * Gives typed access to the dialog_incoming_call_notification layout: a LinearLayout root with
 * accept and decline containers and four text views. The inflate overloads create the tree from
 * the layout resource and hand its root to bind. bind looks up six ids in a fixed order and builds
 * the binding only when all are found. A binding that bind returns therefore never has a null
 * field, and getRoot returns the same view that was passed to bind.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogIncomingCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAccept;

  @NonNull
  public final LinearLayout linearDecline;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  private DialogIncomingCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAccept, @NonNull LinearLayout linearDecline,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvFrom,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearAccept = linearAccept;
    this.linearDecline = linearDecline;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller adds getRoot to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only contributes layout parameters at this point. Passing true here
    // would make the inflater return the parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_incoming_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomingCallNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.linear_accept;
      LinearLayout linearAccept = rootView.findViewById(id);
      if (linearAccept == null) {
        break missingId;
      }

      id = R.id.linear_decline;
      LinearLayout linearDecline = rootView.findViewById(id);
      if (linearDecline == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = rootView.findViewById(id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a LinearLayout. Calling bind on
      // another view type reaches this line and throws ClassCastException once all six ids are
      // found.
      return new DialogIncomingCallNotificationBinding((LinearLayout) rootView, linearAccept,
          linearDecline, tvAccept, tvDecline, tvFrom, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, both tv_from and tv_name are missing, only tv_from is named, because the block
    // stops at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
