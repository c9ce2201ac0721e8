/*
 * Holds the six child views of the fragment_contacts layout, including a RecyclerView and a
 * LetterSideBar, behind one object whose root is a LinearLayout. Callers get an instance from
 * either inflate overload, or from bind on a view that is already inflated. Every path resolves
 * the children through bind, so each field is set or an exception is thrown.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.LetterSideBar;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linRefresh;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearTitle;

  /**
   * The RecyclerView is only located here. No adapter or layout manager is set, so it shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewSettingContact;

  /**
   * The view found under side_bar must be a LetterSideBar; assigning the generic findViewById
   * result to this type throws ClassCastException on a mismatch.
   */
  @NonNull
  public final LetterSideBar sideBar;

  private FragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAdd,
      @NonNull LinearLayout linRefresh, @NonNull LinearLayout linearBack,
      @NonNull LinearLayout linearTitle, @NonNull RecyclerView recyclerViewSettingContact,
      @NonNull LetterSideBar sideBar) {
    this.rootView = rootView;
    this.linAdd = linAdd;
    this.linRefresh = linRefresh;
    this.linearBack = linearBack;
    this.linearTitle = linearTitle;
    this.recyclerViewSettingContact = recyclerViewSettingContact;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies LayoutParams for the root; the one-argument overload passes
    // null and leaves them unset.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: lin_add, lin_refresh, linear_back, linear_title,
    // recyclerView_setting_contact, side_bar. id tracks the current one so the error path can name
    // it.
    missingId: {
      id = R.id.lin_add;
      LinearLayout linAdd = rootView.findViewById(id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_refresh;
      LinearLayout linRefresh = rootView.findViewById(id);
      if (linRefresh == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = rootView.findViewById(id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = rootView.findViewById(id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_setting_contact;
      RecyclerView recyclerViewSettingContact = rootView.findViewById(id);
      if (recyclerViewSettingContact == null) {
        break missingId;
      }

      id = R.id.side_bar;
      LetterSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      return new FragmentContactsBinding((LinearLayout) rootView, linAdd, linRefresh, linearBack,
          linearTitle, recyclerViewSettingContact, sideBar);
    }
    // For example, if side_bar is absent while the other five exist, the block breaks at the last
    // check and the message names side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
