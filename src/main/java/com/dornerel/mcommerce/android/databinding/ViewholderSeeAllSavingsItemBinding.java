/*
 * Declares the binding type for the see-all savings item layout. It holds final references to
 * ivArrow, tvSavingCount and tvSavingTitle, plus bindable model and listener slots whose setters a
 * concrete subclass implements. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.viewholder_see_all_savings_item.
 * DataBindingUtil's default component is used when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSeeAllSavingsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvSavingCount;

  @NonNull
  public final AppCompatTextView tvSavingTitle;

  /**
   * Savings entry shown in the row. It is null until setModel runs and is passed to the click
   * listener together with the clicked view.
   */
  @Bindable
  protected SavingsItemUiData mModel;

  /**
   * While this is null, the subclass ignores clicks on the row.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Keeps the three views the subclass found in the inflated layout; _localFieldCount goes to
   * ViewDataBinding as is.
   */
  protected ViewholderSeeAllSavingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivArrow, AppCompatTextView tvSavingCount,
      AppCompatTextView tvSavingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvSavingCount = tvSavingCount;
    this.tvSavingTitle = tvSavingTitle;
  }

  public abstract void setModel(@Nullable SavingsItemUiData Model);

  @Nullable
  public SavingsItemUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Fills in the default component. With attachToRoot false the view is returned detached, while
   * root, if non-null, still supplies layout parameters.
   */
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_savings_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSeeAllSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_see_all_savings_item, null, false, component);
  }

  /**
   * For a view already inflated from viewholder_see_all_savings_item; the cast in the next
   * overload relies on that layout.
   */
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderSeeAllSavingsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderSeeAllSavingsItemBinding)bind(component, view, R.layout.viewholder_see_all_savings_item);
  }
}
