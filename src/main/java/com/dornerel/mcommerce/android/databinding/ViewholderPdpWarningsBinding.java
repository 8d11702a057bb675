/*
 * Declares the binding for a product warning item: three text views for the disclaimer title,
 * warning description and warning title, and one bindable warning UI model whose setter a subclass
 * implements. The inflate and bind factories pass the viewholder_pdp_warnings layout to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed in.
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

import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderPdpWarningsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDisclaimerTitle;

  @NonNull
  public final AppCompatTextView tvWarningDes;

  @NonNull
  public final AppCompatTextView tvWarningTitle;

  /**
   * getUiModel returns this field as is; only the subclass setter triggers a rebind.
   */
  @Bindable
  protected ProductDetailWarningUiModel mUiModel;

  /**
   * The views are resolved before this constructor runs and are stored once in final fields.
   */
  protected ViewholderPdpWarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDisclaimerTitle, AppCompatTextView tvWarningDes,
      AppCompatTextView tvWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvWarningDes = tvWarningDes;
    this.tvWarningTitle = tvWarningTitle;
  }

  public abstract void setUiModel(@Nullable ProductDetailWarningUiModel uiModel);

  @Nullable
  public ProductDetailWarningUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root, and its binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderPdpWarningsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_warnings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached for the caller to add.
    return ViewDataBinding.<ViewholderPdpWarningsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_warnings, null, false, component);
  }

  public static ViewholderPdpWarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPdpWarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewholderPdpWarningsBinding)bind(component, view, R.layout.viewholder_pdp_warnings);
  }
}
