/*
 * Gives typed access to the views of layout fragment_play. Its root is a ConstraintLayout, and the
 * children are two ImageViews, a ProgressBar, a TextureView and three TextViews. Both inflate
 * methods end in bind, which finds the seven children in a fixed order. bind builds the binding
 * only when all are present; otherwise it throws naming the first missing ID. Callers then use the
 * public final fields, and getRoot returns the root as a ConstraintLayout.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 摄像头监控画面播放界面绑定文件
 * */
public final class FragmentPlayBinding implements ViewBinding {
    /**
     * The root type differs from the LinearLayout roots in other layouts, so getRoot returns a
     * ConstraintLayout and bind casts to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFull;

    @NonNull
    public final ProgressBar progress;

    /**
     * The binding only finds this view. A TextureView gets its drawing surface only after it is
     * attached to a window, so rendering code must wait for the surface-texture callback rather
     * than draw right after bind.
     */
    @NonNull
    public final TextureView textureView;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvMonitorName;

    @NonNull
    public final TextView tvMonitorTitle;

    /**
     * Private, so only bind creates instances. ivClear and ivFull share a type, as do the three
     * TextViews, so arguments out of order would compile but fill the wrong fields.
     */
    private FragmentPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear,
                                @NonNull ImageView ivFull, @NonNull ProgressBar progress,
                                @NonNull TextureView textureView, @NonNull TextView tvLoading,
                                @NonNull TextView tvMonitorName, @NonNull TextView tvMonitorTitle) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivFull = ivFull;
        this.progress = progress;
        this.textureView = textureView;
        this.tvLoading = tvLoading;
        this.tvMonitorName = tvMonitorName;
        this.tvMonitorTitle = tvMonitorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not applied, and
        // the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind receives the inflated root and not the parent. If
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this labeled block, leaving id set to the missing ID for
        // the message below.
        missingId: {
            // Checked in this order, so when both iv_full and tv_loading are absent the exception
            // reports iv_full.
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_full;
            ImageView ivFull = rootView.findViewById(id);
            if (ivFull == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.texture_view;
            TextureView textureView = rootView.findViewById(id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_monitor_name;
            TextView tvMonitorName = rootView.findViewById(id);
            if (tvMonitorName == null) {
                break missingId;
            }

            id = R.id.tv_monitor_title;
            TextView tvMonitorTitle = rootView.findViewById(id);
            if (tvMonitorTitle == null) {
                break missingId;
            }

            // The unchecked cast requires a ConstraintLayout at the top of the layout, or this
            // throws ClassCastException.
            return new FragmentPlayBinding((ConstraintLayout) rootView, ivClear, ivFull, progress,
                    textureView, tvLoading, tvMonitorName, tvMonitorTitle);
        }
        // Message example: "Missing required view with ID: com.fenravio.indoor:id/iv_clear".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
