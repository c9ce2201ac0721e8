/*
 * Keeps process-wide popup defaults in mutable static fields and provides a Builder that gathers
 * XPopup settings into one PopupInfo before turning it into a popup view. Each Builder setter
 * writes a field of that PopupInfo and returns the builder, so calls chain. The as* methods end
 * the chain: each sets the popup type, builds the view with the stored Context and hands it that
 * same PopupInfo object. Setters must therefore run before the as* call. Views made from one
 * builder share the object and see later changes to it, including its type.
 */
package com.fenravio.indoor.config.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.fenravio.indoor.config.bean.UpgradeBean;
import com.fenravio.indoor.ui.dialog.ConnectWifiDialog;
import com.fenravio.indoor.ui.widget.AttachListPoView;
import com.fenravio.indoor.ui.widget.HourListPoView;
import com.fenravio.indoor.ui.widget.LanguageListPoView;
import com.fenravio.indoor.ui.widget.MessPOpView;
import com.fenravio.indoor.ui.widget.RingtoneListPoView;
import com.fenravio.indoor.ui.widget.TimeZonesPopView;
import com.fenravio.indoor.ui.widget.UpgradeDialog;
import com.fenravio.indoor.ui.widget.UpgradeMessDialog;
import com.fenravio.indoor.ui.widget.WifiListDialog;
import com.fenravio.indoor.util.WifiConnector;
import com.fenravio.indoor.util.db.RingtoneData;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.Arrays;
import java.util.List;

public class BasePoup {

    /**
     * These static defaults are shared by the whole process, so a setter call changes the value
     * every later getter call returns.
     */
    private static int primaryColor = Color.parseColor("#121212");
    /**
     * Default animation length in milliseconds.
     */
    private static int animationDuration = 360;
    /**
     * Color strings use the #AARRGGBB form: alpha 0x55 is 85 of 255, so this is black at about one
     * third opacity. The field is public and is written directly, since it has no setter.
     */
    public static int statusBarShadowColor = Color.parseColor("#55000000");
    /**
     * Alpha 00 makes the default shadow background fully transparent until setShadowBgColor
     * replaces it.
     */
    private static int shadowBgColor = Color.parseColor("#00000000");

