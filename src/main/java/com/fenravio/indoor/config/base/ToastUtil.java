/*
 * Shows short toasts through the application context, either by creating a fresh Toast per call or
 * by reusing one shared Toast so that a new message replaces the current text. When showing
 * throws, the same work is posted to the main looper instead. getInstanse returns a single
 * instance created lazily through a holder class, although the methods themselves are static.
 */
package com.fenravio.indoor.config.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shared by showMsg and created only on its first successful call; it is written from
     * whichever thread makes the call.
     */
    public static Toast mToast;
    public static ToastUtil getInstanse(){
        return ToastUtil.InnerUtil.INSTANCE;
    }

    private static class InnerUtil {
        public final static ToastUtil INSTANCE = new ToastUtil();
    }


    public static void showMsgtext(String text){
        try {
            //执行toast
            Toast.makeText(MyApplication.Companion.getContext(), text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

            // Fallback for a thread with no Looper: the toast is posted to the main looper,
            // so this thread returns right away.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(MyApplication.Companion.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Uses the caller's context and has no main-looper fallback.
     */
    public static void showTextToas(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(String msg) {
        try {
            if (mToast==null)mToast = Toast.makeText(MyApplication.Companion.getContext(), msg, Toast.LENGTH_SHORT);
            else {
               mToast.setText(msg);
               mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        }catch (Exception e){

            new Handler(Looper.getMainLooper()).post(() -> {
            if (mToast==null)mToast = Toast.makeText(MyApplication.Companion.getContext(), msg, Toast.LENGTH_SHORT);
            else {
                mToast.setText(msg);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
            });
        }
    }
}
