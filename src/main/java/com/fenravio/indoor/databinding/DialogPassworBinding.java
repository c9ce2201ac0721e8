/*
 * Holds typed references to the eight child views of the dialog_passwor layout under a
 * RelativeLayout root. One of those children is a KeyboardLayout from the app's ui.widget package.
 * inflate creates the views and calls bind, which finds each child by id in a fixed order. bind
 * throws a NullPointerException naming the first absent child. The binding is built only once all
 * eight children are found, and its fields are final.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.KeyboardLayout;

public final class DialogPassworBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RelativeLayout easeInRe;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final KeyboardLayout keyText;

  @NonNull
  public final TextView texPas;

  @NonNull
  public final LinearLayout titleLv;

  @NonNull
  public final TextView titleMessTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind creates instances, after every lookup has returned a non-null view.
   */
  private DialogPassworBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull RelativeLayout easeInRe, @NonNull Button enterButton,
      @NonNull KeyboardLayout keyText, @NonNull TextView texPas, @NonNull LinearLayout titleLv,
      @NonNull TextView titleMessTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.easeInRe = easeInRe;
    this.enterButton = enterButton;
    this.keyText = keyText;
    this.texPas = texPas;
    this.titleLv = titleLv;
    this.titleMessTv = titleMessTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassworBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassworBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment follows if attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_passwor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassworBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id naming that view; e.g. with key_text absent,
    // cancel_button through enter_button are found first, and the message names key_text.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.easeIn_re;
      RelativeLayout easeInRe = rootView.findViewById(id);
      if (easeInRe == null) {
        break missingId;
      }

      id = R.id.enter_button;
      Button enterButton = rootView.findViewById(id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.key_text;
      // findViewById's generic result is assigned to the custom KeyboardLayout type, so a view of
      // another class under this id throws ClassCastException.
      KeyboardLayout keyText = rootView.findViewById(id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.tex_pas;
      TextView texPas = rootView.findViewById(id);
      if (texPas == null) {
        break missingId;
      }

      id = R.id.title_lv;
      LinearLayout titleLv = rootView.findViewById(id);
      if (titleLv == null) {
        break missingId;
      }

      id = R.id.title_mess_tv;
      TextView titleMessTv = rootView.findViewById(id);
      if (titleMessTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new DialogPassworBinding((RelativeLayout) rootView, cancelButton, easeInRe,
          enterButton, keyText, texPas, titleLv, titleMessTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
