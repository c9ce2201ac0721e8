/*
 * Wraps the root RelativeLayout of the activity_new_main layout together with forty-five child
 * views looked up by ID, so callers reach each view through a final field instead of repeated
 * lookups. Callers either call inflate, which inflates the layout and hands its root to bind, or
 * call bind directly on a view hierarchy that is already inflated. bind resolves every ID in a
 * fixed order and then does one of two things: it builds the binding once all views are found, or
 * it throws an exception naming the first ID that was absent. The constructor is private, so those
 * static methods are the only way to get an instance, and its field references never change
 * afterwards.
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

public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are ordered by the name of their view ID (iv_, linear_, recyclerView_, relative_,
   * tv_), and the constructor parameters and the lookups in bind follow the same order. Adding a
   * view means adding it at the matching position in all three places.
   */
  @NonNull
  public final ImageView ivAppLoading;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCallLoading;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final ImageView ivLan;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShortcut1;

  @NonNull
  public final ImageView ivShortcut2;

  @NonNull
  public final ImageView ivVoiceLoading;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout linearDoor;

  @NonNull
  public final LinearLayout linearVoiceMessage;

  @NonNull
  public final RecyclerView recyclerViewApp;

  @NonNull
  public final RecyclerView recyclerViewCall;

  @NonNull
  public final RecyclerView recyclerViewVoice;

  @NonNull
  public final RelativeLayout relativeBrightness;

  @NonNull
  public final RelativeLayout relativeCleanMode;

  @NonNull
  public final RelativeLayout relativeDisturb;

  @NonNull
  public final RelativeLayout relativeLan;

  @NonNull
  public final RelativeLayout relativeNetworkTip;

  @NonNull
  public final RelativeLayout relativeScreenOff;

  @NonNull
  public final RelativeLayout relativeVolume;

  @NonNull
  public final RelativeLayout relativeWifi;

  @NonNull
  public final TextView tvAllCall;

  @NonNull
  public final TextView tvAllVoice;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDisturb;

  @NonNull
  public final TextView tvDisturbStatus;

  @NonNull
  public final TextView tvLan;

  @NonNull
  public final TextView tvLanLabel;

  @NonNull
  public final TextView tvNoApplication;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvNoVoice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAm;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiLabel;

  /**
   * Only assigns and does no lookups or checks, relying on bind to have found every view first.
   * The parameters are positional and many share a type, so two same-typed arguments swapped at
   * the call in bind would compile and silently bind the wrong views.
   */
  private ActivityNewMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppLoading,
      @NonNull ImageView ivBrightness, @NonNull ImageView ivCall, @NonNull ImageView ivCallLoading,
      @NonNull ImageView ivDisturb, @NonNull ImageView ivLan, @NonNull ImageView ivMonitor,
      @NonNull ImageView ivNetwork, @NonNull ImageView ivQr, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShortcut1, @NonNull ImageView ivShortcut2,
      @NonNull ImageView ivVoiceLoading, @NonNull ImageView ivVolume, @NonNull ImageView ivWifi,
      @NonNull LinearLayout linearDoor, @NonNull LinearLayout linearVoiceMessage,
      @NonNull RecyclerView recyclerViewApp, @NonNull RecyclerView recyclerViewCall,
      @NonNull RecyclerView recyclerViewVoice, @NonNull RelativeLayout relativeBrightness,
      @NonNull RelativeLayout relativeCleanMode, @NonNull RelativeLayout relativeDisturb,
      @NonNull RelativeLayout relativeLan, @NonNull RelativeLayout relativeNetworkTip,
      @NonNull RelativeLayout relativeScreenOff, @NonNull RelativeLayout relativeVolume,
      @NonNull RelativeLayout relativeWifi, @NonNull TextView tvAllCall,
      @NonNull TextView tvAllVoice, @NonNull TextView tvBrightness, @NonNull TextView tvDate,
      @NonNull TextView tvDismiss, @NonNull TextView tvDisturb,
      @NonNull TextView tvDisturbStatus, @NonNull TextView tvLan, @NonNull TextView tvLanLabel,
      @NonNull TextView tvNoApplication, @NonNull TextView tvNoRecords,
      @NonNull TextView tvNoVoice, @NonNull TextView tvTime, @NonNull TextView tvTimeAm,
      @NonNull TextView tvVolume, @NonNull TextView tvWifi, @NonNull TextView tvWifiLabel) {
    // The @NonNull promise on every field holds only because bind breaks out before reaching this
    // constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.ivAppLoading = ivAppLoading;
    this.ivBrightness = ivBrightness;
    this.ivCall = ivCall;
    this.ivCallLoading = ivCallLoading;
    this.ivDisturb = ivDisturb;
    this.ivLan = ivLan;
    this.ivMonitor = ivMonitor;
    this.ivNetwork = ivNetwork;
    this.ivQr = ivQr;
    this.ivSetting = ivSetting;
    this.ivShortcut1 = ivShortcut1;
    this.ivShortcut2 = ivShortcut2;
    this.ivVoiceLoading = ivVoiceLoading;
    this.ivVolume = ivVolume;
    this.ivWifi = ivWifi;
    this.linearDoor = linearDoor;
    this.linearVoiceMessage = linearVoiceMessage;
    this.recyclerViewApp = recyclerViewApp;
    this.recyclerViewCall = recyclerViewCall;
    this.recyclerViewVoice = recyclerViewVoice;
    this.relativeBrightness = relativeBrightness;
    this.relativeCleanMode = relativeCleanMode;
    this.relativeDisturb = relativeDisturb;
    this.relativeLan = relativeLan;
    this.relativeNetworkTip = relativeNetworkTip;
    this.relativeScreenOff = relativeScreenOff;
    this.relativeVolume = relativeVolume;
    this.relativeWifi = relativeWifi;
    this.tvAllCall = tvAllCall;
    this.tvAllVoice = tvAllVoice;
    this.tvBrightness = tvBrightness;
    this.tvDate = tvDate;
    this.tvDismiss = tvDismiss;
    this.tvDisturb = tvDisturb;
    this.tvDisturbStatus = tvDisturbStatus;
    this.tvLan = tvLan;
    this.tvLanLabel = tvLanLabel;
    this.tvNoApplication = tvNoApplication;
    this.tvNoRecords = tvNoRecords;
    this.tvNoVoice = tvNoVoice;
    this.tvTime = tvTime;
    this.tvTimeAm = tvTimeAm;
    this.tvVolume = tvVolume;
    this.tvWifi = tvWifi;
    this.tvWifiLabel = tvWifiLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflated root gets no layout parameters
   * from a parent and is left detached for the caller to place.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent is still used to build layout
   * parameters for the root, and any attachment asked for is done afterwards with addView.
   * attachToParent true therefore needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which
    // bind needs both for the ID lookups and for the RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    // Attaching happens before bind, so if an ID is missing the exception is thrown after the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID with findViewById, which searches rootView and all its descendants.
   * The first lookup that returns null aborts the whole bind, so no partially filled binding is
   * ever returned.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup. After a break it
    // still holds the ID that was just not found, so the code after the block can name it.
    int id;
    // The labeled block gives every failure a single exit: each null check breaks out to the error
    // path below. A full success returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.iv_app_loading;
      // The cast is not checked at compile time. A view that exists under this ID but is not an
      // ImageView throws ClassCastException here rather than the missing-view error.
      ImageView ivAppLoading = (ImageView) rootView.findViewById(id);
      if (ivAppLoading == null) {
        break missingId;
      }

      id = R.id.iv_brightness;
      ImageView ivBrightness = (ImageView) rootView.findViewById(id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_call_loading;
      ImageView ivCallLoading = (ImageView) rootView.findViewById(id);
      if (ivCallLoading == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = (ImageView) rootView.findViewById(id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.iv_lan;
      ImageView ivLan = (ImageView) rootView.findViewById(id);
      if (ivLan == null) {
        break missingId;
      }

      id = R.id.iv_monitor;
      ImageView ivMonitor = (ImageView) rootView.findViewById(id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = (ImageView) rootView.findViewById(id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_1;
      ImageView ivShortcut1 = (ImageView) rootView.findViewById(id);
      if (ivShortcut1 == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_2;
      ImageView ivShortcut2 = (ImageView) rootView.findViewById(id);
      if (ivShortcut2 == null) {
        break missingId;
      }

      id = R.id.iv_voice_loading;
      ImageView ivVoiceLoading = (ImageView) rootView.findViewById(id);
      if (ivVoiceLoading == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = (ImageView) rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = (ImageView) rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.linear_door;
      LinearLayout linearDoor = (LinearLayout) rootView.findViewById(id);
      if (linearDoor == null) {
        break missingId;
      }

      id = R.id.linear_voice_message;
      LinearLayout linearVoiceMessage = (LinearLayout) rootView.findViewById(id);
      if (linearVoiceMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView_app;
      RecyclerView recyclerViewApp = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewApp == null) {
        break missingId;
      }

      id = R.id.recyclerView_call;
      RecyclerView recyclerViewCall = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCall == null) {
        break missingId;
      }

      id = R.id.recyclerView_voice;
      RecyclerView recyclerViewVoice = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewVoice == null) {
        break missingId;
      }

      id = R.id.relative_brightness;
      RelativeLayout relativeBrightness = (RelativeLayout) rootView.findViewById(id);
      if (relativeBrightness == null) {
        break missingId;
      }

      id = R.id.relative_clean_mode;
      RelativeLayout relativeCleanMode = (RelativeLayout) rootView.findViewById(id);
      if (relativeCleanMode == null) {
        break missingId;
      }

      id = R.id.relative_disturb;
      RelativeLayout relativeDisturb = (RelativeLayout) rootView.findViewById(id);
      if (relativeDisturb == null) {
        break missingId;
      }

      id = R.id.relative_lan;
      RelativeLayout relativeLan = (RelativeLayout) rootView.findViewById(id);
      if (relativeLan == null) {
        break missingId;
      }

      id = R.id.relative_network_tip;
      RelativeLayout relativeNetworkTip = (RelativeLayout) rootView.findViewById(id);
      if (relativeNetworkTip == null) {
        break missingId;
      }

      id = R.id.relative_screen_off;
      RelativeLayout relativeScreenOff = (RelativeLayout) rootView.findViewById(id);
      if (relativeScreenOff == null) {
        break missingId;
      }

      id = R.id.relative_volume;
      RelativeLayout relativeVolume = (RelativeLayout) rootView.findViewById(id);
      if (relativeVolume == null) {
        break missingId;
      }

      id = R.id.relative_wifi;
      RelativeLayout relativeWifi = (RelativeLayout) rootView.findViewById(id);
      if (relativeWifi == null) {
        break missingId;
      }

      id = R.id.tv_all_call;
      TextView tvAllCall = (TextView) rootView.findViewById(id);
      if (tvAllCall == null) {
        break missingId;
      }

      id = R.id.tv_all_voice;
      TextView tvAllVoice = (TextView) rootView.findViewById(id);
      if (tvAllVoice == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = (TextView) rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = (TextView) rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_disturb;
      TextView tvDisturb = (TextView) rootView.findViewById(id);
      if (tvDisturb == null) {
        break missingId;
      }

      id = R.id.tv_disturb_status;
      TextView tvDisturbStatus = (TextView) rootView.findViewById(id);
      if (tvDisturbStatus == null) {
        break missingId;
      }

      id = R.id.tv_lan;
      TextView tvLan = (TextView) rootView.findViewById(id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tv_lan_label;
      TextView tvLanLabel = (TextView) rootView.findViewById(id);
      if (tvLanLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_application;
      TextView tvNoApplication = (TextView) rootView.findViewById(id);
      if (tvNoApplication == null) {
        break missingId;
      }

      id = R.id.tv_no_records;
      TextView tvNoRecords = (TextView) rootView.findViewById(id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tv_no_voice;
      TextView tvNoVoice = (TextView) rootView.findViewById(id);
      if (tvNoVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_am;
      TextView tvTimeAm = (TextView) rootView.findViewById(id);
      if (tvTimeAm == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_label;
      TextView tvWifiLabel = (TextView) rootView.findViewById(id);
      if (tvWifiLabel == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null. rootView itself is cast last,
      // so a root that is not a RelativeLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityNewMainBinding((RelativeLayout) rootView, ivAppLoading, ivBrightness,
          ivCall, ivCallLoading, ivDisturb, ivLan, ivMonitor, ivNetwork, ivQr, ivSetting,
          ivShortcut1, ivShortcut2, ivVoiceLoading, ivVolume, ivWifi, linearDoor,
          linearVoiceMessage, recyclerViewApp, recyclerViewCall, recyclerViewVoice,
          relativeBrightness, relativeCleanMode, relativeDisturb, relativeLan, relativeNetworkTip,
          relativeScreenOff, relativeVolume, relativeWifi, tvAllCall, tvAllVoice, tvBrightness,
          tvDate, tvDismiss, tvDisturb, tvDisturbStatus, tvLan, tvLanLabel, tvNoApplication,
          tvNoRecords, tvNoVoice, tvTime, tvTimeAm, tvVolume, tvWifi, tvWifiLabel);
    }
    // Example: if iv_call is absent, the first two lookups succeed and the third breaks with id
    // equal to R.id.iv_call. getResourceName then turns that into its full package:type/entry
    // name, so the message ends with id/iv_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if several are absent, and callers see it as a
    // NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
