/*
 * Holds typed references to the views of the dialog_qr_code layout so callers need not look them
 * up by id. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child, fails fast when one is absent, and passes them all to the private constructor.
 * The included status bar is wrapped in its own StatusbarLayoutBinding. Every field is final and
 * set once, so a binding always describes one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the narrower RelativeLayout type lets callers use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final RecyclerView recyclerViewExpired;

  @NonNull
  public final RecyclerView recyclerViewQr;

  @NonNull
  public final RelativeLayout relativeTop;

  /**
   * Nested binding for the included status bar, built from the view found under R.id.status_bar
   * rather than held as a plain view reference.
   */
  @NonNull
  public final StatusbarLayoutBinding statusBar;

  @NonNull
  public final TextView tvExist;

  @NonNull
  public final TextView tvExpired;

  private DialogQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearHome,
      @NonNull LinearLayout linearTitle, @NonNull RecyclerView recyclerViewExpired,
      @NonNull RecyclerView recyclerViewQr, @NonNull RelativeLayout relativeTop,
      @NonNull StatusbarLayoutBinding statusBar, @NonNull TextView tvExist,
      @NonNull TextView tvExpired) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.linearCreate = linearCreate;
    this.linearHome = linearHome;
    this.linearTitle = linearTitle;
    this.recyclerViewExpired = recyclerViewExpired;
    this.recyclerViewQr = recyclerViewQr;
    this.relativeTop = relativeTop;
    this.statusBar = statusBar;
    this.tvExist = tvExist;
    this.tvExpired = tvExpired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent still supplies
    // layout params for the root, and the call returns the layout's own root rather than the
    // parent, which is what bind needs. Passing true here would hand the parent to bind and break
    // its cast.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the missing view's id; reaching the return means all ten views were found.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.linear_create;
      LinearLayout linearCreate = rootView.findViewById(id);
      if (linearCreate == null) {
        break missingId;
      }

      id = R.id.linear_home;
      LinearLayout linearHome = rootView.findViewById(id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = rootView.findViewById(id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_expired;
      RecyclerView recyclerViewExpired = rootView.findViewById(id);
      if (recyclerViewExpired == null) {
        break missingId;
      }

      id = R.id.recyclerView_qr;
      RecyclerView recyclerViewQr = rootView.findViewById(id);
      if (recyclerViewQr == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Fetched as a plain View because it is the root of an included layout, then bound on the
      // next line so its children are reached through statusBar.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      StatusbarLayoutBinding binding_statusBar = StatusbarLayoutBinding.bind(statusBar);

      id = R.id.tv_exist;
      TextView tvExist = rootView.findViewById(id);
      if (tvExist == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a RelativeLayout fails here with
      // ClassCastException even though every child was found.
      return new DialogQrCodeBinding((RelativeLayout) rootView, ivQr, linearCreate, linearHome,
          linearTitle, recyclerViewExpired, recyclerViewQr, relativeTop, binding_statusBar, tvExist,
          tvExpired);
    }
    // Turns the numeric id into its resource name in package:type/entry form so the exception
    // names the missing view. Lookups run in field order, so if several views are absent only the
    // first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
