/*
 * Binds the my-list snackbar item layout: a ConstraintLayout root holding a Lottie animation view,
 * an inner container and a text view. bind looks up animationView, snackbar_container and
 * snackbar_text in that order, and snackbarLayoutRoot is the root itself, not a searched child.
 * The first id not found ends the search and is reported in a NullPointerException. inflate
 * creates the views detached and adds them to the parent only when attachToParent is true.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;

public final class UmaItemMylistSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout snackbarContainer;

  @NonNull
  public final ConstraintLayout snackbarLayoutRoot;

  @NonNull
  public final AppCompatTextView snackbarText;

  private UmaItemMylistSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout snackbarContainer,
      @NonNull ConstraintLayout snackbarLayoutRoot, @NonNull AppCompatTextView snackbarText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.snackbarContainer = snackbarContainer;
    this.snackbarLayoutRoot = snackbarLayoutRoot;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the addView below is the only attach, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uma_item_mylist_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaItemMylistSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      // The container is found among rootView's descendants, so it is a different view from
      // snackbarLayoutRoot.
      ConstraintLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException once the first two views are found, before snackbar_text is checked.
      ConstraintLayout snackbarLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.snackbar_text;
      AppCompatTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // rootView and snackbarLayoutRoot are the same object; getRoot and the field return it
      // alike.
      return new UmaItemMylistSnackbarBinding((ConstraintLayout) rootView, animationView,
          snackbarContainer, snackbarLayoutRoot, snackbarText);
    }
    // For example, if only snackbar_text is absent, id still holds R.id.snackbar_text, and its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
