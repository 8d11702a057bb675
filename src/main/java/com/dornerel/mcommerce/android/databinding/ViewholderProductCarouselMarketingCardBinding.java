/*
 * Declares the binding surface for a product-carousel marketing card: a card view and an image
 * view as final fields, plus a bindable listener and product model. A subclass supplies the
 * setters for those two variables. Every static inflate and bind helper resolves the same
 * marketing-card layout through ViewDataBinding and returns the binding typed as this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

/**
 * Callers see only this type; the concrete subclass does the work of marking changes dirty and
 * binding views.
 */
public abstract class ViewholderProductCarouselMarketingCardBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.cardview.widget.CardView cvAuthoredMarketingCard;
  public final androidx.appcompat.widget.AppCompatImageView ivAuthoredMarketingCard;
  /**
   * Read through getListener. Writes go through the abstract setter, which in the implementation
   * also sets a dirty bit and requests a rebind.
   */
  @androidx.databinding.Bindable
  protected com.gg.uma.base.listener.OnClick mListener;
  @androidx.databinding.Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mModel;
  /**
   * Both views arrive already resolved. The implementation passes a local field count of zero
   * because it observes no fields.
   */
  protected ViewholderProductCarouselMarketingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.cardview.widget.CardView cvAuthoredMarketingCard
    , androidx.appcompat.widget.AppCompatImageView ivAuthoredMarketingCard
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAuthoredMarketingCard = cvAuthoredMarketingCard;
    this.ivAuthoredMarketingCard = ivAuthoredMarketingCard;
  }

	@androidx.annotation.Nullable
	public com.gg.uma.base.listener.OnClick getListener() {
		return mListener;
	}
	public abstract void setListener(@androidx.annotation.Nullable com.gg.uma.base.listener.OnClick mListener);
	@androidx.annotation.Nullable
	public com.dornerel.mcommerce.android.model.ProductModel getModel() {
		return mModel;
	}
	public abstract void setModel(@androidx.annotation.Nullable com.dornerel.mcommerce.android.model.ProductModel mModel);
  @androidx.annotation.NonNull
  public static ViewholderProductCarouselMarketingCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Each overload without a component argument fills in DataBindingUtil's default component and
    // forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the marketing-card layout and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return androidx.databinding.ViewDataBinding.<ViewholderProductCarouselMarketingCardBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_product_carousel_marketing_card, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  public static ViewholderProductCarouselMarketingCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached from any parent.
    return androidx.databinding.ViewDataBinding.<ViewholderProductCarouselMarketingCardBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_product_carousel_marketing_card, null, false, component);
  }
  public static ViewholderProductCarouselMarketingCardBinding bind(@androidx.annotation.NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewholderProductCarouselMarketingCardBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // Binds a view that already exists; the cast holds only if that view was inflated from this
    // layout.
    return (ViewholderProductCarouselMarketingCardBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_product_carousel_marketing_card);
  }
}
