/*
 * Binds the dialog_dial layout to public final fields: a RelativeLayout root holding text views,
 * image views, linear layouts, a frame and a Chronometer. inflate creates the tree, optionally
 * adds it to a parent, and calls bind. bind resolves eleven child ids in a fixed order. It either
 * builds the binding with all of them or throws, naming the first one it could not find. The
 * fields are set once in the private constructor, so callers get the same view objects for the
 * life of the binding.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogDialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialing;

  @NonNull
  public final FrameLayout frameEndBg;

  @NonNull
  public final ImageView ivCallAction;

  @NonNull
  public final ImageView ivCallEnd;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final LinearLayout linearCallEnd;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCallAction;

  @NonNull
  public final TextView tvCallEnd;

  /**
   * voiceMessage is typed as a Chronometer, so timing methods such as start and stop can be called
   * on it without a cast.
   */
  @NonNull
  public final Chronometer voiceMessage;

  private DialogDialBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialing,
      @NonNull FrameLayout frameEndBg, @NonNull ImageView ivCallAction,
      @NonNull ImageView ivCallEnd, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearAction, @NonNull LinearLayout linearCallEnd,
      @NonNull TextView name, @NonNull TextView tvCallAction, @NonNull TextView tvCallEnd,
      @NonNull Chronometer voiceMessage) {
    this.rootView = rootView;
    this.dialing = dialing;
    this.frameEndBg = frameEndBg;
    this.ivCallAction = ivCallAction;
    this.ivCallEnd = ivCallEnd;
    this.linear1 = linear1;
    this.linearAction = linearAction;
    this.linearCallEnd = linearCallEnd;
    this.name = name;
    this.tvCallAction = tvCallAction;
    this.tvCallEnd = tvCallEnd;
    this.voiceMessage = voiceMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, because with true the inflater returns the parent
    // rather than the layout's own root. Attaching, if asked, happens through addView, so bind
    // gets the RelativeLayout either way. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.dialing;
      TextView dialing = rootView.findViewById(id);
      if (dialing == null) {
        break missingId;
      }

      id = R.id.frame_end_bg;
      FrameLayout frameEndBg = rootView.findViewById(id);
      if (frameEndBg == null) {
        break missingId;
      }

      id = R.id.iv_call_action;
      ImageView ivCallAction = rootView.findViewById(id);
      if (ivCallAction == null) {
        break missingId;
      }

      id = R.id.iv_call_end;
      ImageView ivCallEnd = rootView.findViewById(id);
      if (ivCallEnd == null) {
        break missingId;
      }

      id = R.id.linear_1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_action;
      LinearLayout linearAction = rootView.findViewById(id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.linear_call_end;
      LinearLayout linearCallEnd = rootView.findViewById(id);
      if (linearCallEnd == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_call_action;
      TextView tvCallAction = rootView.findViewById(id);
      if (tvCallAction == null) {
        break missingId;
      }

      id = R.id.tv_call_end;
      TextView tvCallEnd = rootView.findViewById(id);
      if (tvCallEnd == null) {
        break missingId;
      }

      id = R.id.voice_message;
      Chronometer voiceMessage = rootView.findViewById(id);
      if (voiceMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Calling bind on any other view type
      // throws ClassCastException here, once all eleven ids are found.
      return new DialogDialBinding((RelativeLayout) rootView, dialing, frameEndBg, ivCallAction,
          ivCallEnd, linear1, linearAction, linearCallEnd, name, tvCallAction, tvCallEnd,
          voiceMessage);
    }
    // If, say, dialing and frame_end_bg are present but linear_1 is absent, the block stops at
    // linear_1. The message reports that id even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
