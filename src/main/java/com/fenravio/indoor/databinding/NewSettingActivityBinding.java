/*
 * Binds the new_setting_activity layout, whose root is a LinearLayout, to one holder exposing
 * forty-four typed child views: a date TextView, fourteen ImageViews, five LinearLayouts, and
 * matching sets of tab_rtel RelativeLayouts and tab_tevtel TextViews. Both inflate overloads
 * inflate the layout and hand the root to bind, which looks the children up one at a time in a
 * fixed order. bind calls the private constructor only when every lookup succeeds. The first
 * failed lookup skips the rest and throws an exception naming that id. Callers then read the
 * public final fields directly and use getRoot to place the whole tree.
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
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class NewSettingActivityBinding implements ViewBinding {
    /**
     * getRoot returns this: the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once in the constructor and never changes, so a holder
     * stays tied to the one tree bind searched; a re-inflated layout needs a new binding.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView ipIv;

    /**
     * The twelve iv fields each come from the id with the matching snake_case name, such as
     * iv_wlan for ivWlan.
     */
    @NonNull
    public final ImageView ivApplication;

    /**
     * ivContact and ivContacts come from two distinct ids, iv_contact and iv_contacts. Swapping
     * them binds the wrong view with no error, since both are ImageViews.
     */
    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final ImageView ivContacts;

    @NonNull
    public final ImageView ivDisplay;

    @NonNull
    public final ImageView ivFileManager;

    @NonNull
    public final ImageView ivFrontDesk;

    @NonNull
    public final ImageView ivGenaeral;

    @NonNull
    public final ImageView ivPhoneMode;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivSystemSetting;

    @NonNull
    public final ImageView ivWlan;

    /**
     * The five LinearLayout fields come from the linear_ ids and are looked up after all ImageView
     * ids except time_text.
     */
    @NonNull
    public final LinearLayout linearBack;

    @NonNull
    public final LinearLayout linearClean;

    @NonNull
    public final LinearLayout linearDisable;

    @NonNull
    public final LinearLayout linearFileManager;

    @NonNull
    public final LinearLayout linearReboot;

    /**
     * The tab_rtel RelativeLayouts and the tab_tevtel TextViews use the same number suffixes, 1
     * and 3 through 13, and each field takes the id with its own suffix.
     */
    @NonNull
    public final RelativeLayout tabRtel1;

    @NonNull
    public final RelativeLayout tabRtel10;

    @NonNull
    public final RelativeLayout tabRtel11;

    @NonNull
    public final RelativeLayout tabRtel12;

    @NonNull
    public final RelativeLayout tabRtel13;

    @NonNull
    public final RelativeLayout tabRtel3;

    @NonNull
    public final RelativeLayout tabRtel4;

    @NonNull
    public final RelativeLayout tabRtel5;

    @NonNull
    public final RelativeLayout tabRtel6;

    @NonNull
    public final RelativeLayout tabRtel7;

    @NonNull
    public final RelativeLayout tabRtel8;

    @NonNull
    public final RelativeLayout tabRtel9;

    @NonNull
    public final TextView tabTevtel1;

    @NonNull
    public final TextView tabTevtel10;

    @NonNull
    public final TextView tabTevtel11;

    @NonNull
    public final TextView tabTevtel12;

    @NonNull
    public final TextView tabTevtel13;

    @NonNull
    public final TextView tabTevtel3;

    @NonNull
    public final TextView tabTevtel4;

    @NonNull
    public final TextView tabTevtel5;

    @NonNull
    public final TextView tabTevtel6;

    @NonNull
    public final TextView tabTevtel7;

    @NonNull
    public final TextView tabTevtel8;

    @NonNull
    public final TextView tabTevtel9;

    /**
     * This is declared and looked up as an ImageView. A layout where time_text is another view
     * class throws ClassCastException in bind.
     */
    @NonNull
    public final ImageView timeText;

    /**
     * Parameters follow the field order exactly. Many share a type, so swapping two same-typed
     * arguments compiles without complaint; keep the call in bind aligned when adding or removing
     * a view.
     */
    private NewSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
            @NonNull ImageView ipIv, @NonNull ImageView ivApplication,
            @NonNull ImageView ivContact, @NonNull ImageView ivContacts,
            @NonNull ImageView ivDisplay, @NonNull ImageView ivFileManager,
            @NonNull ImageView ivFrontDesk, @NonNull ImageView ivGenaeral,
            @NonNull ImageView ivPhoneMode, @NonNull ImageView ivSound, @NonNull ImageView ivStar,
            @NonNull ImageView ivSystemSetting, @NonNull ImageView ivWlan,
            @NonNull LinearLayout linearBack, @NonNull LinearLayout linearClean,
            @NonNull LinearLayout linearDisable, @NonNull LinearLayout linearFileManager,
            @NonNull LinearLayout linearReboot, @NonNull RelativeLayout tabRtel1,
            @NonNull RelativeLayout tabRtel10, @NonNull RelativeLayout tabRtel11,
            @NonNull RelativeLayout tabRtel12, @NonNull RelativeLayout tabRtel13,
            @NonNull RelativeLayout tabRtel3, @NonNull RelativeLayout tabRtel4,
            @NonNull RelativeLayout tabRtel5, @NonNull RelativeLayout tabRtel6,
            @NonNull RelativeLayout tabRtel7, @NonNull RelativeLayout tabRtel8,
            @NonNull RelativeLayout tabRtel9, @NonNull TextView tabTevtel1,
            @NonNull TextView tabTevtel10, @NonNull TextView tabTevtel11,
            @NonNull TextView tabTevtel12, @NonNull TextView tabTevtel13,
            @NonNull TextView tabTevtel3, @NonNull TextView tabTevtel4,
            @NonNull TextView tabTevtel5, @NonNull TextView tabTevtel6,
            @NonNull TextView tabTevtel7, @NonNull TextView tabTevtel8,
            @NonNull TextView tabTevtel9, @NonNull ImageView timeText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.ipIv = ipIv;
        this.ivApplication = ivApplication;
        this.ivContact = ivContact;
        this.ivContacts = ivContacts;
        this.ivDisplay = ivDisplay;
        this.ivFileManager = ivFileManager;
        this.ivFrontDesk = ivFrontDesk;
        this.ivGenaeral = ivGenaeral;
        this.ivPhoneMode = ivPhoneMode;
        this.ivSound = ivSound;
        this.ivStar = ivStar;
        this.ivSystemSetting = ivSystemSetting;
        this.ivWlan = ivWlan;
        this.linearBack = linearBack;
        this.linearClean = linearClean;
        this.linearDisable = linearDisable;
        this.linearFileManager = linearFileManager;
        this.linearReboot = linearReboot;
        this.tabRtel1 = tabRtel1;
        this.tabRtel10 = tabRtel10;
        this.tabRtel11 = tabRtel11;
        this.tabRtel12 = tabRtel12;
        this.tabRtel13 = tabRtel13;
        this.tabRtel3 = tabRtel3;
        this.tabRtel4 = tabRtel4;
        this.tabRtel5 = tabRtel5;
        this.tabRtel6 = tabRtel6;
        this.tabRtel7 = tabRtel7;
        this.tabRtel8 = tabRtel8;
        this.tabRtel9 = tabRtel9;
        this.tabTevtel1 = tabTevtel1;
        this.tabTevtel10 = tabTevtel10;
        this.tabTevtel11 = tabTevtel11;
        this.tabTevtel12 = tabTevtel12;
        this.tabTevtel13 = tabTevtel13;
        this.tabTevtel3 = tabTevtel3;
        this.tabTevtel4 = tabTevtel4;
        this.tabTevtel5 = tabTevtel5;
        this.tabTevtel6 = tabTevtel6;
        this.tabTevtel7 = tabTevtel7;
        this.tabTevtel8 = tabTevtel8;
        this.tabTevtel9 = tabTevtel9;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent, if non-null, only supplies the
        // root's layout params. addView is then called by hand, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.new_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewSettingActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id left in "id".
        int id;
        // Each successful lookup falls through to the next one. The return at the end of this
        // labeled block is reached only when all forty-four views were found.
        missingId: {
            // Lookups run in declaration order, and id is updated before each one, so on failure
            // id holds exactly the first absent view. Example: if both iv_star and time_text are
            // absent, the block is left at iv_star, and that is the id the message names.
            id = R.id.date_text;
            // findViewById is generic; a view with this id that is not a TextView throws
            // ClassCastException at this assignment rather than reaching the null check.
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.ip_iv;
            // If an id occurs more than once under the root, only the view findViewById returns is
            // kept; the others are never bound.
            ImageView ipIv = rootView.findViewById(id);
            if (ipIv == null) {
                break missingId;
            }

            id = R.id.iv_application;
            ImageView ivApplication = rootView.findViewById(id);
            if (ivApplication == null) {
                break missingId;
            }

            id = R.id.iv_contact;
            ImageView ivContact = rootView.findViewById(id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_contacts;
            ImageView ivContacts = rootView.findViewById(id);
            if (ivContacts == null) {
                break missingId;
            }

            id = R.id.iv_display;
            ImageView ivDisplay = rootView.findViewById(id);
            if (ivDisplay == null) {
                break missingId;
            }

            id = R.id.iv_file_manager;
            ImageView ivFileManager = rootView.findViewById(id);
            if (ivFileManager == null) {
                break missingId;
            }

            id = R.id.iv_front_desk;
            ImageView ivFrontDesk = rootView.findViewById(id);
            if (ivFrontDesk == null) {
                break missingId;
            }

            id = R.id.iv_genaeral;
            ImageView ivGenaeral = rootView.findViewById(id);
            if (ivGenaeral == null) {
                break missingId;
            }

            id = R.id.iv_phone_mode;
            ImageView ivPhoneMode = rootView.findViewById(id);
            if (ivPhoneMode == null) {
                break missingId;
            }

            id = R.id.iv_sound;
            ImageView ivSound = rootView.findViewById(id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = rootView.findViewById(id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_system_setting;
            ImageView ivSystemSetting = rootView.findViewById(id);
            if (ivSystemSetting == null) {
                break missingId;
            }

            id = R.id.iv_wlan;
            ImageView ivWlan = rootView.findViewById(id);
            if (ivWlan == null) {
                break missingId;
            }

            // The LinearLayout rows are checked only after every iv_ lookup has passed, so an
            // absent iv_wlan is reported even when linear_back is absent too.
            id = R.id.linear_back;
            LinearLayout linearBack = rootView.findViewById(id);
            if (linearBack == null) {
                break missingId;
            }

            id = R.id.linear_clean;
            LinearLayout linearClean = rootView.findViewById(id);
            if (linearClean == null) {
                break missingId;
            }

            id = R.id.linear_disable;
            LinearLayout linearDisable = rootView.findViewById(id);
            if (linearDisable == null) {
                break missingId;
            }

            id = R.id.linear_file_manager;
            LinearLayout linearFileManager = rootView.findViewById(id);
            if (linearFileManager == null) {
                break missingId;
            }

            id = R.id.linear_reboot;
            LinearLayout linearReboot = rootView.findViewById(id);
            if (linearReboot == null) {
                break missingId;
            }

            // The tab ids are checked in the string order of their names, not in numeric order: 1,
            // 10, 11, 12, 13, then 3 to 9. If both tab_rtel3 and tab_rtel10 are absent, the error
            // names tab_rtel10.
            id = R.id.tab_rtel1;
            RelativeLayout tabRtel1 = rootView.findViewById(id);
            if (tabRtel1 == null) {
                break missingId;
            }

            id = R.id.tab_rtel10;
            RelativeLayout tabRtel10 = rootView.findViewById(id);
            if (tabRtel10 == null) {
                break missingId;
            }

            id = R.id.tab_rtel11;
            RelativeLayout tabRtel11 = rootView.findViewById(id);
            if (tabRtel11 == null) {
                break missingId;
            }

            id = R.id.tab_rtel12;
            RelativeLayout tabRtel12 = rootView.findViewById(id);
            if (tabRtel12 == null) {
                break missingId;
            }

            id = R.id.tab_rtel13;
            RelativeLayout tabRtel13 = rootView.findViewById(id);
            if (tabRtel13 == null) {
                break missingId;
            }

            id = R.id.tab_rtel3;
            RelativeLayout tabRtel3 = rootView.findViewById(id);
            if (tabRtel3 == null) {
                break missingId;
            }

            id = R.id.tab_rtel4;
            RelativeLayout tabRtel4 = rootView.findViewById(id);
            if (tabRtel4 == null) {
                break missingId;
            }

            id = R.id.tab_rtel5;
            RelativeLayout tabRtel5 = rootView.findViewById(id);
            if (tabRtel5 == null) {
                break missingId;
            }

            id = R.id.tab_rtel6;
            RelativeLayout tabRtel6 = rootView.findViewById(id);
            if (tabRtel6 == null) {
                break missingId;
            }

            id = R.id.tab_rtel7;
            RelativeLayout tabRtel7 = rootView.findViewById(id);
            if (tabRtel7 == null) {
                break missingId;
            }

            id = R.id.tab_rtel8;
            RelativeLayout tabRtel8 = rootView.findViewById(id);
            if (tabRtel8 == null) {
                break missingId;
            }

            id = R.id.tab_rtel9;
            RelativeLayout tabRtel9 = rootView.findViewById(id);
            if (tabRtel9 == null) {
                break missingId;
            }

            // The tab_tevtel TextViews follow the same string ordering, and all RelativeLayouts
            // are checked before any of them.
            id = R.id.tab_tevtel1;
            TextView tabTevtel1 = rootView.findViewById(id);
            if (tabTevtel1 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel10;
            TextView tabTevtel10 = rootView.findViewById(id);
            if (tabTevtel10 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel11;
            TextView tabTevtel11 = rootView.findViewById(id);
            if (tabTevtel11 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel12;
            TextView tabTevtel12 = rootView.findViewById(id);
            if (tabTevtel12 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel13;
            TextView tabTevtel13 = rootView.findViewById(id);
            if (tabTevtel13 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel3;
            TextView tabTevtel3 = rootView.findViewById(id);
            if (tabTevtel3 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel4;
            TextView tabTevtel4 = rootView.findViewById(id);
            if (tabTevtel4 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel5;
            TextView tabTevtel5 = rootView.findViewById(id);
            if (tabTevtel5 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel6;
            TextView tabTevtel6 = rootView.findViewById(id);
            if (tabTevtel6 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel7;
            TextView tabTevtel7 = rootView.findViewById(id);
            if (tabTevtel7 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel8;
            TextView tabTevtel8 = rootView.findViewById(id);
            if (tabTevtel8 == null) {
                break missingId;
            }

            id = R.id.tab_tevtel9;
            TextView tabTevtel9 = rootView.findViewById(id);
            if (tabTevtel9 == null) {
                break missingId;
            }

            // This is the last lookup; passing it means the full set of forty-four is present.
            id = R.id.time_text;
            ImageView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter list one for one; the compiler
            // catches a mismatch only where the types differ.
            return new NewSettingActivityBinding((LinearLayout) rootView, dateText, ipIv,
                    ivApplication, ivContact, ivContacts, ivDisplay, ivFileManager, ivFrontDesk,
                    ivGenaeral, ivPhoneMode, ivSound, ivStar, ivSystemSetting, ivWlan, linearBack,
                    linearClean, linearDisable, linearFileManager, linearReboot, tabRtel1, tabRtel10,
                    tabRtel11, tabRtel12, tabRtel13, tabRtel3, tabRtel4, tabRtel5, tabRtel6,
                    tabRtel7, tabRtel8, tabRtel9, tabTevtel1, tabTevtel10, tabTevtel11, tabTevtel12,
                    tabTevtel13, tabTevtel3, tabTevtel4, tabTevtel5, tabTevtel6, tabTevtel7,
                    tabTevtel8, tabTevtel9, timeText);
        }
        // This is reached only through a break. getResourceName converts the numeric id left in id
        // into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a binding whose fields are
        // all non-null or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
