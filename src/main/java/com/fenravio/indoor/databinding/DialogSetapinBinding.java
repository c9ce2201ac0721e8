/*
 * Wraps the dialog_setapin layout in an object exposing its two buttons, two image views, two
 * frame layouts, a nested RelativeLayout and a text view as final fields. Callers either inflate
 * the layout, which passes the new root to bind, or call bind on an existing view. bind checks
 * each of the eight children in a fixed order and throws naming the first absent one, so a
 * returned binding never holds a null view.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogSetapinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its RelativeLayout type, matching the cast bind
   * applies.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView deliveriesDeliveries;

  @NonNull
  public final FrameLayout deliveriesFl;

  @NonNull
  public final RelativeLayout easeInRe;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ImageView paresnaPersonal;

  @NonNull
  public final FrameLayout paresnaPin;

  @NonNull
  public final TextView textPin;

  private DialogSetapinBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView deliveriesDeliveries, @NonNull FrameLayout deliveriesFl,
      @NonNull RelativeLayout easeInRe, @NonNull Button enterButton,
      @NonNull ImageView paresnaPersonal, @NonNull FrameLayout paresnaPin,
      @NonNull TextView textPin) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deliveriesDeliveries = deliveriesDeliveries;
    this.deliveriesFl = deliveriesFl;
    this.easeInRe = easeInRe;
    this.enterButton = enterButton;
    this.paresnaPersonal = paresnaPersonal;
    this.paresnaPin = paresnaPin;
    this.textPin = textPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetapinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with no parent, the root's layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetapinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean passed is always false so the call returns the inflated root instead of the
    // parent; the parent argument still lets the root's layout_ attributes take effect.
    View root = inflater.inflate(R.layout.dialog_setapin, parent, false);
    if (attachToParent) {
      // The caller asked for attachment, so the parent cannot be null here or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetapinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the eight checks sets id before its lookup, so a break leaves id pointing at exactly
    // the view that was not found.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deliveries_deliveries;
      ImageView deliveriesDeliveries = rootView.findViewById(id);
      if (deliveriesDeliveries == null) {
        break missingId;
      }

      id = R.id.deliveries_fl;
      FrameLayout deliveriesFl = rootView.findViewById(id);
      if (deliveriesFl == null) {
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

      id = R.id.paresna_personal;
      ImageView paresnaPersonal = rootView.findViewById(id);
      if (paresnaPersonal == null) {
        break missingId;
      }

      id = R.id.paresna_pin;
      FrameLayout paresnaPin = rootView.findViewById(id);
      if (paresnaPin == null) {
        break missingId;
      }

      id = R.id.text_pin;
      TextView textPin = rootView.findViewById(id);
      if (textPin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // the two Buttons, would still compile but bind the wrong views.
      return new DialogSetapinBinding((RelativeLayout) rootView, cancelButton, deliveriesDeliveries,
          deliveriesFl, easeInRe, enterButton, paresnaPersonal, paresnaPin, textPin);
    }
    // Builds a readable message from the id's resource name before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
