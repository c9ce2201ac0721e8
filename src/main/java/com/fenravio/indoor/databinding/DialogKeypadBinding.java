/*
 * Wraps the dialog_keypad layout in a binding that exposes an input EditText, a delete
 * ImageButton, call and close LinearLayouts, and fourteen TextViews, ten of them named for the
 * digits zero to nine. inflate creates the tree, and bind resolves all eighteen children by id in
 * a fixed order. bind stops at the first absent child and reports its resource name. Only after
 * every lookup succeeds does it cast the root to LinearLayout and call the private constructor.
 * Fields are final and never reassigned, so one binding stays valid for the life of the inflated
 * view.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvJin;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvXin;

  @NonNull
  public final TextView tvZero;

  /**
   * Private; instances come only from bind, which passes a constructor argument only after its
   * lookup has returned a non-null view.
   */
  private DialogKeypadBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull ImageButton ibDelete, @NonNull LinearLayout linearCall,
      @NonNull LinearLayout linearClose, @NonNull TextView tvEight, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvJin, @NonNull TextView tvMethod,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTip,
      @NonNull TextView tvTwo, @NonNull TextView tvXin, @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.ibDelete = ibDelete;
    this.linearCall = linearCall;
    this.linearClose = linearClose;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvJin = tvJin;
    this.tvMethod = tvMethod;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTip = tvTip;
    this.tvTwo = tvTwo;
    this.tvXin = tvXin;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root's layout_ attributes are
    // not turned into LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so attachment happens in one place below; a non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_keypad, parent, false);
    // The caller must pass a non-null parent when attachToParent is true; otherwise addView is
    // invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeypadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and id is reassigned before each, so after a break id is
    // exactly the view that was not found; if both edt_input and tv_zero are absent, only
    // edt_input is reported.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.linear_call;
      LinearLayout linearCall = rootView.findViewById(id);
      if (linearCall == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = rootView.findViewById(id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      TextView tvEight = rootView.findViewById(id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_jin;
      TextView tvJin = rootView.findViewById(id);
      if (tvJin == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      TextView tvNine = rootView.findViewById(id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView tvSeven = rootView.findViewById(id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = rootView.findViewById(id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_xin;
      TextView tvXin = rootView.findViewById(id);
      if (tvXin == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = rootView.findViewById(id);
      if (tvZero == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new DialogKeypadBinding((LinearLayout) rootView, edtInput, ibDelete, linearCall,
          linearClose, tvEight, tvFive, tvFour, tvJin, tvMethod, tvNine, tvOne, tvSeven, tvSix,
          tvThree, tvTip, tvTwo, tvXin, tvZero);
    }
    // Only reached through a break, so id is the failing view; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
