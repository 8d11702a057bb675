/*
 * Abstract data binding for the cart's do-not-substitute row. It holds the four views of the
 * layout_cart_do_not_substitute layout and two bindable variables, a product and a click listener,
 * and a subclass implements the setters for both. The static inflate and bind factories name that
 * layout resource and delegate to ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil's default component. The getters return whatever the setters last stored, or
 * null if nothing was set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class LayoutCartDoNotSubstituteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDoNotSubsListLayout;

  @NonNull
  public final AppCompatImageView ivCartProductImageSwapIcon;

  @NonNull
  public final AppCompatTextView tvDoNotSubstitute;

  @NonNull
  public final AppCompatTextView tvEditSubstitution;

  /**
   * Product handed back to the listener when a click fires; the subclass's setProduct writes it.
   */
  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected OnClick mListener;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount is
   * the number of observable fields tracked, which the shown subclass passes as 0.
   */
  protected LayoutCartDoNotSubstituteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDoNotSubsListLayout,
      AppCompatImageView ivCartProductImageSwapIcon, AppCompatTextView tvDoNotSubstitute,
      AppCompatTextView tvEditSubstitution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoNotSubsListLayout = clDoNotSubsListLayout;
    this.ivCartProductImageSwapIcon = ivCartProductImageSwapIcon;
    this.tvDoNotSubstitute = tvDoNotSubstitute;
    this.tvEditSubstitution = tvEditSubstitution;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Inflates the layout into a new binding; with attachToRoot false, the root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartDoNotSubstituteBinding>inflateInternal(inflater, R.layout.layout_cart_do_not_substitute, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCartDoNotSubstituteBinding>inflateInternal(inflater, R.layout.layout_cart_do_not_substitute, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, and casts the
   * result to this type.
   */
  public static LayoutCartDoNotSubstituteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartDoNotSubstituteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCartDoNotSubstituteBinding)bind(component, view, R.layout.layout_cart_do_not_substitute);
  }
}
