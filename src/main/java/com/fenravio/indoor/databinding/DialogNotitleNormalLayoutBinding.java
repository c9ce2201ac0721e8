/*
 * Binds the dialog_notitle_normal_layout layout: a content LinearLayout, message and title
 * TextViews, and negative and positive Buttons under a FrameLayout root. The inflate overloads
 * build the tree and hand it to bind. bind resolves the five children in order and stops at the
 * first absent one with a NullPointerException carrying that view's resource name. Only when all
 * five are present is the root cast and the immutable binding created.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogNotitleNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  private DialogNotitleNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView message, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotitleNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes get no LayoutParams from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotitleNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams without attaching; attachment below needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_notitle_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotitleNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById so the error path can report which id failed, e.g.
    // negativeButton when content and message were found but it was not.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw ClassCastException.
      return new DialogNotitleNormalLayoutBinding((FrameLayout) rootView, content, message,
          negativeButton, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
