/*
 * Binds the viewholder_cart_department_header layout, which has a ConstraintLayout root,
 * clCartDept, and a title text view, plus one bindable ProductModel variable. Callers inflate or
 * bind through the static methods and then call setProduct. The concrete subclass implements
 * setProduct and decides what the product changes on screen. getProduct returns the last value
 * passed in, which may be null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderCartDepartmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCartDept;

  @NonNull
  public final AppCompatTextView tvCartDeptTitle;

  @Bindable
  protected ProductModel mProduct;

  protected ViewholderCartDepartmentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCartDept, AppCompatTextView tvCartDeptTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCartDept = clCartDept;
    this.tvCartDeptTitle = tvCartDeptTitle;
  }

  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers need not supply one; the four-argument overload
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartDepartmentHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_department_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartDepartmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartDepartmentHeaderBinding>inflateInternal(inflater, R.layout.viewholder_cart_department_header, null, false, component);
  }

  @NonNull
  public static ViewholderCartDepartmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderCartDepartmentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view that is already inflated. The library checks the layout id, and the cast
    // narrows the result to this abstract type; the instance is the Impl subclass.
    return (ViewholderCartDepartmentHeaderBinding)bind(component, view, R.layout.viewholder_cart_department_header);
  }

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  /**
   * Implementations must store the value in mProduct, because getProduct reads that field, and
   * schedule a rebind so the title follows the new product.
   */
  public abstract void setProduct(@Nullable ProductModel product);
}
