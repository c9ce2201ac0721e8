package com.fenravio.indoor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that always takes the whole space its parent offers instead of keeping the
 * video's aspect ratio.
 */
public class FullScreenVideoViewUtil extends VideoView {

    public FullScreenVideoViewUtil(Context context) {
        super(context);
    }

    public FullScreenVideoViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
