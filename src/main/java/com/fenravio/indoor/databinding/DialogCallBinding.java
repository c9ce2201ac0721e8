/*
 * Gives typed, non-null access to the views of the dialog_call layout, whose root is a
 * RelativeLayout, so callers use fields instead of repeated ID lookups. Either inflate overload
 * builds the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required ID in a fixed order and then either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. The included status bar is wrapped
 * in its own StatusbarLayoutBinding rather than exposed as a view. Every field is final and set
 * once, so a binding keeps the views of the tree it was bound against.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;
import com.fenravio.indoor.ui.widget.VerticalSeekBar;

import org.linphone.mediastream.video.display.GL2JNIView;
import org.webrtc.SurfaceViewRenderer;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot. The video
 * surfaces use library view types from linphone (GL2JNIView) and WebRTC (SurfaceViewRenderer) next
 * to a plain SurfaceView.
 */
public final class DialogCallBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView AnswerIv;

    @NonNull
    public final SurfaceViewRenderer LocalSurfaceView;

    @NonNull
    public final ImageView accountNameIv;

    @NonNull
    public final VerticalSeekBar brightnessIv;

    @NonNull
    public final FrameLayout frameGreen;

    @NonNull
    public final FrameLayout frameRed;

    @NonNull
    public final FrameLayout frameVolumeAdd;

    @NonNull
    public final FrameLayout frameVolumeReduce;

    @NonNull
    public final TextView incomming;

    @NonNull
    public final ImageView ivEndCall;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout linearDoor;

    @NonNull
    public final LinearLayout linearEndCall;

    @NonNull
    public final LinearLayout linearKeypad;

    @NonNull
    public final LinearLayout linearMic;

    @NonNull
    public final LinearLayout linearVideo;

    @NonNull
    public final LinearLayout linearVolume;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout relativeAnswer;

    @NonNull
    public final RelativeLayout relativeIncoming;

    @NonNull
    public final RelativeLayout relativeReject;

    /**
     * Holds a nested binding, not a View: bind wraps the status_bar view with
     * StatusbarLayoutBinding.bind and stores the result here.
     */
    @NonNull
    public final StatusbarLayoutBinding statusBar;

    @NonNull
    public final TextView tvCallType;

    @NonNull
    public final Chronometer userMeags;

    @NonNull
    public final TextView userName;

    @NonNull
    public final RelativeLayout userRela;

    @NonNull
    public final LinearLayout verticalRv;

    @NonNull
    public final SurfaceView videoPreview;

    @NonNull
    public final GL2JNIView videoRendering;

    @NonNull
    public final ImageView volumeAdd;

    @NonNull
    public final ImageView volumeReduce;

    private DialogCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView AnswerIv,
            @NonNull SurfaceViewRenderer LocalSurfaceView, @NonNull ImageView accountNameIv,
            @NonNull VerticalSeekBar brightnessIv, @NonNull FrameLayout frameGreen,
            @NonNull FrameLayout frameRed, @NonNull FrameLayout frameVolumeAdd,
            @NonNull FrameLayout frameVolumeReduce, @NonNull TextView incomming,
            @NonNull ImageView ivEndCall, @NonNull ImageView ivMic, @NonNull ImageView ivVideo,
            @NonNull LinearLayout linearDoor, @NonNull LinearLayout linearEndCall,
            @NonNull LinearLayout linearKeypad, @NonNull LinearLayout linearMic,
            @NonNull LinearLayout linearVideo, @NonNull LinearLayout linearVolume,
            @NonNull TextView name, @NonNull RelativeLayout relativeAnswer,
            @NonNull RelativeLayout relativeIncoming, @NonNull RelativeLayout relativeReject,
            @NonNull StatusbarLayoutBinding statusBar, @NonNull TextView tvCallType,
            @NonNull Chronometer userMeags, @NonNull TextView userName,
            @NonNull RelativeLayout userRela, @NonNull LinearLayout verticalRv,
            @NonNull SurfaceView videoPreview, @NonNull GL2JNIView videoRendering,
            @NonNull ImageView volumeAdd, @NonNull ImageView volumeReduce) {
        this.rootView = rootView;
        this.AnswerIv = AnswerIv;
        this.LocalSurfaceView = LocalSurfaceView;
        this.accountNameIv = accountNameIv;
        this.brightnessIv = brightnessIv;
        this.frameGreen = frameGreen;
        this.frameRed = frameRed;
        this.frameVolumeAdd = frameVolumeAdd;
        this.frameVolumeReduce = frameVolumeReduce;
        this.incomming = incomming;
        this.ivEndCall = ivEndCall;
        this.ivMic = ivMic;
        this.ivVideo = ivVideo;
        this.linearDoor = linearDoor;
        this.linearEndCall = linearEndCall;
        this.linearKeypad = linearKeypad;
        this.linearMic = linearMic;
        this.linearVideo = linearVideo;
        this.linearVolume = linearVolume;
        this.name = name;
        this.relativeAnswer = relativeAnswer;
        this.relativeIncoming = relativeIncoming;
        this.relativeReject = relativeReject;
        this.statusBar = statusBar;
        this.tvCallType = tvCallType;
        this.userMeags = userMeags;
        this.userName = userName;
        this.userRela = userRela;
        this.verticalRv = verticalRv;
        this.videoPreview = videoPreview;
        this.videoRendering = videoRendering;
        this.volumeAdd = volumeAdd;
        this.volumeReduce = volumeReduce;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent is used only to
        // build LayoutParams for the root and the inflater returns the layout root rather than the
        // parent; the add below then happens exactly once.
        View root = inflater.inflate(R.layout.dialog_call, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent here throws
        // NullPointerException from addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById searches only root and its descendants, so binding gives the same result
        // whether or not the view was just added to a parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds every ID below. The root itself must be a
     * RelativeLayout, otherwise the cast at the end throws ClassCastException after all lookups
     * have succeeded.
     */
    @NonNull
    public static DialogCallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, and id is
        // assigned before each lookup so it still holds the failing ID after the break. For
        // example, if every view through linear_door is found but linear_end_call is not, the
        // break leaves id equal to R.id.linear_end_call and the lookups from linear_keypad onward
        // never run.
        missingId: {
            id = R.id.Answer_iv;
            ImageView AnswerIv = rootView.findViewById(id);
            if (AnswerIv == null) {
                break missingId;
            }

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

            id = R.id.brightness_iv;
            VerticalSeekBar brightnessIv = rootView.findViewById(id);
            if (brightnessIv == null) {
                break missingId;
            }

            id = R.id.frame_green;
            FrameLayout frameGreen = rootView.findViewById(id);
            if (frameGreen == null) {
                break missingId;
            }

            id = R.id.frame_red;
            FrameLayout frameRed = rootView.findViewById(id);
            if (frameRed == null) {
                break missingId;
            }

            id = R.id.frame_volume_add;
            FrameLayout frameVolumeAdd = rootView.findViewById(id);
            if (frameVolumeAdd == null) {
                break missingId;
            }

            id = R.id.frame_volume_reduce;
            FrameLayout frameVolumeReduce = rootView.findViewById(id);
            if (frameVolumeReduce == null) {
                break missingId;
            }

            id = R.id.incomming;
            TextView incomming = rootView.findViewById(id);
            if (incomming == null) {
                break missingId;
            }

            id = R.id.iv_end_call;
            ImageView ivEndCall = rootView.findViewById(id);
            if (ivEndCall == null) {
                break missingId;
            }

            id = R.id.iv_mic;
            ImageView ivMic = rootView.findViewById(id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.linear_door;
            LinearLayout linearDoor = rootView.findViewById(id);
            if (linearDoor == null) {
                break missingId;
            }

            id = R.id.linear_end_call;
            LinearLayout linearEndCall = rootView.findViewById(id);
            if (linearEndCall == null) {
                break missingId;
            }

            id = R.id.linear_keypad;
            LinearLayout linearKeypad = rootView.findViewById(id);
            if (linearKeypad == null) {
                break missingId;
            }

            id = R.id.linear_mic;
            LinearLayout linearMic = rootView.findViewById(id);
            if (linearMic == null) {
                break missingId;
            }

            id = R.id.linear_video;
            LinearLayout linearVideo = rootView.findViewById(id);
            if (linearVideo == null) {
                break missingId;
            }

            id = R.id.linear_volume;
            LinearLayout linearVolume = rootView.findViewById(id);
            if (linearVolume == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.relative_answer;
            RelativeLayout relativeAnswer = rootView.findViewById(id);
            if (relativeAnswer == null) {
                break missingId;
            }

            id = R.id.relative_incoming;
            RelativeLayout relativeIncoming = rootView.findViewById(id);
            if (relativeIncoming == null) {
                break missingId;
            }

            id = R.id.relative_reject;
            RelativeLayout relativeReject = rootView.findViewById(id);
            if (relativeReject == null) {
                break missingId;
            }

            // Looked up as a plain View because only the nested binding needs its concrete type; a
            // null result breaks out before StatusbarLayoutBinding.bind is called.
            id = R.id.status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            // Built before the remaining checks, so if a later view such as tv_call_type is
            // absent, this nested binding is created and then dropped when the exception is
            // thrown.
            StatusbarLayoutBinding binding_statusBar = StatusbarLayoutBinding.bind(statusBar);

            id = R.id.tv_call_type;
            TextView tvCallType = rootView.findViewById(id);
            if (tvCallType == null) {
                break missingId;
            }

            id = R.id.user_meags;
            Chronometer userMeags = rootView.findViewById(id);
            if (userMeags == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_rela;
            RelativeLayout userRela = rootView.findViewById(id);
            if (userRela == null) {
                break missingId;
            }

            id = R.id.vertical_rv;
            LinearLayout verticalRv = rootView.findViewById(id);
            if (verticalRv == null) {
                break missingId;
            }

            id = R.id.video_preview;
            SurfaceView videoPreview = rootView.findViewById(id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.video_rendering;
            GL2JNIView videoRendering = rootView.findViewById(id);
            if (videoRendering == null) {
                break missingId;
            }

            id = R.id.volume_add;
            ImageView volumeAdd = rootView.findViewById(id);
            if (volumeAdd == null) {
                break missingId;
            }

            id = R.id.volume_reduce;
            ImageView volumeReduce = rootView.findViewById(id);
            if (volumeReduce == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so each argument is a found view.
            // The argument order must match the constructor, since many neighbours share a type
            // and a swap would still compile.
            return new DialogCallBinding((RelativeLayout) rootView, AnswerIv, LocalSurfaceView,
                    accountNameIv, brightnessIv, frameGreen, frameRed, frameVolumeAdd,
                    frameVolumeReduce, incomming, ivEndCall, ivMic, ivVideo, linearDoor,
                    linearEndCall, linearKeypad, linearMic, linearVideo, linearVolume, name,
                    relativeAnswer, relativeIncoming, relativeReject, binding_statusBar, tvCallType,
                    userMeags, userName, userRela, verticalRv, videoPreview, videoRendering,
                    volumeAdd, volumeReduce);
        }
        // Turns the numeric ID into its full resource name, such as
        // com.fenravio.indoor:id/iv_mic, so the message names the view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so callers of inflate or bind never
        // see a null field; only the first absent ID is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
