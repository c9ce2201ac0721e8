/*
 * Binds the connect_wifi_dialog layout: three TextViews and an EditText under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which resolves the four IDs in order. bind
 * either returns a binding holding all four views or throws, naming the first one absent.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class ConnectWifiDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView connecfTv;

  @NonNull
  public final EditText passEit;

  @NonNull
  public final TextView wifiNameTv;

  private ConnectWifiDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView connecfTv, @NonNull EditText passEit, @NonNull TextView wifiNameTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.connecfTv = connecfTv;
    this.passEit = passEit;
    this.wifiNameTv = wifiNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot() in a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connect_wifi_dialog, parent, false);
    // The guard means a false flag never touches parent, so null is allowed then; with true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectWifiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = (TextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.connecf_tv;
      TextView connecfTv = (TextView) rootView.findViewById(id);
      if (connecfTv == null) {
        break missingId;
      }

      id = R.id.pass_eit;
      // A view with ID pass_eit that is a plain TextView rather than an EditText throws
      // ClassCastException on this cast.
      EditText passEit = (EditText) rootView.findViewById(id);
      if (passEit == null) {
        break missingId;
      }

      id = R.id.wifi_name_tv;
      TextView wifiNameTv = (TextView) rootView.findViewById(id);
      if (wifiNameTv == null) {
        break missingId;
      }

      return new ConnectWifiDialogBinding((RelativeLayout) rootView, closeTv, connecfTv, passEit,
          wifiNameTv);
    }
    // Runs only after a break; id then holds whichever of the four IDs was being checked, for
    // example wifi_name_tv when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
