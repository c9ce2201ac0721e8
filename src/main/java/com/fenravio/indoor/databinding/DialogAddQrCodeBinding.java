/*
 * Gives typed access to a dialog layout under a RelativeLayout root, holding three EditText
 * inputs, a FrameLayout and eight TextViews. Both inflate overloads inflate that layout and
 * delegate to bind. bind resolves the twelve children by id in declaration order and builds the
 * binding only when every one exists. A binding therefore never holds a null view, and because its
 * fields are final they keep pointing at the same views for its whole life.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogAddQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAvailability;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtTime;

  @NonNull
  public final FrameLayout frameTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvInvalidInput;

  @NonNull
  public final TextView tvTimeType;

  @NonNull
  public final TextView tvTitle;

  private DialogAddQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAvailability, @NonNull EditText edtName, @NonNull EditText edtTime,
      @NonNull FrameLayout frameTime, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCancel, @NonNull TextView tvCreate,
      @NonNull TextView tvInvalidInput, @NonNull TextView tvTimeType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtAvailability = edtAvailability;
    this.edtName = edtName;
    this.edtTime = edtTime;
    this.frameTime = frameTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvInvalidInput = tvInvalidInput;
    this.tvTimeType = tvTimeType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves layout params here. Adding to it happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.edt_availability;
      EditText edtAvailability = rootView.findViewById(id);
      if (edtAvailability == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_time;
      EditText edtTime = rootView.findViewById(id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.frame_time;
      // Typed as FrameLayout, so the view under frame_time must be a FrameLayout or a subclass, or
      // the assignment throws ClassCastException.
      FrameLayout frameTime = rootView.findViewById(id);
      if (frameTime == null) {
        break missingId;
      }

      // The tv1, tv2 and tv3 ids are checked like any other, so removing one from the layout makes
      // bind throw with that id's name.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_invalid_input;
      TextView tvInvalidInput = rootView.findViewById(id);
      if (tvInvalidInput == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = rootView.findViewById(id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast throws
      // ClassCastException unless the bound view is a RelativeLayout.
      return new DialogAddQrCodeBinding((RelativeLayout) rootView, edtAvailability, edtName, edtTime,
          frameTime, tv1, tv2, tv3, tvCancel, tvCreate, tvInvalidInput, tvTimeType, tvTitle);
    }
    // Reached only via break, with id holding the first absent child. For example, if edt_time
    // alone is missing, the first two lookups succeed and the message names edt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
