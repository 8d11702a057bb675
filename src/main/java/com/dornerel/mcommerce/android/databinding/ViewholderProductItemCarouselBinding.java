/*
 * Declares the binding for a product carousel row. A RecyclerView and two ComposeView hosts are
 * exposed as final fields, alongside three bindable variables: a display flag, an OnClick listener
 * and a ProductItemCarouselUiModel. A subclass sets these variables through the abstract setters,
 * and the static inflate and bind helpers resolve the carousel layout through ViewDataBinding and
 * return the binding typed as this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

public abstract class ViewholderProductItemCarouselBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A boxed Boolean, so it reads as null until set, and its getter returns that null as is.
   */
  @androidx.databinding.Bindable
  protected java.lang.Boolean mIsToDisplayCarouselProduct;
  @androidx.databinding.Bindable
  protected com.gg.uma.base.listener.OnClick mListener;
  /**
   * The RecyclerView and both ComposeView hosts are resolved once by the subclass and passed in
   * through the constructor.
   */
  public final androidx.recyclerview.widget.RecyclerView cvDashboardDeals;
  public final androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView;
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;
  @androidx.databinding.Bindable
  protected com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel mUicarouselmodel;
  protected ViewholderProductItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView cvDashboardDeals
      , androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView
      , androidx.compose.ui.platform.ComposeView sectionHeaderComposeView
  ) {
    // The local field count passed up tells ViewDataBinding how many observable slots the subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDashboardDeals = cvDashboardDeals;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

	@androidx.annotation.Nullable
	public java.lang.Boolean getIsToDisplayCarouselProduct() {
		return mIsToDisplayCarouselProduct;
	}
	/**
	 * Each variable's setter is abstract, so only a subclass decides which dirty bits a change
	 * sets and which views get rebound.
	 */
	public abstract void setIsToDisplayCarouselProduct(@androidx.annotation.Nullable java.lang.Boolean mIsToDisplayCarouselProduct);
	@androidx.annotation.Nullable
	public com.gg.uma.base.listener.OnClick getListener() {
		return mListener;
	}
	public abstract void setListener(@androidx.annotation.Nullable com.gg.uma.base.listener.OnClick mListener);
	@androidx.annotation.Nullable
	public com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel getUicarouselmodel() {
		return mUicarouselmodel;
	}
	public abstract void setUicarouselmodel(@androidx.annotation.Nullable com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel mUicarouselmodel);
  @androidx.annotation.NonNull
  public static ViewholderProductItemCarouselBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fill in DataBindingUtil's default component and
    // forward to the overload that takes one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ViewholderProductItemCarouselBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the carousel layout and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return androidx.databinding.ViewDataBinding.<ViewholderProductItemCarouselBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_product_item_carousel, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  public static ViewholderProductItemCarouselBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ViewholderProductItemCarouselBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the inflated view starts detached from any parent.
    return androidx.databinding.ViewDataBinding.<ViewholderProductItemCarouselBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_product_item_carousel, null, false, component);
  }
  public static ViewholderProductItemCarouselBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewholderProductItemCarouselBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Binds a view that already exists; the cast holds only if that view was inflated from the
    // carousel layout.
    return (ViewholderProductItemCarouselBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_product_item_carousel);
  }
}
