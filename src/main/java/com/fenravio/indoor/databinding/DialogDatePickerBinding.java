/*
 * Wraps the dialog_date_picker layout in typed references to its calendar and its cancel and
 * confirm text views. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and throws if any is absent, so a returned binding always holds all three
 * views.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calenderView, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. The root joins it through the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.calender_view;
      CalendarView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((LinearLayout) rootView, calenderView, cancel, confirm);
    }
    // Views are checked in the order calendar, cancel, confirm, so the first absent one is the one
    // named. With cancel and confirm both missing, id holds R.id.cancel, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
