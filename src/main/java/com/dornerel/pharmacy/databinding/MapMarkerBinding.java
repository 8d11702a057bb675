/*
 * Holds the map marker layout, whose root is itself a TextView, so markerView and the root are the
 * same view. bind only checks and casts the root, since there are no child views to look up.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornerel.pharmacy.R;

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView markerView;

  private MapMarkerBinding(@NonNull TextView rootView, @NonNull TextView markerView) {
    this.rootView = rootView;
    this.markerView = markerView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, since no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView markerView = (TextView) rootView;

    return new MapMarkerBinding((TextView) rootView, markerView);
  }
}
