/*
 * Declares the abstract binding for the premium banner info layout: it holds ten view references
 * plus one bindable Boolean, and offers static factories that either inflate the layout or attach
 * to an existing view. Each factory without a component argument passes DataBindingUtil's default
 * component to its component-taking twin, which hands R.layout.fragment_premium_banner_info to
 * ViewDataBinding's inflateInternal or bind. A subclass supplies the setter, while the getter here
 * simply reads the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentPremiumBannerInfoBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatButton buttonPremiumInfo;

  @NonNull
  public final AppCompatImageView imageViewPremiumDelivery;

  @NonNull
  public final AppCompatTextView textViewDescriptionOne;

  @NonNull
  public final AppCompatTextView textViewDescriptionThree;

  @NonNull
  public final AppCompatTextView textViewDescriptionTwo;

  @NonNull
  public final AppCompatTextView textViewMayBeLater;

  @NonNull
  public final AppCompatTextView textViewTitleOne;

  @NonNull
  public final AppCompatTextView textViewTitleThree;

  @NonNull
  public final AppCompatTextView textViewTitleTwo;

  /**
   * Boxed so it can hold null; it stays null until a subclass setter stores a value, and the
   * getter returns it unchanged, so readers must handle null themselves.
   */
  @Bindable
  protected Boolean mIsPremiumPillSelected;

  /**
   * The subclass pulls these views out of its mapped view array and passes them in;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPremiumBannerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetHead, AppCompatButton buttonPremiumInfo, AppCompatImageView imageViewPremiumDelivery,
      AppCompatTextView textViewDescriptionOne, AppCompatTextView textViewDescriptionThree,
      AppCompatTextView textViewDescriptionTwo, AppCompatTextView textViewMayBeLater,
      AppCompatTextView textViewTitleOne, AppCompatTextView textViewTitleThree,
      AppCompatTextView textViewTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.buttonPremiumInfo = buttonPremiumInfo;
    this.imageViewPremiumDelivery = imageViewPremiumDelivery;
    this.textViewDescriptionOne = textViewDescriptionOne;
    this.textViewDescriptionThree = textViewDescriptionThree;
    this.textViewDescriptionTwo = textViewDescriptionTwo;
    this.textViewMayBeLater = textViewMayBeLater;
    this.textViewTitleOne = textViewTitleOne;
    this.textViewTitleThree = textViewTitleThree;
    this.textViewTitleTwo = textViewTitleTwo;
  }

  /**
   * Left abstract so the concrete binding can also mark its dirty state and schedule a rebind
   * whenever the value changes.
   */
  public abstract void setIsPremiumPillSelected(@Nullable Boolean isPremiumPillSelected);

  @Nullable
  public Boolean getIsPremiumPillSelected() {
    return mIsPremiumPillSelected;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated layout is added to root or only
   * uses it for layout parameters.
   */
  @NonNull
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumBannerInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is attached to no container until
    // the caller adds it.
    return ViewDataBinding.<FragmentPremiumBannerInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_info, null, false, component);
  }

  @NonNull
  public static FragmentPremiumBannerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in is expected
    // to be the root of fragment_premium_banner_info.
    return (FragmentPremiumBannerInfoBinding)bind(component, view, R.layout.fragment_premium_banner_info);
  }
}
