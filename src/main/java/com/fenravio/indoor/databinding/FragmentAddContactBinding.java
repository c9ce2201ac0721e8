/*
 * Wraps the fragment_add_contact layout, exposing four EditTexts, two TextViews, a FrameLayout and
 * a LinearLayout found beneath a LinearLayout root. inflate creates the tree without attaching it,
 * attaches it only on request, and then calls bind. bind resolves the nine ids in a fixed order
 * and throws at the first one that is absent.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentAddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactName;

  /**
   * Declared as FrameLayout, so the view with id fr_call_method must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout frCallMethod;

  @NonNull
  public final EditText ipAddress;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final EditText serialNumber;

  @NonNull
  public final EditText sipName1;

  @NonNull
  public final EditText sipName2;

  @NonNull
  public final TextView tvCallMethod;

  @NonNull
  public final TextView tvSave;

  private FragmentAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactName, @NonNull FrameLayout frCallMethod,
      @NonNull EditText ipAddress, @NonNull LinearLayout linearBack,
      @NonNull EditText serialNumber, @NonNull EditText sipName1, @NonNull EditText sipName2,
      @NonNull TextView tvCallMethod, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.frCallMethod = frCallMethod;
    this.ipAddress = ipAddress;
    this.linearBack = linearBack;
    this.serialNumber = serialNumber;
    this.sipName1 = sipName1;
    this.sipName2 = sipName2;
    this.tvCallMethod = tvCallMethod;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
    // Attaching by hand after inflating with attachToParent false means this method returns the
    // inflated root, not the parent. bind therefore always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_name;
      EditText contactName = (EditText) rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.fr_call_method;
      FrameLayout frCallMethod = (FrameLayout) rootView.findViewById(id);
      if (frCallMethod == null) {
        break missingId;
      }

      id = R.id.ip_address;
      EditText ipAddress = (EditText) rootView.findViewById(id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = (LinearLayout) rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      // In this layout, serial_number must be an EditText. Each binding class checks only its own
      // layout, so the same id name can have a different type elsewhere.
      id = R.id.serial_number;
      EditText serialNumber = (EditText) rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      // sip_name_1 and sip_name_2 map to sipName1 and sipName2, because the underscore before each
      // digit is dropped.
      id = R.id.sip_name_1;
      EditText sipName1 = (EditText) rootView.findViewById(id);
      if (sipName1 == null) {
        break missingId;
      }

      id = R.id.sip_name_2;
      EditText sipName2 = (EditText) rootView.findViewById(id);
      if (sipName2 == null) {
        break missingId;
      }

      id = R.id.tv_call_method;
      TextView tvCallMethod = (TextView) rootView.findViewById(id);
      if (tvCallMethod == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children are found. A root of another
      // type therefore fails only once every lookup has succeeded.
      return new FragmentAddContactBinding((LinearLayout) rootView, contactName, frCallMethod,
          ipAddress, linearBack, serialNumber, sipName1, sipName2, tvCallMethod, tvSave);
    }
    // The message joins a fixed prefix with the resource name, for example the prefix followed by
    // a name ending in id/tv_save when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
