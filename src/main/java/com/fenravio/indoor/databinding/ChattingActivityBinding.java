/*
 * Collects the views of the chatting_activity layout under its FrameLayout root: a WebRTC
 * SurfaceViewRenderer, an ImageView, a Chronometer, two TextViews and a RelativeLayout. Callers
 * get an instance from inflate, which builds the tree, or from bind on an existing tree. bind
 * looks up the six IDs in a fixed order and throws on the first one missing, so a returned binding
 * has every field non-null.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

import org.webrtc.SurfaceViewRenderer;

public final class ChattingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceViewRenderer LocalSurfaceView;

  @NonNull
  public final ImageView accountNameIv;

  @NonNull
  public final Chronometer userMeags;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNumberTv;

  @NonNull
  public final RelativeLayout userRela;

  private ChattingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceViewRenderer LocalSurfaceView, @NonNull ImageView accountNameIv,
      @NonNull Chronometer userMeags, @NonNull TextView userNameTv, @NonNull TextView userNumberTv,
      @NonNull RelativeLayout userRela) {
    this.rootView = rootView;
    this.LocalSurfaceView = LocalSurfaceView;
    this.accountNameIv = accountNameIv;
    this.userMeags = userMeags;
    this.userNameTv = userNameTv;
    this.userNumberTv = userNumberTv;
    this.userRela = userRela;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout, narrowing ViewBinding's View, so callers can use FrameLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ChattingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params from
    // that parent; a null parent leaves them unresolved.
    View root = inflater.inflate(R.layout.chatting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LocalSurfaceView;
      // The cast requires the view with this ID to be an org.webrtc SurfaceViewRenderer; another
      // class throws ClassCastException here, not the missing-ID exception.
      SurfaceViewRenderer LocalSurfaceView = (SurfaceViewRenderer) rootView.findViewById(id);
      if (LocalSurfaceView == null) {
        break missingId;
      }

      id = R.id.accountName_iv;
      ImageView accountNameIv = (ImageView) rootView.findViewById(id);
      if (accountNameIv == null) {
        break missingId;
      }

      id = R.id.user_meags;
      Chronometer userMeags = (Chronometer) rootView.findViewById(id);
      if (userMeags == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_Number_tv;
      TextView userNumberTv = (TextView) rootView.findViewById(id);
      if (userNumberTv == null) {
        break missingId;
      }

      id = R.id.user_rela;
      RelativeLayout userRela = (RelativeLayout) rootView.findViewById(id);
      if (userRela == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to FrameLayout, so binding a
      // tree with a different root class fails here.
      return new ChattingActivityBinding((FrameLayout) rootView, LocalSurfaceView, accountNameIv,
          userMeags, userNameTv, userNumberTv, userRela);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
