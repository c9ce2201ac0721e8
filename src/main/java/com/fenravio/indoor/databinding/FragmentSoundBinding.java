/*
 * Holds typed references to the views of the fragment_sound layout: a LinearLayout root with three
 * TextViews, a FrameLayout and two SeekBars. Both inflate overloads produce the root view and pass
 * it to bind. bind looks up each child by id and calls the private constructor only after every
 * lookup succeeds, so each instance holds six non-null views. A missing child makes bind throw
 * rather than return a partial binding.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class FragmentSoundBinding implements ViewBinding {
  /**
   * The root returned by getRoot; its type must match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentSystemVolume;

  @NonNull
  public final TextView currentVolume;

  @NonNull
  public final FrameLayout frRingTone;

  @NonNull
  public final TextView ringTone;

  @NonNull
  public final SeekBar talkSeek;

  @NonNull
  public final SeekBar volumeIs;

  private FragmentSoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentSystemVolume, @NonNull TextView currentVolume,
      @NonNull FrameLayout frRingTone, @NonNull TextView ringTone, @NonNull SeekBar talkSeek,
      @NonNull SeekBar volumeIs) {
    this.rootView = rootView;
    this.currentSystemVolume = currentSystemVolume;
    this.currentVolume = currentVolume;
    this.frRingTone = frRingTone;
    this.ringTone = ringTone;
    this.talkSeek = talkSeek;
    this.volumeIs = volumeIs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are not resolved against any container,
    // and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attachment, so the inflater returns the layout's own root
    // and not the parent; the parent is still passed so it can build layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    // Attaching by hand keeps the returned root the same in both cases. It needs a non-null
    // parent: true with null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // The block is left early at the first null lookup, with id still naming that view; reaching
    // the return means all six were found.
    missingId: {
      id = R.id.current_system_volume;
      TextView currentSystemVolume = rootView.findViewById(id);
      if (currentSystemVolume == null) {
        break missingId;
      }

      id = R.id.current_volume;
      TextView currentVolume = rootView.findViewById(id);
      if (currentVolume == null) {
        break missingId;
      }

      id = R.id.fr_ring_tone;
      FrameLayout frRingTone = rootView.findViewById(id);
      if (frRingTone == null) {
        break missingId;
      }

      id = R.id.ring_tone;
      TextView ringTone = rootView.findViewById(id);
      if (ringTone == null) {
        break missingId;
      }

      id = R.id.talk_seek;
      SeekBar talkSeek = rootView.findViewById(id);
      if (talkSeek == null) {
        break missingId;
      }

      id = R.id.volume_is;
      SeekBar volumeIs = rootView.findViewById(id);
      if (volumeIs == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing a child view or
      // another root type throws ClassCastException.
      return new FragmentSoundBinding((LinearLayout) rootView, currentSystemVolume, currentVolume,
          frRingTone, ringTone, talkSeek, volumeIs);
    }
    // Turns the integer id into its package:type/entry name, so the message names the view. For
    // example, if the fifth lookup fails, the name ends in id/talk_seek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
