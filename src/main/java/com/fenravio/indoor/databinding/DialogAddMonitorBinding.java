/*
 * Gives typed access to a dialog layout whose root is a ScrollView, holding five EditText inputs
 * and eight TextViews. The inflate overloads inflate that layout and pass it to bind. bind looks
 * up all thirteen children by id in a fixed order and either returns a binding holding every one
 * of them or throws. All view fields are final and set once in the private constructor, so an
 * instance only comes out of bind and holds no null view.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogAddMonitorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtIpAddress;

  @NonNull
  public final EditText edtLoginName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPort;

  @NonNull
  public final TextView invalidInput;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPort;

  private DialogAddMonitorBinding(@NonNull ScrollView rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText edtIpAddress, @NonNull EditText edtLoginName,
      @NonNull EditText edtName, @NonNull EditText edtPassword, @NonNull EditText edtPort,
      @NonNull TextView invalidInput, @NonNull TextView tvIp, @NonNull TextView tvLoginName,
      @NonNull TextView tvName, @NonNull TextView tvPassword, @NonNull TextView tvPort) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtIpAddress = edtIpAddress;
    this.edtLoginName = edtLoginName;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPort = edtPort;
    this.invalidInput = invalidInput;
    this.tvIp = tvIp;
    this.tvLoginName = tvLoginName;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was bound, which is the view a caller shows or attaches, not any
    // of the child fields.
    return rootView;
  }

  @NonNull
  public static DialogAddMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating rather than by the inflater, so the parent still
    // supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMonitorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // earliest: with both cancel and tv_port gone, only cancel is reported.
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

      id = R.id.edt_ip_address;
      EditText edtIpAddress = rootView.findViewById(id);
      if (edtIpAddress == null) {
        break missingId;
      }

      id = R.id.edt_login_name;
      EditText edtLoginName = rootView.findViewById(id);
      if (edtLoginName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_port;
      EditText edtPort = rootView.findViewById(id);
      if (edtPort == null) {
        break missingId;
      }

      id = R.id.invalid_input;
      TextView invalidInput = rootView.findViewById(id);
      if (invalidInput == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      TextView tvLoginName = rootView.findViewById(id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = rootView.findViewById(id);
      if (tvPort == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a ScrollView,
      // even when all thirteen children were found.
      return new DialogAddMonitorBinding((ScrollView) rootView, cancel, confirm, edtIpAddress,
          edtLoginName, edtName, edtPassword, edtPort, invalidInput, tvIp, tvLoginName, tvName,
          tvPassword, tvPort);
    }
    // Reached only through a break. At that point id holds the resource id of the first child not
    // found, and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
