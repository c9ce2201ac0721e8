/*
 * Binds the activity_settings layout, whose root is a LinearLayout, to fourteen child views
 * reached through final fields. inflate inflates the layout without attaching it, optionally adds
 * it to a parent, and passes the root to bind. bind resolves the IDs in field order and either
 * constructs the binding or throws for the first ID not found.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImag;

  @NonNull
  public final RelativeLayout backRelat;

  @NonNull
  public final ImageView tabImvtel1;

  @NonNull
  public final ImageView tabImvtel2;

  @NonNull
  public final ImageView tabImvtel3;

  @NonNull
  public final ImageView tabImvtel4;

  @NonNull
  public final RelativeLayout tabRtel1;

  @NonNull
  public final RelativeLayout tabRtel2;

  @NonNull
  public final RelativeLayout tabRtel3;

  @NonNull
  public final RelativeLayout tabRtel4;

  @NonNull
  public final TextView tabTevtel1;

  @NonNull
  public final TextView tabTevtel2;

  @NonNull
  public final TextView tabTevtel3;

  @NonNull
  public final TextView tabTevtel4;

  /**
   * Positional like the field list. The tab parameters come in three same-typed runs of four, so
   * reordering within a run compiles but binds the wrong view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImag,
      @NonNull RelativeLayout backRelat, @NonNull ImageView tabImvtel1,
      @NonNull ImageView tabImvtel2, @NonNull ImageView tabImvtel3, @NonNull ImageView tabImvtel4,
      @NonNull RelativeLayout tabRtel1, @NonNull RelativeLayout tabRtel2,
      @NonNull RelativeLayout tabRtel3, @NonNull RelativeLayout tabRtel4,
      @NonNull TextView tabTevtel1, @NonNull TextView tabTevtel2, @NonNull TextView tabTevtel3,
      @NonNull TextView tabTevtel4) {
    this.rootView = rootView;
    this.backImag = backImag;
    this.backRelat = backRelat;
    this.tabImvtel1 = tabImvtel1;
    this.tabImvtel2 = tabImvtel2;
    this.tabImvtel3 = tabImvtel3;
    this.tabImvtel4 = tabImvtel4;
    this.tabRtel1 = tabRtel1;
    this.tabRtel2 = tabRtel2;
    this.tabRtel3 = tabRtel3;
    this.tabRtel4 = tabRtel4;
    this.tabTevtel1 = tabTevtel1;
    this.tabTevtel2 = tabTevtel2;
    this.tabTevtel3 = tabTevtel3;
    this.tabTevtel4 = tabTevtel4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind casts to
    // LinearLayout. A given parent only supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true with a null parent fails at addView, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error path can report which one failed. For example, if
    // back_Relat is absent, backImag is found first and the message names id/back_Relat.
    int id;
    missingId: {
      id = R.id.back_imag;
      ImageView backImag = (ImageView) rootView.findViewById(id);
      if (backImag == null) {
        break missingId;
      }

      // This ID differs in letter case from its neighbours. Resource IDs are case-sensitive, so it
      // must match the layout exactly.
      id = R.id.back_Relat;
      RelativeLayout backRelat = (RelativeLayout) rootView.findViewById(id);
      if (backRelat == null) {
        break missingId;
      }

      id = R.id.tab_imvtel1;
      ImageView tabImvtel1 = (ImageView) rootView.findViewById(id);
      if (tabImvtel1 == null) {
        break missingId;
      }

      id = R.id.tab_imvtel2;
      ImageView tabImvtel2 = (ImageView) rootView.findViewById(id);
      if (tabImvtel2 == null) {
        break missingId;
      }

      id = R.id.tab_imvtel3;
      ImageView tabImvtel3 = (ImageView) rootView.findViewById(id);
      if (tabImvtel3 == null) {
        break missingId;
      }

      id = R.id.tab_imvtel4;
      ImageView tabImvtel4 = (ImageView) rootView.findViewById(id);
      if (tabImvtel4 == null) {
        break missingId;
      }

      id = R.id.tab_rtel1;
      RelativeLayout tabRtel1 = (RelativeLayout) rootView.findViewById(id);
      if (tabRtel1 == null) {
        break missingId;
      }

      id = R.id.tab_rtel2;
      RelativeLayout tabRtel2 = (RelativeLayout) rootView.findViewById(id);
      if (tabRtel2 == null) {
        break missingId;
      }

      id = R.id.tab_rtel3;
      RelativeLayout tabRtel3 = (RelativeLayout) rootView.findViewById(id);
      if (tabRtel3 == null) {
        break missingId;
      }

      id = R.id.tab_rtel4;
      RelativeLayout tabRtel4 = (RelativeLayout) rootView.findViewById(id);
      if (tabRtel4 == null) {
        break missingId;
      }

      id = R.id.tab_tevtel1;
      TextView tabTevtel1 = (TextView) rootView.findViewById(id);
      if (tabTevtel1 == null) {
        break missingId;
      }

      id = R.id.tab_tevtel2;
      TextView tabTevtel2 = (TextView) rootView.findViewById(id);
      if (tabTevtel2 == null) {
        break missingId;
      }

      id = R.id.tab_tevtel3;
      TextView tabTevtel3 = (TextView) rootView.findViewById(id);
      if (tabTevtel3 == null) {
        break missingId;
      }

      id = R.id.tab_tevtel4;
      TextView tabTevtel4 = (TextView) rootView.findViewById(id);
      if (tabTevtel4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, backImag, backRelat, tabImvtel1,
          tabImvtel2, tabImvtel3, tabImvtel4, tabRtel1, tabRtel2, tabRtel3, tabRtel4, tabTevtel1,
          tabTevtel2, tabTevtel3, tabTevtel4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
