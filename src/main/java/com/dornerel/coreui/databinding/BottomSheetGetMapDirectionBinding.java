/*
 * Gives typed access to the two text views of the bottom_sheet_get_map_direction layout,
 * tvGoogleMaps and tvWaze, and to the static factories that build the binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind. The shorter forms fill in DataBindingUtil.getDefaultComponent().
 * The layout holds no variables, so after inflating, a caller only reads the two view fields and
 * uses the root.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class BottomSheetGetMapDirectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGoogleMaps;

  @NonNull
  public final android.widget.TextView tvWaze;

  /**
   * Takes the views already found in the inflated layout and keeps them in final fields;
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected BottomSheetGetMapDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvGoogleMaps, android.widget.TextView tvWaze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoogleMaps = tvGoogleMaps;
    this.tvWaze = tvWaze;
  }

  @NonNull
  public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which gives the same result
    // as passing that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGetMapDirectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_get_map_direction, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGetMapDirectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_get_map_direction, null, false, component);
  }

  public static BottomSheetGetMapDirectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGetMapDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for a view already inflated
    // from bottom_sheet_get_map_direction; the result is cast back to this type.
    return (BottomSheetGetMapDirectionBinding)bind(component, view, R.layout.bottom_sheet_get_map_direction);
  }
}
