/*
 * Binds R.layout.activity_calllogs into one holder. inflate creates the layout, and bind collects
 * seven required views, including a com.flyco.tablayout SlidingTabLayout and an androidx
 * ViewPager, or throws a NullPointerException naming the first id not found.
 */
package com.fenravio.indoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenravio.indoor.R;

public final class ActivityCalllogsBinding implements ViewBinding {
  /**
   * Outermost view returned by getRoot; bind casts the given root to RelativeLayout, so the layout
   * root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout easeInRe;

  @NonNull
  public final Button enterButton;

  /**
   * Tab strip from com.flyco.tablayout; bind only looks it up and does not link it to viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCalllogsBinding(@NonNull RelativeLayout rootView, @NonNull TextView callTv,
      @NonNull TextView dateText, @NonNull RelativeLayout easeInRe, @NonNull Button enterButton,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView timeText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.callTv = callTv;
    this.dateText = dateText;
    this.easeInRe = easeInRe;
    this.enterButton = enterButton;
    this.tabLayout = tabLayout;
    this.timeText = timeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalllogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalllogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. Attaching is done by hand
    // afterwards, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_calllogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalllogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each null test, so after a break it still holds the first missing
    // view's id; lookups run in field order.
    missingId: {
      id = R.id.call_tv;
      TextView callTv = rootView.findViewById(id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.easeIn_re;
      RelativeLayout easeInRe = rootView.findViewById(id);
      if (easeInRe == null) {
        break missingId;
      }

      id = R.id.enter_button;
      Button enterButton = rootView.findViewById(id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; arguments must match the
      // constructor order, since the three TextViews could be swapped without a compile error.
      return new ActivityCalllogsBinding((RelativeLayout) rootView, callTv, dateText, easeInRe,
          enterButton, tabLayout, timeText, viewPager);
    }
    // getResourceName yields the package:type/entry name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
