/*
 * Gives typed access to the twelve child views of fragment_dial_and_call: four FrameLayouts, a
 * LinearLayout, a Switch, five TextViews and a plain View. bind resolves them one by one against
 * the root and stores them in final fields through the private constructor. The two inflate
 * methods are thin wrappers that inflate the layout and then call bind. No listeners or values are
 * set here, so all wiring is left to the caller.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentDialAndCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frEndTime;

  @NonNull
  public final FrameLayout frMissCall;

  @NonNull
  public final FrameLayout frRedirect;

  @NonNull
  public final FrameLayout frStartTime;

  @NonNull
  public final LinearLayout linearSchedule;

  @NonNull
  public final TextView redirectAction;

  /**
   * This is the framework android.widget.Switch. Its checked state comes from the layout until a
   * caller changes it.
   */
  @NonNull
  public final Switch swSchedule;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMissCall;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The field is typed as a plain View because the lookup needs only an ID; a view of any class
   * under view_line satisfies it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order matches the argument order in bind. If one is changed without the other,
   * views of the same type, such as the four FrameLayouts, would be swapped silently with no
   * compile error.
   */
  private FragmentDialAndCallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frEndTime, @NonNull FrameLayout frMissCall,
      @NonNull FrameLayout frRedirect, @NonNull FrameLayout frStartTime,
      @NonNull LinearLayout linearSchedule, @NonNull TextView redirectAction,
      @NonNull Switch swSchedule, @NonNull TextView tvEndTime, @NonNull TextView tvMissCall,
      @NonNull TextView tvSchedule, @NonNull TextView tvStartTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.frEndTime = frEndTime;
    this.frMissCall = frMissCall;
    this.frRedirect = frRedirect;
    this.frStartTime = frStartTime;
    this.linearSchedule = linearSchedule;
    this.redirectAction = redirectAction;
    this.swSchedule = swSchedule;
    this.tvEndTime = tvEndTime;
    this.tvMissCall = tvMissCall;
    this.tvSchedule = tvSchedule;
    this.tvStartTime = tvStartTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialAndCallBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form is for callers with no container: the root gets no LayoutParams from
    // a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialAndCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dial_and_call, parent, false);
    // The returned view is always the inflated root, not the parent, because attaching happens
    // here instead of inside inflater.inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialAndCallBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the ID that failed in id for
    // the message below.
    missingId: {
      id = R.id.fr_endTime;
      FrameLayout frEndTime = rootView.findViewById(id);
      if (frEndTime == null) {
        break missingId;
      }

      id = R.id.fr_miss_call;
      FrameLayout frMissCall = rootView.findViewById(id);
      if (frMissCall == null) {
        break missingId;
      }

      id = R.id.fr_redirect;
      FrameLayout frRedirect = rootView.findViewById(id);
      if (frRedirect == null) {
        break missingId;
      }

      id = R.id.fr_startTime;
      FrameLayout frStartTime = rootView.findViewById(id);
      if (frStartTime == null) {
        break missingId;
      }

      id = R.id.linear_schedule;
      LinearLayout linearSchedule = rootView.findViewById(id);
      if (linearSchedule == null) {
        break missingId;
      }

      id = R.id.redirect_action;
      TextView redirectAction = rootView.findViewById(id);
      if (redirectAction == null) {
        break missingId;
      }

      id = R.id.sw_schedule;
      Switch swSchedule = rootView.findViewById(id);
      if (swSchedule == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_miss_call;
      TextView tvMissCall = rootView.findViewById(id);
      if (tvMissCall == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This is the last check: reaching the return below means all twelve lookups succeeded.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentDialAndCallBinding((LinearLayout) rootView, frEndTime, frMissCall,
          frRedirect, frStartTime, linearSchedule, redirectAction, swSchedule, tvEndTime,
          tvMissCall, tvSchedule, tvStartTime, viewLine);
    }
    // For example, R.id.sw_schedule resolves to a name of the form package:id/sw_schedule for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
