/*
 * Binds the progress indicator layout, whose Lottie animation view has id progress_indicator, into
 * a parent the caller supplies. inflate adds the layout's views directly to that parent and then
 * binds against it, so getRoot returns the parent. bind throws a NullPointerException naming
 * progress_indicator when that view is not found.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public final class UmaLayoutProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView progressIndicator;

  private UmaLayoutProgressIndicatorBinding(@NonNull View rootView,
      @NonNull LottieAnimationView progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaLayoutProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are always inflated into parent, so a null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no detached binding can be made.
    inflater.inflate(R.layout.uma_layout_progress_indicator, parent);
    // Binding against parent works because the indicator now sits among its descendants.
    return bind(parent);
  }

  @NonNull
  public static UmaLayoutProgressIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_indicator;
      // Only this view is searched for, so it is the only id the error message can name.
      LottieAnimationView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new UmaLayoutProgressIndicatorBinding(rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
