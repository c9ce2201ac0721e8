/*
 * Binds the R.layout.activity_calling screen. inflate builds the layout, and bind looks up
 * fourteen views by id, stopping at the first absent one with a NullPointerException that names
 * it. Six of the views come in pairs, one plain and one with a 1 suffix: image, account image,
 * name, number, message and container views. The other two are a WebRTC SurfaceViewRenderer and a
 * FrameLayout. userMeags is a TextView but its partner userMeags1 is a Chronometer, so code that
 * treats the pair alike must allow for the different types.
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

public final class ActivityCallingBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; bind casts the given root to RelativeLayout, so the layout
   * root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Renderer view from the org.webrtc library; a view of another class under this id would make
   * bind fail with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final SurfaceViewRenderer LocalSurfaceView;

  @NonNull
  public final ImageView accountNameIv;

  @NonNull
  public final ImageView accountNameIv1;

  @NonNull
  public final FrameLayout chattingFm;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUser1;

  @NonNull
  public final TextView userMeags;

  /**
   * A Chronometer, the TextView subclass that shows time elapsed from a base value, whereas its
   * partner userMeags is a plain TextView.
   */
  @NonNull
  public final Chronometer userMeags1;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNameTv1;

  @NonNull
  public final TextView userNumberTv;

  @NonNull
  public final TextView userNumberTv1;

  @NonNull
  public final RelativeLayout userRela;

  @NonNull
  public final RelativeLayout userRela1;

  private ActivityCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceViewRenderer LocalSurfaceView, @NonNull ImageView accountNameIv,
      @NonNull ImageView accountNameIv1, @NonNull FrameLayout chattingFm, @NonNull ImageView ivUser,
      @NonNull ImageView ivUser1, @NonNull TextView userMeags, @NonNull Chronometer userMeags1,
      @NonNull TextView userNameTv, @NonNull TextView userNameTv1, @NonNull TextView userNumberTv,
      @NonNull TextView userNumberTv1, @NonNull RelativeLayout userRela,
      @NonNull RelativeLayout userRela1) {
    this.rootView = rootView;
    this.LocalSurfaceView = LocalSurfaceView;
    this.accountNameIv = accountNameIv;
    this.accountNameIv1 = accountNameIv1;
    this.chattingFm = chattingFm;
    this.ivUser = ivUser;
    this.ivUser1 = ivUser1;
    this.userMeags = userMeags;
    this.userMeags1 = userMeags1;
    this.userNameTv = userNameTv;
    this.userNameTv1 = userNameTv1;
    this.userNumberTv = userNumberTv;
    this.userNumberTv1 = userNumberTv1;
    this.userRela = userRela;
    this.userRela1 = userRela1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout root; attaching happens by
    // hand afterwards, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before its null test, so a break leaves id on the first missing view;
    // the checks run in field order, which decides which id gets reported when several are absent.
    missingId: {
      id = R.id.LocalSurfaceView;
      SurfaceViewRenderer LocalSurfaceView = rootView.findViewById(id);
      if (LocalSurfaceView == null) {
        break missingId;
      }

      id = R.id.accountName_iv;
      ImageView accountNameIv = rootView.findViewById(id);
      if (accountNameIv == null) {
        break missingId;
      }

      id = R.id.accountName_iv1;
      ImageView accountNameIv1 = rootView.findViewById(id);
      if (accountNameIv1 == null) {
        break missingId;
      }

      id = R.id.chatting_fm;
      FrameLayout chattingFm = rootView.findViewById(id);
      if (chattingFm == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user1;
      ImageView ivUser1 = rootView.findViewById(id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.user_meags;
      TextView userMeags = rootView.findViewById(id);
      if (userMeags == null) {
        break missingId;
      }

      id = R.id.user_meags1;
      Chronometer userMeags1 = rootView.findViewById(id);
      if (userMeags1 == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv1;
      TextView userNameTv1 = rootView.findViewById(id);
      if (userNameTv1 == null) {
        break missingId;
      }

      id = R.id.user_Number_tv;
      TextView userNumberTv = rootView.findViewById(id);
      if (userNumberTv == null) {
        break missingId;
      }

      id = R.id.user_Number_tv1;
      TextView userNumberTv1 = rootView.findViewById(id);
      if (userNumberTv1 == null) {
        break missingId;
      }

      id = R.id.user_rela;
      RelativeLayout userRela = rootView.findViewById(id);
      if (userRela == null) {
        break missingId;
      }

      id = R.id.user_rela1;
      RelativeLayout userRela1 = rootView.findViewById(id);
      if (userRela1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share a type, so
      // swapping two ImageViews or TextViews here would still compile but wire the wrong fields.
      return new ActivityCallingBinding((RelativeLayout) rootView, LocalSurfaceView, accountNameIv,
          accountNameIv1, chattingFm, ivUser, ivUser1, userMeags, userMeags1, userNameTv,
          userNameTv1, userNumberTv, userNumberTv1, userRela, userRela1);
    }
    // Builds the message from the package:type/entry resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
