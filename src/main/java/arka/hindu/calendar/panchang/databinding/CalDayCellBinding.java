/*
 * Wraps the cal_day_cell layout so callers reach its five child views through typed final fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind, or bind
 * can be called directly on a root that was inflated elsewhere. bind checks every child before
 * calling the private constructor, so a binding either comes back with every field set or is never
 * created.
 */
package arka.hindu.calendar.panchang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arka.hindu.calendar.panchang.R;

public final class CalDayCellBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class. A root of any
   * other class fails with ClassCastException, and only after all five child lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarDayGridcell;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout77;

  @NonNull
  public final TextView textCell3;

  @NonNull
  public final TextView textMal;

  private CalDayCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarDayGridcell, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout77, @NonNull TextView textCell3,
      @NonNull TextView textMal) {
    this.rootView = rootView;
    this.calendarDayGridcell = calendarDayGridcell;
    this.cardView = cardView;
    this.linearLayout77 = linearLayout77;
    this.textCell3 = textCell3;
    this.textMal = textMal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so the parent still supplies LayoutParams.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cal_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalDayCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break leaves this block with id still naming the lookup that failed; only the path where
    // every view is found returns from inside it.
    missingId: {
      id = R.id.calendar_day_gridcell;
      TextView calendarDayGridcell = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayGridcell == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout77;
      LinearLayout linearLayout77 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout77 == null) {
        break missingId;
      }

      id = R.id.textCell3;
      TextView textCell3 = ViewBindings.findChildViewById(rootView, id);
      if (textCell3 == null) {
        break missingId;
      }

      id = R.id.textMal;
      TextView textMal = ViewBindings.findChildViewById(rootView, id);
      if (textMal == null) {
        break missingId;
      }

      return new CalDayCellBinding((RelativeLayout) rootView, calendarDayGridcell, cardView,
          linearLayout77, textCell3, textMal);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing textMal is
    // reported under a name ending in id/textMal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
