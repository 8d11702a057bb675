/*
 * Binds the horizontal progress bar layout: a ConstraintLayout root that holds a ProgressBar with
 * id uma_progress_bar. The root is taken straight from rootView and stored as
 * roundedProgressBarLayout, so that field and getRoot return the same object. inflate creates the
 * views detached and adds them to the parent only when attachToParent is true.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;

public final class UmaHorizontalProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout roundedProgressBarLayout;

  @NonNull
  public final ProgressBar umaProgressBar;

  private UmaHorizontalProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout roundedProgressBarLayout, @NonNull ProgressBar umaProgressBar) {
    this.rootView = rootView;
    this.roundedProgressBarLayout = roundedProgressBarLayout;
    this.umaProgressBar = umaProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a null parent works only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.uma_horizontal_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaHorizontalProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No search is needed for this view because it is the root; a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout roundedProgressBarLayout = (ConstraintLayout) rootView;

      id = R.id.uma_progress_bar;
      // The progress bar is the only child looked up, so it is the only id that can reach the
      // error below.
      ProgressBar umaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (umaProgressBar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as
      // roundedProgressBarLayout.
      return new UmaHorizontalProgressBarBinding((ConstraintLayout) rootView,
          roundedProgressBarLayout, umaProgressBar);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
