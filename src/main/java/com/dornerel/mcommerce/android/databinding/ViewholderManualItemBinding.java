/*
 * Exposes the separator, category and title views of the manual-item row along with two bound
 * variables, an OnClick listener and an AutoCompleteItem, and static factories that inflate or
 * bind R.layout.viewholder_manual_item. The subclass implements both setters, fills the texts from
 * the item and forwards a tap on the row to the listener together with the current item.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.AutoCompleteItem;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderManualItemBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvItemCategory;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Receives row taps together with the current item; when it is null, taps are dropped.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Supplies the category and item strings shown in the two text views.
   */
  @Bindable
  protected AutoCompleteItem mSearchItem;

  /**
   * Views arrive already resolved by the subclass; the separator is only held and is never bound.
   */
  protected ViewholderManualItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, AppCompatTextView tvItemCategory, AppCompatTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvItemCategory = tvItemCategory;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * The subclass stores the listener and marks only a bit that triggers no view updates, since the
   * listener is read again at tap time.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind that rewrites both texts.
   */
  public abstract void setSearchItem(@Nullable AutoCompleteItem searchItem);

  @Nullable
  public AutoCompleteItem getSearchItem() {
    return mSearchItem;
  }

  @NonNull
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered through DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the row's root.
    return (ViewholderManualItemBinding)ViewDataBinding.<ViewholderManualItemBinding>inflateInternal(inflater, R.layout.viewholder_manual_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderManualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent-derived layout params are applied.
    return (ViewholderManualItemBinding)ViewDataBinding.<ViewholderManualItemBinding>inflateInternal(inflater, R.layout.viewholder_manual_item, null, false, component);
  }

  public static ViewholderManualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewholderManualItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout for the cast to hold.
    return (ViewholderManualItemBinding)bind(component, view, R.layout.viewholder_manual_item);
  }
}
