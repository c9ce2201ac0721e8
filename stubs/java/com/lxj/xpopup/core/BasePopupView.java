/*
 * Stand-in for XPopup (com.lxj:xpopup is not served by Maven Central): a popup drawn inside the
 * activity's own content view. show() inflates getImplLayoutId() into the popup's content frame
 * (once, then initPopupContent()), adds this full-screen FrameLayout to android.R.id.content,
 * places the content as the subclass asks (placeContent) and calls onShow(). dismiss() removes it
 * and calls onDismiss(). PopupInfo decides shadow, touch-outside and back-key dismissal, maximum
 * size, focus and soft input.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout {

    /** Dim colour behind a popup whose PopupInfo.hasShadowBg is set. */
    protected static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the inflated impl layout; this is what gets placed on screen. */
    protected final FrameLayout popupContentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new ContentFrame(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The layout resource of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the impl layout was inflated, before the first show. */
    protected void initPopupContent() {
        if (popupInfo.customAnimator != null && popupInfo.customAnimator.targetView == null) {
            popupInfo.customAnimator.targetView = popupContentView;
        }
    }

    /** Called after the popup is on screen. */
    protected void onShow() {
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateShow();
        }
    }

    /** Called after the popup was removed from the screen. */
    protected void onDismiss() {
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
        }
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup host = findHost(getContext());
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, true);
            }
            initPopupContent();
            if (popupInfo.customAnimator != null) {
                popupInfo.customAnimator.initAnimator();
            }
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
        placeContent();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.autoFocusEditText) {
            EditText edit = firstEditText(popupContentView);
            if (edit != null) {
                edit.requestFocus();
                if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                    KeyboardUtils.showSoftInput(edit);
                }
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Sets the content frame's layout params for the popup kind; centred here. */
    protected void placeContent() {
        popupContentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !insideContent(event.getX(), event.getY())
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        // the popup is modal: touches never reach the screen below
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing
                && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean insideContent(float x, float y) {
        View c = popupContentView;
        return x >= c.getX() && x < c.getX() + c.getWidth() && y >= c.getY() && y < c.getY() + c.getHeight();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewGroup findHost(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("a popup needs an Activity context to show, got " + context);
    }

    /** The content frame, limited to the popup's maximum width and height. */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
