/*
 * Gives typed access to the activity_fullscreen layout: inflate() builds the view tree and passes
 * its root to bind(), which finds the fullscreen_content TextView and wraps it with the root. A
 * missing text view makes bind() throw a NullPointerException that names the absent id, so no
 * half-filled binding is ever returned.
 */
package arka.hindu.calendar.panchang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import arka.hindu.calendar.panchang.R;

/**
 * Holds the views of the activity_fullscreen layout: the splash text shown while the calendar is
 * being opened.
 */
public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fullscreenContent;

  private ActivityFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the call returns the inflated root itself; the parent, if any,
    // only shapes its layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the error path still knows which
      // view was missing.
      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is anything other than a
      // FrameLayout.
      return new ActivityFullscreenBinding((FrameLayout) rootView, fullscreenContent);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
