/*
 * Declares the typed binding for the viewholder_wine_mobile_banner_unit layout. It holds six view
 * references, a WalledGardenCarouselUiModel and an OnClick listener as bindable variables, and
 * static inflate and bind factories. The factories all hand the same layout id to ViewDataBinding,
 * which yields the concrete subclass. That subclass implements the abstract setters and copies
 * banner text and alt text from the model's zone item into the views, while the getters return
 * what the setters last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * In the shown subclass the CardView skinnyBanner is the layout root, and container is the child
 * that receives clicks.
 */
public abstract class ViewholderWineMobileBannerUnitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAemCardBgImage;

  @NonNull
  public final CardView skinnyBanner;

  @NonNull
  public final AppCompatTextView tvAemCardHeader;

  @NonNull
  public final AppCompatTextView tvAemCardSubHeader;

  /**
   * Banner model whose zone item supplies the title, body and image alt text; while it is null the
   * subclass writes null into those views.
   */
  @Bindable
  protected WalledGardenCarouselUiModel mDataModel;

  /**
   * Read at tap time by the subclass's click callback, so replacing it takes effect without a
   * rebind.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Stores views the subclass resolved from the inflated layout; _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  protected ViewholderWineMobileBannerUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Guideline guideline,
      AppCompatImageView ivAemCardBgImage, CardView skinnyBanner,
      AppCompatTextView tvAemCardHeader, AppCompatTextView tvAemCardSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.skinnyBanner = skinnyBanner;
    this.tvAemCardHeader = tvAemCardHeader;
    this.tvAemCardSubHeader = tvAemCardSubHeader;
  }

  /**
   * Implemented to store the model, mark it dirty and schedule a rebind, not to update views
   * immediately.
   */
  public abstract void setDataModel(@Nullable WalledGardenCarouselUiModel dataModel);

  @Nullable
  public WalledGardenCarouselUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Implemented to store the handler and mark it dirty; no view is updated because of it.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderWineMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; root is the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the banner layout id, so the returned binding always wraps a newly inflated
    // viewholder_wine_mobile_banner_unit tree.
    return ViewDataBinding.<ViewholderWineMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_wine_mobile_banner_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineMobileBannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderWineMobileBannerUnitBinding>inflateInternal(inflater, R.layout.viewholder_wine_mobile_banner_unit, null, false, component);
  }

  public static ViewholderWineMobileBannerUnitBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of the banner layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineMobileBannerUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderWineMobileBannerUnitBinding)bind(component, view, R.layout.viewholder_wine_mobile_banner_unit);
  }
}
