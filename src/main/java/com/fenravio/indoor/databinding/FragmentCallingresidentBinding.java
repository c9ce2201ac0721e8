/*
 * Finds the children of the fragment_callingresident layout by ID and keeps them in final fields,
 * so callers reach them without repeated findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind, which checks seven required IDs in a fixed order and builds an
 * instance only when all are found. The root must be a RelativeLayout, since bind casts to that
 * type and getRoot returns it.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

import org.webrtc.SurfaceViewRenderer;

public final class FragmentCallingresidentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two renderers are only looked up here, and this class does no WebRTC renderer setup on
   * either surface.
   */
  @NonNull
  public final SurfaceViewRenderer LocalSurfaceView;

  @NonNull
  public final SurfaceViewRenderer RemoteSurfaceView;

  @NonNull
  public final ImageView accountNameIv;

  /**
   * The binding finds the Chronometer but does not start it; it runs only once a caller starts it.
   */
  @NonNull
  public final Chronometer userMeags;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNumberTv;

  @NonNull
  public final RelativeLayout userRela;

  private FragmentCallingresidentBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceViewRenderer LocalSurfaceView,
      @NonNull SurfaceViewRenderer RemoteSurfaceView, @NonNull ImageView accountNameIv,
      @NonNull Chronometer userMeags, @NonNull TextView userNameTv, @NonNull TextView userNumberTv,
      @NonNull RelativeLayout userRela) {
    this.rootView = rootView;
    this.LocalSurfaceView = LocalSurfaceView;
    this.RemoteSurfaceView = RemoteSurfaceView;
    this.accountNameIv = accountNameIv;
    this.userMeags = userMeags;
    this.userNameTv = userNameTv;
    this.userNumberTv = userNumberTv;
    this.userRela = userRela;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallingresidentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallingresidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_callingresident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallingresidentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // came back null.
    missingId: {
      id = R.id.LocalSurfaceView;
      SurfaceViewRenderer LocalSurfaceView = rootView.findViewById(id);
      if (LocalSurfaceView == null) {
        break missingId;
      }

      id = R.id.RemoteSurfaceView;
      SurfaceViewRenderer RemoteSurfaceView = rootView.findViewById(id);
      if (RemoteSurfaceView == null) {
        break missingId;
      }

      id = R.id.accountName_iv;
      ImageView accountNameIv = rootView.findViewById(id);
      if (accountNameIv == null) {
        break missingId;
      }

      id = R.id.user_meags;
      Chronometer userMeags = rootView.findViewById(id);
      if (userMeags == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_Number_tv;
      TextView userNumberTv = rootView.findViewById(id);
      if (userNumberTv == null) {
        break missingId;
      }

      id = R.id.user_rela;
      RelativeLayout userRela = rootView.findViewById(id);
      if (userRela == null) {
        break missingId;
      }

      // If the view given to bind is not a RelativeLayout, this cast throws ClassCastException,
      // even when every child exists.
      return new FragmentCallingresidentBinding((RelativeLayout) rootView, LocalSurfaceView,
          RemoteSurfaceView, accountNameIv, userMeags, userNameTv, userNumberTv, userRela);
    }
    // For example, a layout without user_meags stops at the fourth check, and the message ends in
    // id/user_meags after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
