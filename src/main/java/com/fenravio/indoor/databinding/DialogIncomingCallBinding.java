/*
 * Binds the dialog_incoming_call layout: a RelativeLayout root with the relativeAnswer and
 * relativeReject layouts, two frames, two images, two text views and a status bar. bind resolves
 * nine ids in order. The status_bar view is not kept directly; it is passed to
 * StatusbarLayoutBinding.bind, and the resulting nested binding becomes the statusBar field.
 * inflate builds the tree and defers to bind. Any absent id ends in a NullPointerException naming
 * it.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView AnswerIv;

  @NonNull
  public final ImageView accountNameIv;

  @NonNull
  public final FrameLayout frameGreen;

  @NonNull
  public final FrameLayout frameRed;

  @NonNull
  public final TextView incomming;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relativeAnswer;

  @NonNull
  public final RelativeLayout relativeReject;

  /**
   * Unlike the other fields, this holds a nested binding object built from the status_bar view,
   * not the view itself.
   */
  @NonNull
  public final StatusbarLayoutBinding statusBar;

  private DialogIncomingCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView AnswerIv,
      @NonNull ImageView accountNameIv, @NonNull FrameLayout frameGreen,
      @NonNull FrameLayout frameRed, @NonNull TextView incomming, @NonNull TextView name,
      @NonNull RelativeLayout relativeAnswer, @NonNull RelativeLayout relativeReject,
      @NonNull StatusbarLayoutBinding statusBar) {
    this.rootView = rootView;
    this.AnswerIv = AnswerIv;
    this.accountNameIv = accountNameIv;
    this.frameGreen = frameGreen;
    this.frameRed = frameRed;
    this.incomming = incomming;
    this.name = name;
    this.relativeAnswer = relativeAnswer;
    this.relativeReject = relativeReject;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens through
    // addView, so bind receives the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomingCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.Answer_iv;
      ImageView AnswerIv = rootView.findViewById(id);
      if (AnswerIv == null) {
        break missingId;
      }

      id = R.id.accountName_iv;
      ImageView accountNameIv = rootView.findViewById(id);
      if (accountNameIv == null) {
        break missingId;
      }

      id = R.id.frame_green;
      FrameLayout frameGreen = rootView.findViewById(id);
      if (frameGreen == null) {
        break missingId;
      }

      id = R.id.frame_red;
      FrameLayout frameRed = rootView.findViewById(id);
      if (frameRed == null) {
        break missingId;
      }

      id = R.id.incomming;
      TextView incomming = rootView.findViewById(id);
      if (incomming == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relative_answer;
      RelativeLayout relativeAnswer = rootView.findViewById(id);
      if (relativeAnswer == null) {
        break missingId;
      }

      id = R.id.relative_reject;
      RelativeLayout relativeReject = rootView.findViewById(id);
      if (relativeReject == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Looked up as a plain View, since only the nested binding needs its concrete type. A null
      // here is reported like any other missing id.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs only after status_bar has been found, so this method never passes it
      // null. Any exception thrown inside it is not caught here and leaves this bind as is.
      StatusbarLayoutBinding binding_statusBar = StatusbarLayoutBinding.bind(statusBar);

      return new DialogIncomingCallBinding((RelativeLayout) rootView, AnswerIv, accountNameIv,
          frameGreen, frameRed, incomming, name, relativeAnswer, relativeReject, binding_statusBar);
    }
    // For example, with every other view present but status_bar absent, id holds R.id.status_bar,
    // and the nested binding is never created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
