/*
 * Holds typed references to the fragment_voice_message layout: a LinearLayout root with three
 * LinearLayouts, a RecyclerView and a TextView. Views come either from inflate, which creates the
 * layout and forwards its root, or from bind on an existing root. bind resolves all five children
 * before building the instance and throws if any is missing.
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

public final class FragmentVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Typed as a LinearLayout, like prevTv. A view of another type under this id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout nextTv;

  @NonNull
  public final LinearLayout prevTv;

  @NonNull
  public final RecyclerView recyclerViewIv;

  @NonNull
  public final TextView userNumberTv;

  private FragmentVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout nextTv, @NonNull LinearLayout prevTv,
      @NonNull RecyclerView recyclerViewIv, @NonNull TextView userNumberTv) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.nextTv = nextTv;
    this.prevTv = prevTv;
    this.recyclerViewIv = recyclerViewIv;
    this.userNumberTv = userNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when requested, so the returned root is the layout's own root;
    // the parent is used only to generate its layout parameters.
    View root = inflater.inflate(R.layout.fragment_voice_message, parent, false);
    // Requesting attachment with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Lookups run in order: linear_back, next_tv, prev_tv, recyclerView_iv, user_Number_tv. The
    // first null leaves the block with id set to that view's id.
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.next_tv;
      LinearLayout nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.prev_tv;
      LinearLayout prevTv = rootView.findViewById(id);
      if (prevTv == null) {
        break missingId;
      }

      id = R.id.recyclerView_iv;
      RecyclerView recyclerViewIv = rootView.findViewById(id);
      if (recyclerViewIv == null) {
        break missingId;
      }

      id = R.id.user_Number_tv;
      TextView userNumberTv = rootView.findViewById(id);
      if (userNumberTv == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout that heads this layout.
      return new FragmentVoiceMessageBinding((LinearLayout) rootView, linearBack, nextTv, prevTv,
          recyclerViewIv, userNumberTv);
    }
    // The integer id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
