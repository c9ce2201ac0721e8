/*
 * Stand-in for the liblinphone SDK (org.linphone.mediastream.video.display.GL2JNIView): the SIP
 * engine's native video view. Here it is a plain SurfaceView that layouts inflate and the app hands
 * to EasyLinphone.setAndroidVideoWindow as the window remote video would be drawn in (no video runs).
 */
package org.linphone.mediastream.video.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GL2JNIView extends SurfaceView {
    public GL2JNIView(Context context) {
        super(context);
    }

    public GL2JNIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
