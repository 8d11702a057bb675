/*
 * Gives typed access to the views of the bottom-sheet layout
 * R.layout.layout_edit_window_exp_bottom_sheet and holds one bindable product value. Instances
 * come from the static inflate methods, which inflate that resource, or from bind, which attaches
 * to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts. The constructor
 * stores the seven view references. Storing the product is left to the subclass's setProduct, and
 * getProduct reads it back through the shared mProduct field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class LayoutEditWindowExpBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatButton ledBtnViewOrder;

  @NonNull
  public final AppCompatTextView lewDescription;

  @NonNull
  public final AppCompatImageView lewIconAlert;

  @NonNull
  public final AppCompatTextView lewTitle;

  @NonNull
  public final ConstraintLayout manageItemsRoot;

  /**
   * Shared with the subclass, which writes it in setProduct; it is null until a product is set,
   * and getProduct returns it unchanged.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Views arrive already cast by the subclass, and the final fields fix these references for the
   * binding's lifetime. The binding component, root and local field count go straight to
   * ViewDataBinding.
   */
  protected LayoutEditWindowExpBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, AppCompatButton closeButton,
      AppCompatButton ledBtnViewOrder, AppCompatTextView lewDescription,
      AppCompatImageView lewIconAlert, AppCompatTextView lewTitle,
      ConstraintLayout manageItemsRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.ledBtnViewOrder = ledBtnViewOrder;
    this.lewDescription = lewDescription;
    this.lewIconAlert = lewIconAlert;
    this.lewTitle = lewTitle;
    this.manageItemsRoot = manageItemsRoot;
  }

  /**
   * The subclass decides whether setting a product marks anything for rebinding.
   */
  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static LayoutEditWindowExpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditWindowExpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditWindowExpBottomSheetBinding>inflateInternal(inflater, R.layout.layout_edit_window_exp_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditWindowExpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditWindowExpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditWindowExpBottomSheetBinding>inflateInternal(inflater, R.layout.layout_edit_window_exp_bottom_sheet, null, false, component);
  }

  @NonNull
  public static LayoutEditWindowExpBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this view and this layout id through ViewDataBinding.bind and casts
   * it to this type.
   */
  @NonNull
  @Deprecated
  public static LayoutEditWindowExpBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutEditWindowExpBottomSheetBinding)bind(component, view, R.layout.layout_edit_window_exp_bottom_sheet);
  }
}
