/*
 * Gives typed access to the base activity layout: a DugOrderStatusView banner, a FrameLayout that
 * hosts fragments and a CenteredToolbar, all under a ConstraintLayout root. inflate builds the
 * tree without attaching, optionally adds it to the parent, and then bind resolves the three
 * children by id in a fixed order. A binding is built only when all three exist; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.fulfillment.dugorderstatus.DugOrderStatusView;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.ui.CenteredToolbar;

public final class PharmacyBaseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DugOrderStatusView dugOrderStatusBanner;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final CenteredToolbar pharmacyToolbar;

  private PharmacyBaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DugOrderStatusView dugOrderStatusBanner, @NonNull FrameLayout fragmentHost,
      @NonNull CenteredToolbar pharmacyToolbar) {
    this.rootView = rootView;
    this.dugOrderStatusBanner = dugOrderStatusBanner;
    this.fragmentHost = fragmentHost;
    this.pharmacyToolbar = pharmacyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the root view itself, which bind needs; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyBaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path reports the one that failed. For example,
    // with the banner and host present but no toolbar, the message names the pharmacy_toolbar
    // resource.
    missingId: {
      id = R.id.dugOrderStatusBanner;
      DugOrderStatusView dugOrderStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (dugOrderStatusBanner == null) {
        break missingId;
      }

      id = R.id.fragment_host;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.pharmacy_toolbar;
      CenteredToolbar pharmacyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new PharmacyBaseActivityBinding((ConstraintLayout) rootView, dugOrderStatusBanner,
          fragmentHost, pharmacyToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
