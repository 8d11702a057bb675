/*
 * Exposes the views of the bogo_see_all_card layout as final fields and holds the product,
 * position, click listener and view model that BogoSeeAllCardBindingImpl binds. The inflate
 * overloads create the view tree from the layout, while bind wraps a view that is already
 * inflated. The overloads that take no component pass the default one on to their deprecated
 * counterparts.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class BogoSeeAllCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealsCardview;

  @NonNull
  public final ConstraintLayout itemParentLayout;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  @NonNull
  public final AppCompatTextView seeAllBogoTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @Bindable
  protected ProductModel mProduct;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Views are assigned once after the superclass constructor, so the public view fields never
   * change afterwards; _localFieldCount sets how many observable field slots the subclass watches.
   */
  protected BogoSeeAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealsCardview, ConstraintLayout itemParentLayout, AppCompatImageView ivSeeAll,
      AppCompatTextView seeAllBogoTitle, AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.itemParentLayout = itemParentLayout;
    this.ivSeeAll = ivSeeAll;
    this.seeAllBogoTitle = seeAllBogoTitle;
    this.tvSeeAll = tvSeeAll;
  }

  public abstract void setProduct(@Nullable ProductModel Product);

  /**
   * Returns whatever setProduct last stored, or null before any call; the subclass reads the
   * product's aisle name from this field.
   */
  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setPos(@Nullable Integer Pos);

  /**
   * Null until setPos is called; the subclass passes a null position to the listener as 0.
   */
  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel ViewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on, and root receives the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BogoSeeAllCardBinding>inflateInternal(inflater, R.layout.bogo_see_all_card, root, attachToRoot, component);
  }

  @NonNull
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoSeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BogoSeeAllCardBinding>inflateInternal(inflater, R.layout.bogo_see_all_card, null, false, component);
  }

  public static BogoSeeAllCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BogoSeeAllCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type, and the result is cast to it.
    return (BogoSeeAllCardBinding)bind(component, view, R.layout.bogo_see_all_card);
  }
}
