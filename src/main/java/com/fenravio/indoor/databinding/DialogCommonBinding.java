/*
 * Gives typed access to the views of the dialog_common layout, whose root is a LinearLayout: three
 * EditText fields plus TextViews for the title, the content, the input tips and the cancel and
 * confirm actions. Either inflate overload creates the layout, optionally adds it to a parent, and
 * passes its root to bind. bind finds each ID in a fixed order and then either returns a binding
 * through the private constructor or throws, naming the first ID not found, so a returned binding
 * never has a null field.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText edtIp;

    @NonNull
    public final EditText edtPw;

    @NonNull
    public final EditText edtUser;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvInputTip;

    @NonNull
    public final TextView tvInputTip1;

    @NonNull
    public final TextView tvInputTip2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to obtain an instance is bind, which has already checked each view
     * for null.
     */
    private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull EditText edtIp, @NonNull EditText edtPw,
            @NonNull EditText edtUser, @NonNull TextView tvContent, @NonNull TextView tvInputTip,
            @NonNull TextView tvInputTip1, @NonNull TextView tvInputTip2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.edtIp = edtIp;
        this.edtPw = edtPw;
        this.edtUser = edtUser;
        this.tvContent = tvContent;
        this.tvInputTip = tvInputTip;
        this.tvInputTip1 = tvInputTip1;
        this.tvInputTip2 = tvInputTip2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's LayoutParams; the add is done below so it happens
        // once, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout whose subtree contains all ten IDs. An absent ID throws
     * NullPointerException, and a root of another type throws ClassCastException at the cast.
     */
    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before the lookup, so a break leaves id naming the view that failed.
        // If edt_pw is absent, cancel, confirm and edt_ip are found first, the fourth lookup
        // breaks, and edt_user through tv_title are never looked up.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.edt_ip;
            EditText edtIp = rootView.findViewById(id);
            if (edtIp == null) {
                break missingId;
            }

            id = R.id.edt_pw;
            EditText edtPw = rootView.findViewById(id);
            if (edtPw == null) {
                break missingId;
            }

            id = R.id.edt_user;
            EditText edtUser = rootView.findViewById(id);
            if (edtUser == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_input_tip;
            TextView tvInputTip = rootView.findViewById(id);
            if (tvInputTip == null) {
                break missingId;
            }

            id = R.id.tv_input_tip1;
            TextView tvInputTip1 = rootView.findViewById(id);
            if (tvInputTip1 == null) {
                break missingId;
            }

            id = R.id.tv_input_tip2;
            TextView tvInputTip2 = rootView.findViewById(id);
            if (tvInputTip2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameters, since several neighbours share a type and a swap would
            // still compile.
            return new DialogCommonBinding((LinearLayout) rootView, cancel, confirm, edtIp, edtPw,
                    edtUser, tvContent, tvInputTip, tvInputTip1, tvInputTip2, tvTitle);
        }
        // Produces a name such as com.fenravio.indoor:id/edt_ip for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
