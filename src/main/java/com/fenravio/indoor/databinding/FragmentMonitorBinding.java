/*
 * Gives typed access to the views of layout fragment_monitor under its LinearLayout root. The
 * children are one GridLayout, four LinearLayouts numbered 1 to 4, and four TextViews numbered 1
 * to 4. Either inflate method hands the new root to bind, and bind also accepts an existing view
 * tree. bind checks all nine IDs in a fixed order and builds the binding only if none is missing;
 * otherwise it throws with the first missing ID. The fields are public and final, so callers read
 * them directly, and getRoot returns the top view.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravio.indoor.R;

/**
 * 摄像头浏览界面绑定文件
 * */
public final class FragmentMonitorBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the GridLayout itself is held; the binding adds no children to it and removes none.
     */
    @NonNull
    public final GridLayout fragmentContainGrid;

    /**
     * The four containers and four TextViews are separate fields, not arrays, so code that treats
     * them as a set must list each one. The digit in a field name matches the digit in its ID, for
     * example linearAdd3 from linear_add3 and tvName3 from tv_name_3. The container IDs have no
     * underscore before the digit, while the TextView IDs do.
     */
    @NonNull
    public final LinearLayout linearAdd1;

    @NonNull
    public final LinearLayout linearAdd2;

    @NonNull
    public final LinearLayout linearAdd3;

    @NonNull
    public final LinearLayout linearAdd4;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    /**
     * Private, so only bind creates instances. Four LinearLayout parameters and four TextView
     * parameters sit in a row, so an argument out of order would compile but swap, say, tvName2
     * and tvName3.
     */
    private FragmentMonitorBinding(@NonNull LinearLayout rootView,
                                   @NonNull GridLayout fragmentContainGrid,
                                   @NonNull LinearLayout linearAdd1,
                                   @NonNull LinearLayout linearAdd2,
                                   @NonNull LinearLayout linearAdd3,
                                   @NonNull LinearLayout linearAdd4,
                                   @NonNull TextView tvName1, @NonNull TextView tvName2,
                                   @NonNull TextView tvName3, @NonNull TextView tvName4) {
        this.rootView = rootView;
        this.fragmentContainGrid = fragmentContainGrid;
        this.linearAdd1 = linearAdd1;
        this.linearAdd2 = linearAdd2;
        this.linearAdd3 = linearAdd3;
        this.linearAdd4 = linearAdd4;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the root's layout_ attributes are not applied, and the
        // caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attaching is done by hand below so that bind gets the inflated root instead of the
        // parent. A true attachToParent needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonitorBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out of this labeled block with id holding the missing ID, which
        // the code after the block turns into the message.
        missingId: {
            // The grid is checked first, then containers 1 to 4, then names 1 to 4. For example,
            // if linear_add2 and tv_name_1 are both missing, the exception names linear_add2.
            id = R.id.fragment_contain_grid;
            GridLayout fragmentContainGrid = rootView.findViewById(id);
            if (fragmentContainGrid == null) {
                break missingId;
            }

            id = R.id.linear_add1;
            LinearLayout linearAdd1 = rootView.findViewById(id);
            if (linearAdd1 == null) {
                break missingId;
            }

            id = R.id.linear_add2;
            LinearLayout linearAdd2 = rootView.findViewById(id);
            if (linearAdd2 == null) {
                break missingId;
            }

            id = R.id.linear_add3;
            LinearLayout linearAdd3 = rootView.findViewById(id);
            if (linearAdd3 == null) {
                break missingId;
            }

            id = R.id.linear_add4;
            LinearLayout linearAdd4 = rootView.findViewById(id);
            if (linearAdd4 == null) {
                break missingId;
            }

            id = R.id.tv_name_1;
            TextView tvName1 = rootView.findViewById(id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name_2;
            TextView tvName2 = rootView.findViewById(id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name_3;
            TextView tvName3 = rootView.findViewById(id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_name_4;
            TextView tvName4 = rootView.findViewById(id);
            if (tvName4 == null) {
                break missingId;
            }

            // The unchecked cast requires a LinearLayout at the top of the layout, or this throws
            // ClassCastException.
            return new FragmentMonitorBinding((LinearLayout) rootView, fragmentContainGrid,
                    linearAdd1, linearAdd2, linearAdd3, linearAdd4, tvName1, tvName2, tvName3,
                    tvName4);
        }
        // getResourceName gives the full name, for example "com.fenravio.indoor:id/tv_name_4".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
