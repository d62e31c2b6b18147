/*
 * Exposes the twenty-six child views of the content_calendar layout as typed final fields over a
 * LinearLayout root: one GridView, two ImageViews, one ScrollView, one FrameLayout, six
 * LinearLayouts and fifteen TextViews. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root that already exists. bind resolves
 * each child by id in a fixed order and calls the private constructor only when all of them are
 * found. As a result, a returned binding never has a null field, and a layout missing any view
 * never produces one.
 */
package arka.hindu.calendar.panchang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arka.hindu.calendar.panchang.R;

public final class ContentCalendarBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView calendar;

  @NonNull
  public final TextView curDay;

  @NonNull
  public final TextView curDt;

  @NonNull
  public final TextView curDtCl1;

  @NonNull
  public final TextView curDtCl2;

  @NonNull
  public final TextView curDtCl3;

  @NonNull
  public final TextView curDtCl4;

  @NonNull
  public final TextView curDtCl5;

  @NonNull
  public final TextView curDtCl6;

  @NonNull
  public final TextView curDtCl7;

  @NonNull
  public final TextView curDtCl8;

  @NonNull
  public final LinearLayout curLayout;

  @NonNull
  public final LinearLayout curLayout2;

  @NonNull
  public final LinearLayout curLayout3;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout122;

  @NonNull
  public final LinearLayout linearLayoutWid;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView prevMonth;

  @NonNull
  public final ScrollView scrollableContents;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtCont;

  private ContentCalendarBinding(@NonNull LinearLayout rootView, @NonNull GridView calendar,
      @NonNull TextView curDay, @NonNull TextView curDt, @NonNull TextView curDtCl1,
      @NonNull TextView curDtCl2, @NonNull TextView curDtCl3, @NonNull TextView curDtCl4,
      @NonNull TextView curDtCl5, @NonNull TextView curDtCl6, @NonNull TextView curDtCl7,
      @NonNull TextView curDtCl8, @NonNull LinearLayout curLayout,
      @NonNull LinearLayout curLayout2, @NonNull LinearLayout curLayout3,
      @NonNull TextView currentMonth, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout122, @NonNull LinearLayout linearLayoutWid,
      @NonNull FrameLayout nativeAdLayout, @NonNull ImageView nextMonth,
      @NonNull ImageView prevMonth, @NonNull ScrollView scrollableContents,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView txtCont) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.curDay = curDay;
    this.curDt = curDt;
    this.curDtCl1 = curDtCl1;
    this.curDtCl2 = curDtCl2;
    this.curDtCl3 = curDtCl3;
    this.curDtCl4 = curDtCl4;
    this.curDtCl5 = curDtCl5;
    this.curDtCl6 = curDtCl6;
    this.curDtCl7 = curDtCl7;
    this.curDtCl8 = curDtCl8;
    this.curLayout = curLayout;
    this.curLayout2 = curLayout2;
    this.curLayout3 = curLayout3;
    this.currentMonth = currentMonth;
    this.linearLayout1 = linearLayout1;
    this.linearLayout122 = linearLayout122;
    this.linearLayoutWid = linearLayoutWid;
    this.nativeAdLayout = nativeAdLayout;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
    this.scrollableContents = scrollableContents;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txtCont = txtCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root keeps no LayoutParams from any
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the parent still shapes
    // LayoutParams. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object wraps the same root that now
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static ContentCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run top to bottom and stop at the first miss, so the error names only the earliest
    // missing view in this order. For example, if both curDt and txtCont are absent, the message
    // reports curDt, and txtCont's absence shows up only after curDt is restored.
    missingId: {
      // Every lookup searches below rootView by the id from R, so a child with the right id but
      // the wrong class is not caught here; it fails with ClassCastException at the assignment.
      id = R.id.calendar;
      GridView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.curDay;
      TextView curDay = ViewBindings.findChildViewById(rootView, id);
      if (curDay == null) {
        break missingId;
      }

      id = R.id.curDt;
      TextView curDt = ViewBindings.findChildViewById(rootView, id);
      if (curDt == null) {
        break missingId;
      }

      id = R.id.curDtCl1;
      TextView curDtCl1 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl1 == null) {
        break missingId;
      }

      id = R.id.curDtCl2;
      TextView curDtCl2 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl2 == null) {
        break missingId;
      }

      id = R.id.curDtCl3;
      TextView curDtCl3 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl3 == null) {
        break missingId;
      }

      id = R.id.curDtCl4;
      TextView curDtCl4 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl4 == null) {
        break missingId;
      }

      id = R.id.curDtCl5;
      TextView curDtCl5 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl5 == null) {
        break missingId;
      }

      id = R.id.curDtCl6;
      TextView curDtCl6 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl6 == null) {
        break missingId;
      }

      id = R.id.curDtCl7;
      TextView curDtCl7 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl7 == null) {
        break missingId;
      }

      id = R.id.curDtCl8;
      TextView curDtCl8 = ViewBindings.findChildViewById(rootView, id);
      if (curDtCl8 == null) {
        break missingId;
      }

      id = R.id.curLayout;
      LinearLayout curLayout = ViewBindings.findChildViewById(rootView, id);
      if (curLayout == null) {
        break missingId;
      }

      id = R.id.curLayout2;
      LinearLayout curLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (curLayout2 == null) {
        break missingId;
      }

      id = R.id.curLayout3;
      LinearLayout curLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (curLayout3 == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout122;
      LinearLayout linearLayout122 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout122 == null) {
        break missingId;
      }

      id = R.id.linearLayoutWid;
      LinearLayout linearLayoutWid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWid == null) {
        break missingId;
      }

      // This is the one id in this layout whose resource name differs from its field name in more
      // than case, so an error for it names native_ad_layout rather than nativeAdLayout.
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prevMonth;
      ImageView prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.scrollableContents;
      ScrollView scrollableContents = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContents == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This is the last of the twenty-six checks. Reaching the return below means every local
      // passed to the constructor is non-null.
      id = R.id.txtCont;
      TextView txtCont = ViewBindings.findChildViewById(rootView, id);
      if (txtCont == null) {
        break missingId;
      }

      // The cast comes only after all child lookups have succeeded, so a root that is not a
      // LinearLayout still costs twenty-six lookups before it throws ClassCastException.
      return new ContentCalendarBinding((LinearLayout) rootView, calendar, curDay, curDt, curDtCl1,
          curDtCl2, curDtCl3, curDtCl4, curDtCl5, curDtCl6, curDtCl7, curDtCl8, curLayout,
          curLayout2, curLayout3, currentMonth, linearLayout1, linearLayout122, linearLayoutWid,
          nativeAdLayout, nextMonth, prevMonth, scrollableContents, textView4, textView5, textView6,
          txtCont);
    }
    // The id left by the failed lookup is turned into its package:type/entry name. For example, a
    // missing nextMonth yields a message ending in id/nextMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code that catches
    // binding failures by type must catch NullPointerException rather than any resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
