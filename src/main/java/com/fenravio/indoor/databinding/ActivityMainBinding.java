/*
 * Binds the activity_main layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate methods end in bind, and a caller can also hand an already inflated tree
 * to bind directly. bind looks up each of the 24 child views by resource ID. Only when all of them
 * are found does it build the binding; otherwise it throws and names the first ID it could not
 * find. The fields hold references to the views in the tree, so changes made through a field show
 * on those views.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.NiceImageView;

import org.webrtc.SurfaceViewRenderer;

/**
 * Every public field is final and is set once by the private constructor, so a binding never
 * points at a different view after bind returns.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding root type to
     * RelativeLayout so callers get its methods without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout CallFrontFragment;

    @NonNull
    public final FrameLayout DirectoryFragment;

    @NonNull
    public final SurfaceViewRenderer LocalSurfaceView;

    @NonNull
    public final TextView aboutTv;

    @NonNull
    public final ImageView accountNameIv;

    @NonNull
    public final RecyclerView callTvrc;

    @NonNull
    public final ConstraintLayout chattingFm;

    @NonNull
    public final RelativeLayout chattingRm;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout deliveryFragment;

    @NonNull
    public final LinearLayout frmLins;

    @NonNull
    public final TextView front;

    @NonNull
    public final NiceImageView ivNiceimageview;

    @NonNull
    public final ImageView ivUser1;

    @NonNull
    public final TextView stsStringTv;

    @NonNull
    public final RelativeLayout takeRl;

    @NonNull
    public final TextView takeTv;

    @NonNull
    public final RelativeLayout teleRl;

    @NonNull
    public final TextView timeText;

    /**
     * The two Chronometer fields come from separate ID lookups in bind, so starting or stopping
     * one leaves the other unchanged.
     */
    @NonNull
    public final Chronometer userMeags;

    @NonNull
    public final Chronometer userMeags1;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final TextView userNumberTv;

    @NonNull
    public final LinearLayout userRela;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * already looked up and checked for null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout CallFrontFragment,
            @NonNull FrameLayout DirectoryFragment, @NonNull SurfaceViewRenderer LocalSurfaceView,
            @NonNull TextView aboutTv, @NonNull ImageView accountNameIv, @NonNull RecyclerView callTvrc,
            @NonNull ConstraintLayout chattingFm, @NonNull RelativeLayout chattingRm, @NonNull TextView dateText,
            @NonNull FrameLayout deliveryFragment, @NonNull LinearLayout frmLins, @NonNull TextView front,
            @NonNull NiceImageView ivNiceimageview, @NonNull ImageView ivUser1, @NonNull TextView stsStringTv,
            @NonNull RelativeLayout takeRl, @NonNull TextView takeTv, @NonNull RelativeLayout teleRl,
            @NonNull TextView timeText, @NonNull Chronometer userMeags, @NonNull Chronometer userMeags1,
            @NonNull TextView userNameTv, @NonNull TextView userNumberTv, @NonNull LinearLayout userRela) {
        this.rootView = rootView;
        this.CallFrontFragment = CallFrontFragment;
        this.DirectoryFragment = DirectoryFragment;
        this.LocalSurfaceView = LocalSurfaceView;
        this.aboutTv = aboutTv;
        this.accountNameIv = accountNameIv;
        this.callTvrc = callTvrc;
        this.chattingFm = chattingFm;
        this.chattingRm = chattingRm;
        this.dateText = dateText;
        this.deliveryFragment = deliveryFragment;
        this.frmLins = frmLins;
        this.front = front;
        this.ivNiceimageview = ivNiceimageview;
        this.ivUser1 = ivUser1;
        this.stsStringTv = stsStringTv;
        this.takeRl = takeRl;
        this.takeTv = takeTv;
        this.teleRl = teleRl;
        this.timeText = timeText;
        this.userMeags = userMeags;
        this.userMeags1 = userMeags1;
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to create layout params for the root from,
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attachToParent is true because LayoutInflater returns the
        // parent, not the inflated root, when it attaches. Inflating unattached keeps root as the
        // layout's own top view, which bind needs and casts. The parent is still passed so the
        // root gets layout params generated from it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, means the view added to the parent is the same root
            // that bind receives.
            parent.addView(root);
        }
        // bind throws if any child view is missing, so a layout that lacks one of the IDs fails
        // here at inflation rather than on the first use of a field.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Stops at the first view that is not found and reports its ID below.
        int id;
        // A labelled block stands in for a loop: each break skips the return and lands on the
        // throw below, while id still holds the ID of the lookup that failed. For example, if the
        // first three views are found and about_tv is not, id equals R.id.about_tv when the block
        // exits.
        missingId: {
            // When several views are missing, only the earliest in this sequence is reported, so
            // reordering the lookups changes the error text but not whether bind fails.
            id = R.id.Call_Front_Fragment;
            FrameLayout CallFrontFragment = rootView.findViewById(id);
            if (CallFrontFragment == null) {
                break missingId;
            }

            id = R.id.Directory_Fragment;
            FrameLayout DirectoryFragment = rootView.findViewById(id);
            if (DirectoryFragment == null) {
                break missingId;
            }

            id = R.id.LocalSurfaceView;
            SurfaceViewRenderer LocalSurfaceView = rootView.findViewById(id);
            if (LocalSurfaceView == null) {
                break missingId;
            }

            id = R.id.about_tv;
            TextView aboutTv = rootView.findViewById(id);
            if (aboutTv == null) {
                break missingId;
            }

            id = R.id.accountName_iv;
            ImageView accountNameIv = rootView.findViewById(id);
            if (accountNameIv == null) {
                break missingId;
            }

            id = R.id.call_tvrc;
            RecyclerView callTvrc = rootView.findViewById(id);
            if (callTvrc == null) {
                break missingId;
            }

            id = R.id.chatting_fm;
            ConstraintLayout chattingFm = rootView.findViewById(id);
            if (chattingFm == null) {
                break missingId;
            }

            id = R.id.chatting_Rm;
            RelativeLayout chattingRm = rootView.findViewById(id);
            if (chattingRm == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.delivery_fragment;
            FrameLayout deliveryFragment = rootView.findViewById(id);
            if (deliveryFragment == null) {
                break missingId;
            }

            id = R.id.frm_lins;
            LinearLayout frmLins = rootView.findViewById(id);
            if (frmLins == null) {
                break missingId;
            }

            id = R.id.front;
            TextView front = rootView.findViewById(id);
            if (front == null) {
                break missingId;
            }

            id = R.id.iv_niceimageview;
            // The result is assigned directly to the custom NiceImageView type, so a view of
            // another class under this ID would fail with a ClassCastException, not with the
            // missing-view error.
            NiceImageView ivNiceimageview = rootView.findViewById(id);
            if (ivNiceimageview == null) {
                break missingId;
            }

            id = R.id.iv_user1;
            ImageView ivUser1 = rootView.findViewById(id);
            if (ivUser1 == null) {
                break missingId;
            }

            id = R.id.stsString_tv;
            TextView stsStringTv = rootView.findViewById(id);
            if (stsStringTv == null) {
                break missingId;
            }

            id = R.id.take_rl;
            RelativeLayout takeRl = rootView.findViewById(id);
            if (takeRl == null) {
                break missingId;
            }

            id = R.id.take_tv;
            TextView takeTv = rootView.findViewById(id);
            if (takeTv == null) {
                break missingId;
            }

            id = R.id.tele_rl;
            RelativeLayout teleRl = rootView.findViewById(id);
            if (teleRl == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.user_meags;
            Chronometer userMeags = rootView.findViewById(id);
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

            id = R.id.user_Number_tv;
            TextView userNumberTv = rootView.findViewById(id);
            if (userNumberTv == null) {
                break missingId;
            }

            id = R.id.user_rela;
            LinearLayout userRela = rootView.findViewById(id);
            if (userRela == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RelativeLayout. Reaching this line
            // means all 24 lookups returned non-null, which upholds the @NonNull on every field.
            return new ActivityMainBinding((RelativeLayout) rootView, CallFrontFragment, DirectoryFragment,
                    LocalSurfaceView, aboutTv, accountNameIv, callTvrc, chattingFm, chattingRm, dateText,
                    deliveryFragment, frmLins, front, ivNiceimageview, ivUser1, stsStringTv, takeRl, takeTv, teleRl,
                    timeText, userMeags, userMeags1, userNameTv, userNumberTv, userRela);
        }
        // Gives the full resource name in package:type/entry form, so a missing front view is
        // reported as "com.fenravio.indoor:id/front".
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException, so code that catches a missing-view failure
        // must catch that type. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
