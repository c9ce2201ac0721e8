/*
 * Binds the dialog_monitor layout, exposing a back LinearLayout, a ViewPager2, and the
 * RelativeLayout root under a second name. bind looks up the two children by id and reuses the
 * cast root as relativeBg. As a result, relativeBg and getRoot refer to one object.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenravio.indoor.R;

public final class DialogMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RelativeLayout relativeBg;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBack, @NonNull RelativeLayout relativeBg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearBack = linearBack;
    this.relativeBg = relativeBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below when requested, and it then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      // No lookup here, so id is unchanged; the cast throws ClassCastException if the root is not
      // a RelativeLayout, before the viewPager lookup runs.
      RelativeLayout relativeBg = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      // If only the pager is absent, id is still viewPager here, and the message names it.
      if (viewPager == null) {
        break missingId;
      }

      return new DialogMonitorBinding((RelativeLayout) rootView, linearBack, relativeBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
