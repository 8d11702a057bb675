/*
 * Declares the typed handle for a walled garden aisle category carousel: a RecyclerView for the
 * items and three text views for a title, a call to action and a see-all link, plus one bindable
 * WalledGardenAisleHeader. Its static factories inflate
 * core_ui_walled_garden_aisle_category_carousel or attach to a view made from it, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The header is written
 * through the abstract setData and read back through getData. The RecyclerView is exposed as a
 * plain field, and nothing here sets its adapter or items.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader;

public abstract class CoreUiWalledGardenAisleCategoryCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final TextView walledGardenAisleCta;

  @NonNull
  public final TextView walledGardenAisleSeeall;

  @NonNull
  public final TextView walledGardenAisleTitle;

  /**
   * Last header given to setData; may be null.
   */
  @Bindable
  protected WalledGardenAisleHeader mData;

  /**
   * Stores the four located views, which the subclass must pass in list, call-to-action, see-all,
   * title order; the local field count only goes on to ViewDataBinding.
   */
  protected CoreUiWalledGardenAisleCategoryCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView carouselList, TextView walledGardenAisleCta,
      TextView walledGardenAisleSeeall, TextView walledGardenAisleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.walledGardenAisleCta = walledGardenAisleCta;
    this.walledGardenAisleSeeall = walledGardenAisleSeeall;
    this.walledGardenAisleTitle = walledGardenAisleTitle;
  }

  /**
   * Abstract so the layout-specific subclass decides how the header is stored and refreshed;
   * getData only returns mData.
   */
  public abstract void setData(@Nullable WalledGardenAisleHeader data);

  @Nullable
  public WalledGardenAisleHeader getData() {
    return mData;
  }

  /**
   * Pass a parent with attachToRoot false to get its layout parameters without attaching the
   * carousel.
   */
  @NonNull
  public static CoreUiWalledGardenAisleCategoryCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenAisleCategoryCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CoreUiWalledGardenAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_aisle_category_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the carousel root gets layout parameters only once it is added
   * to a container.
   */
  @NonNull
  public static CoreUiWalledGardenAisleCategoryCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiWalledGardenAisleCategoryCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiWalledGardenAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.core_ui_walled_garden_aisle_category_carousel, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static CoreUiWalledGardenAisleCategoryCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiWalledGardenAisleCategoryCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CoreUiWalledGardenAisleCategoryCarouselBinding)bind(component, view, R.layout.core_ui_walled_garden_aisle_category_carousel);
  }
}
