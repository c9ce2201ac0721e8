/*
 * Holds typed references to the fragment_star_control layout: a LinearLayout root containing a
 * LinearLayout, a RelativeLayout and nine TextViews. Either inflate overload creates the root and
 * hands it to bind. bind looks up the eleven children in a fixed order and stops at the first one
 * absent. Only a fully resolved set reaches the private constructor, so every public field of an
 * instance is non-null and fixed for its lifetime.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentStarControlBinding implements ViewBinding {
  /**
   * getRoot returns this; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRegister;

  @NonNull
  public final RelativeLayout relativeRegistered;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRegisterCustom;

  @NonNull
  public final TextView tvRegisterLogin;

  @NonNull
  public final TextView tvRegisterPin;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * for null.
   */
  private FragmentStarControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRegister, @NonNull RelativeLayout relativeRegistered,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvRegisterCustom,
      @NonNull TextView tvRegisterLogin, @NonNull TextView tvRegisterPin,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvTest, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearRegister = linearRegister;
    this.relativeRegistered = relativeRegistered;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvRegisterCustom = tvRegisterCustom;
    this.tvRegisterLogin = tvRegisterLogin;
    this.tvRegisterPin = tvRegisterPin;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTest = tvTest;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root's XML layout parameters are
    // dropped because no container is given to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater create layout parameters from parent
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.fragment_star_control, parent, false);
    // Adding the view here instead of in inflate keeps the return value the same either way. A
    // true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Lookups run in declaration order. If, say, tv_register_pin is absent, the six earlier
    // lookups succeed, the seventh sets id to R.id.tv_register_pin, and the break skips the
    // remaining four.
    missingId: {
      id = R.id.linear_register;
      LinearLayout linearRegister = rootView.findViewById(id);
      if (linearRegister == null) {
        break missingId;
      }

      id = R.id.relative_registered;
      RelativeLayout relativeRegistered = rootView.findViewById(id);
      if (relativeRegistered == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_register_custom;
      TextView tvRegisterCustom = rootView.findViewById(id);
      if (tvRegisterCustom == null) {
        break missingId;
      }

      id = R.id.tv_register_login;
      TextView tvRegisterLogin = rootView.findViewById(id);
      if (tvRegisterLogin == null) {
        break missingId;
      }

      id = R.id.tv_register_pin;
      TextView tvRegisterPin = rootView.findViewById(id);
      if (tvRegisterPin == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentStarControlBinding((LinearLayout) rootView, linearRegister,
          relativeRegistered, tvContent, tvDelete, tvRegisterCustom, tvRegisterLogin, tvRegisterPin,
          tvSerialNumber, tvTest, tvTime, tvTitle);
    }
    // Resolves the failing id to its full resource name so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the fixed prefix followed by that
    // name, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
