/*
 * Abstract data-binding base for a calendar grid cell that holds one date TextView and a bindable
 * SchedulingDayWrapper model; the generated subclass supplies setModel and the binding logic. The
 * inflate and bind overloads without a component argument pass the library's default binding
 * component to the deprecated overloads. Those overloads hand this layout's resource ID to
 * ViewDataBinding, which inflates or binds the view and returns the matching binding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper;

public abstract class GridItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * Written only through the subclass's setModel and read back by getModel as it is; it stays null
   * until a model is set.
   */
  @Bindable
  protected SchedulingDayWrapper mModel;

  protected GridItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the view changes
   * on the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable SchedulingDayWrapper model);

  @Nullable
  public SchedulingDayWrapper getModel() {
    return mModel;
  }

  @NonNull
  public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates grid_item_calendar into root when attachToRoot is true and returns
    // the binding for that layout, typed as this class.
    return androidx.databinding.ViewDataBinding.<GridItemCalendarBinding>inflateInternal(inflater, R.layout.grid_item_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<GridItemCalendarBinding>inflateInternal(inflater, R.layout.grid_item_calendar, null, false, component);
  }

  @NonNull
  public static GridItemCalendarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from grid_item_calendar; the result of ViewDataBinding's bind for that
    // layout ID is cast to this type.
    return (GridItemCalendarBinding)bind(component, view, R.layout.grid_item_calendar);
  }
}