    /**
     * 设置阴影的背景色
     */
    public static void setShadowBgColor(int shadowBgColor) {
        // Stores any int as given, with no range check, unlike setAnimationDuration.
        BasePoup.shadowBgColor = shadowBgColor;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    /**
     * 设置主题色
     */
    public static void setPrimaryColor(int primaryColor) {
        BasePoup.primaryColor = primaryColor;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * 设置动画执行的时间，单位毫秒，负数忽略
     */
    public static void setAnimationDuration(int animationDuration) {
        // Zero is kept, and a negative value leaves the previous duration unchanged; for example,
        // -100 keeps 360.
        if (animationDuration >= 0)
            BasePoup.animationDuration = animationDuration;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static class Builder {

        public Builder(Context context) {
            // The context is only used later, by the as* methods, to construct the concrete views.
            this.context = context;
        }

        private Context context;

        /**
         * There is one PopupInfo per builder. It is never replaced, only mutated, and it is the
         * object every as* method attaches to its view.
         */
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder popupType(PopupType popupType) {
            popupInfo.popupType = popupType;
            return this;
        }

        /**
         * Boxed Boolean parameters, here and in the similar setters, are stored as passed, so a
         * null reaches PopupInfo unchanged.
         */
        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 是否显示半透明阴影背景
         */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder watchView(View watchView) {
            popupInfo.watchView = watchView;
            // Installs a touch listener on the watched view, replacing any listener set on it
            // before. A null watchView fails here with a NullPointerException.
            popupInfo.watchView.setOnTouchListener(new View.OnTouchListener() {
                // touchPoint is written on the first event seen and on each ACTION_DOWN only. A
                // press at raw (100, 200) followed by a move to (150, 250) therefore leaves (100,
                // 200), the point where the gesture began.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 使用原始位置可以保证获取到的触点坐标是相对于窗口满屏而言的。
                    if (popupInfo.touchPoint == null || event.getAction() == MotionEvent.ACTION_DOWN)
                        popupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // touch handling still run.
                    return false;
                }
            });
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /**
         * 自定义动画，继承PopupAnimator即可。
         */
        public Builder customAnimator(PopupAnimator customAnimator) {
            popupInfo.customAnimator = customAnimator;
            return this;
        }

        /**
         * 设置Popup的最大宽度。
         */
        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /**
         * 设置Popup的最大高度。
         */
        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /**
         * 是否自动弹出键盘
         */
        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * 是否移动到软键盘上面
         */
        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            popupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
            return this;
        }

        /**
         * 用于强制指定弹窗的位置
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        /**
         * 是否显示状态栏阴影
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        /**
         * 设置x方向的偏移量
         */
        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        /**
         * 设置y方向的偏移量
         */
        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /**
         * 是否启用拖拽
         */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        /**
         * 是否水平居中
         */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * 是否获取焦点
         */
        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        /**
         * 显示弹窗后，是否自动让EditText获取焦点
         */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            popupInfo.autoFocusEditText = autoFocusEditText;
            return this;
        }

        /**
         * Writes the same field as dismissOnTouchOutside, but takes a primitive, so null cannot be
         * passed.
         */
        public Builder isDismissOnTouchOutside(boolean OnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = OnTouchOutside;
            return this;
        }

        /**
         * Sets the type from the view's class using the first matching instanceof branch, with
         * Center checked first. A view that matches none keeps whatever popupType was set earlier,
         * or the PopupInfo default.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupView instanceof CenterPopupView)
                this.popupType(PopupType.Center);
            else if (popupView instanceof BottomPopupView) {
                this.popupType(PopupType.Bottom);
            } else if (popupView instanceof AttachPopupView) {
                this.popupType(PopupType.AttachView);
            } else if (popupView instanceof ImageViewerPopupView) {
                this.popupType(PopupType.ImageViewer);
            } else if (popupView instanceof PositionPopupView) {
                this.popupType(PopupType.Position);
            }
            // Replaces any PopupInfo the view already held with the builder's shared one.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachListPoView asAttachListView(String[] data, int resourceId, OnSelectListener selectListener) {
            // Each list builder below forces the AttachView type, overriding any popupType chosen
            // earlier on this builder.
            this.popupType(PopupType.AttachView);
            // The resource id is passed to the Kotlin companion rather than to the new instance.
            AttachListPoView.Companion.setResId(resourceId);
            // Arrays.asList wraps the array without copying, so a null data array throws here, and
            // later writes to the array show through the list.
            AttachListPoView popupView = new AttachListPoView(context)
                    .setStringData(Arrays.asList(data))
                    .setOnSelectListener(selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }


        /**
         * Takes the ringtone list as given, without the array wrapping that the string-based
         * builders use.
         */
        public RingtoneListPoView asRingtoneView(List<RingtoneData> data, OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            RingtoneListPoView popopView = new RingtoneListPoView(context)
                    .setStringData(data)
                    .setOnSelectListener(selectListener);
            popopView.popupInfo = popupInfo;
            return popopView;

        }

        public LanguageListPoView asLangageView(String[] data, OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            LanguageListPoView popopView = new LanguageListPoView(context)
                    .setStringData(Arrays.asList(data))
                    .setOnSelectListener(selectListener);
            popopView.popupInfo = popupInfo;
            return popopView;

        }

        public HourListPoView asHourListPoView(String[] data, OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            HourListPoView poView = new HourListPoView(context)
                    .setStringData(Arrays.asList(data))
                    .setOnSelectListener(selectListener);
            poView.popupInfo = popupInfo;
            return poView;
        }

        public TimeZonesPopView asTimeZonesPopView(String[] data, OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            TimeZonesPopView popView = new TimeZonesPopView(context)
                    .setStringData(Arrays.asList(data))
                    .setOnSelectListener(selectListener);
            popView.popupInfo = popupInfo;
            return popView;
        }

        /**
         * Passes an int, not a list, to this view's setStringData.
         */
        public MessPOpView asMessAgeView(int data) {
            this.popupType(PopupType.AttachView);
            MessPOpView popView = new MessPOpView(context)
                    .setStringData(data);
            popView.popupInfo = popupInfo;
            return popView;
        }

        /**
         * setStringData takes no arguments here, so the caller supplies no list content.
         */
        public WifiListDialog asWifiListDialog(OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            WifiListDialog popView = new WifiListDialog(context)
                    .setStringData()
                    .setOnSelectListener(selectListener);
            popView.popupInfo = popupInfo;
            return popView;
        }

        public ConnectWifiDialog asconnectWifiDialog(String data, WifiConnector connector) {
            // Of the fixed-view builders, this is the only one that uses the Center type; the
            // rest, including the upgrade dialogs, use AttachView.
            this.popupType(PopupType.Center);
            ConnectWifiDialog popview = new ConnectWifiDialog(context).setStringData(data, connector);
            popview.popupInfo = popupInfo;
            return popview;
        }

        public UpgradeDialog asUpgradeDialog(UpgradeBean data) {
            this.popupType(PopupType.AttachView);
            UpgradeDialog popView = new UpgradeDialog(context)
                    .setStringData(data);
            popView.popupInfo = popupInfo;
            return popView;
        }

        /**
         * Both upgrade builders take the same UpgradeBean; only this one also attaches a selection
         * listener.
         */
        public UpgradeMessDialog asUpgradeMessDialog(UpgradeBean data, OnSelectListener selectListener) {
            this.popupType(PopupType.AttachView);
            UpgradeMessDialog popView = new UpgradeMessDialog(context)
                    .setStringData(data)
                    .setOnSelectListener(selectListener);
            popView.popupInfo = popupInfo;
            return popView;
        }
    }


}
