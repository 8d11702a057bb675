/*
 * Binds a layout whose only view is its root, a MyListSnackBarView; getRoot and snackbarRootLayout
 * return that same object. With no children to find, bind has no missing-id path: it only rejects
 * null and casts. inflate creates the view detached and adds it to the parent only when
 * attachToParent is true.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.snackbar.MyListSnackBarView;

public final class UmaLayoutMylistSnackbarBinding implements ViewBinding {
  @NonNull
  private final MyListSnackBarView rootView;

  @NonNull
  public final MyListSnackBarView snackbarRootLayout;

  private UmaLayoutMylistSnackbarBinding(@NonNull MyListSnackBarView rootView,
      @NonNull MyListSnackBarView snackbarRootLayout) {
    this.rootView = rootView;
    this.snackbarRootLayout = snackbarRootLayout;
  }

  @Override
  @NonNull
  public MyListSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a null parent is allowed only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.uma_layout_mylist_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaLayoutMylistSnackbarBinding bind(@NonNull View rootView) {
    // Nothing else touches rootView before the cast, and casting null succeeds, so without this
    // check a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MyListSnackBarView snackbarRootLayout = (MyListSnackBarView) rootView;

    return new UmaLayoutMylistSnackbarBinding((MyListSnackBarView) rootView, snackbarRootLayout);
  }
}
