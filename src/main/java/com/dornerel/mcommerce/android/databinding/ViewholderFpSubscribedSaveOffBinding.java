/*
 * Holds typed references to the four views of the viewholder_fp_subscribed_save_off layout and one
 * bindable FPSavingOffUiModel, and builds instances either by inflating that layout or by wrapping
 * a view that is already inflated. Each inflate or bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one, which then
 * delegates to ViewDataBinding with this layout's id. setModel is abstract, so storing the model
 * and scheduling a rebind is left to the subclass, while getModel only returns what the subclass
 * stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpSubscribedSaveOffBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSavingsOffCarousel;

  @NonNull
  public final AppCompatImageView ivSavingsOffCarousel;

  @NonNull
  public final AppCompatTextView tvFreshPassSavingsItemSubTitle;

  @NonNull
  public final AppCompatTextView tvFreshPassSavingsItemTitle;

  /**
   * Model read on each binding pass; it stays null until setModel is called and can be set back to
   * null.
   */
  @Bindable
  protected FPSavingOffUiModel mModel;

  /**
   * Receives views that were already looked up in the inflated layout and stores each one
   * unchanged; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ViewholderFpSubscribedSaveOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvSavingsOffCarousel, AppCompatImageView ivSavingsOffCarousel,
      AppCompatTextView tvFreshPassSavingsItemSubTitle,
      AppCompatTextView tvFreshPassSavingsItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSavingsOffCarousel = cvSavingsOffCarousel;
    this.ivSavingsOffCarousel = ivSavingsOffCarousel;
    this.tvFreshPassSavingsItemSubTitle = tvFreshPassSavingsItemSubTitle;
    this.tvFreshPassSavingsItemTitle = tvFreshPassSavingsItemTitle;
  }

  public abstract void setModel(@Nullable FPSavingOffUiModel model);

  @Nullable
  public FPSavingOffUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderFpSubscribedSaveOffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSubscribedSaveOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the root gets no layout params from a
    // parent and the caller must add it to a container itself.
    return (ViewholderFpSubscribedSaveOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_fp_subscribed_save_off, null, false, component);
  }

  @NonNull
  public static ViewholderFpSubscribedSaveOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpSubscribedSaveOffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is also added to parent; the returned binding is
    // the same in either case.
    return (ViewholderFpSubscribedSaveOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_fp_subscribed_save_off, parent, attachToParent, component);
  }

  public static ViewholderFpSubscribedSaveOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFpSubscribedSaveOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, so view should come
    // from viewholder_fp_subscribed_save_off for the cast to hold.
    return (ViewholderFpSubscribedSaveOffBinding)bind(component, view, R.layout.viewholder_fp_subscribed_save_off);
  }
}
