package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Views and the view model of layout_manage_sns_v2. The concrete subclass decides how the view
 * model is applied.
 */
public abstract class LayoutManageSnsV2Binding extends ViewDataBinding {
  /**
   * Changed only through setViewModel. The getter returns the last value set, which may be null.
   */
  @Bindable
  protected OrderConfirmationViewModel mViewModel;

  public final ImageView imageViewCard;

  public final RecyclerView rvCartPreviewIcons2;

  public final TextView tvDifference;

  public final AppCompatTextView tvManageSns;

  public final AppCompatTextView tvManageSnsWallet;

  public final AppCompatTextView tvRecurringOrder;

  public final AppCompatTextView tvSnsScheduleItemsCount;

  public final TextView txtSlotDataTime;

  /**
   * The view references are set once here and stay fixed for the life of the binding.
   */
  protected LayoutManageSnsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCard, RecyclerView rvCartPreviewIcons2, TextView tvDifference,
      AppCompatTextView tvManageSns, AppCompatTextView tvManageSnsWallet,
      AppCompatTextView tvRecurringOrder, AppCompatTextView tvSnsScheduleItemsCount,
      TextView txtSlotDataTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCard = imageViewCard;
    this.rvCartPreviewIcons2 = rvCartPreviewIcons2;
    this.tvDifference = tvDifference;
    this.tvManageSns = tvManageSns;
    this.tvManageSnsWallet = tvManageSnsWallet;
    this.tvRecurringOrder = tvRecurringOrder;
    this.tvSnsScheduleItemsCount = tvSnsScheduleItemsCount;
    this.txtSlotDataTime = txtSlotDataTime;
  }

  public abstract void setViewModel(@Nullable OrderConfirmationViewModel ViewModel);

  @Nullable
  public OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overloads that take an Object pass it straight
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @NonNull
  @Deprecated
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates layout_manage_sns_v2. If attachToRoot is true, the view is added to root.
    return inflateInternal(inflater, R.layout.layout_manage_sns_v2, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @NonNull
  @Deprecated
  public static LayoutManageSnsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Without a parent, the new view is returned unattached and the caller has to add it.
    return inflateInternal(inflater, R.layout.layout_manage_sns_v2, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutManageSnsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency on DataBinderMapper implementation in the
   * support library.
   */
  @Deprecated
  public static LayoutManageSnsV2Binding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view must be the root of layout_manage_sns_v2. A view from any other layout fails this
    // cast.
    return (LayoutManageSnsV2Binding)bind(_bindingComponent, view, R.layout.layout_manage_sns_v2);
  }
}
