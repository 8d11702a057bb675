/*
 * Binding base for priority_banner_text_layout, exposing five views: title and body text views, a
 * CTA image, and two constraint layouts for the banner and its text content. It also holds two
 * bindable variables, an OnClick listener and an AEMZoneUiModel named priorityBannerModel. The
 * static inflate overloads create the layout, and the bind overloads wrap a view that is already
 * inflated. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated ones. Variable setters are abstract, leaving dirty-flag handling and rebinding
 * to the subclass, while the getters return the protected fields.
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
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class PriorityBannerTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aemPriorityBannerBody;

  @NonNull
  public final AppCompatImageView aemPriorityBannerCta;

  @NonNull
  public final ConstraintLayout aemPriorityBannerText;

  @NonNull
  public final ConstraintLayout aemPriorityBannerTextContent;

  @NonNull
  public final AppCompatTextView aemPriorityBannerTitle;

  /**
   * Bindable listener; the subclass assigns it in setListener and getListener returns it.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Model for the banner text; it is kept as mPriorityBannerModel, so this variable's name differs
   * from the image layout's mModel although both hold an AEMZoneUiModel.
   */
  @Bindable
  protected AEMZoneUiModel mPriorityBannerModel;

  /**
   * Arguments come in alphabetical field order: body, CTA, text, text content, title. A subclass
   * must pass views in exactly that sequence, and because the two ConstraintLayouts and the two
   * text views share types, a swap would still compile.
   */
  protected PriorityBannerTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView aemPriorityBannerBody,
      AppCompatImageView aemPriorityBannerCta, ConstraintLayout aemPriorityBannerText,
      ConstraintLayout aemPriorityBannerTextContent, AppCompatTextView aemPriorityBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBannerBody = aemPriorityBannerBody;
    this.aemPriorityBannerCta = aemPriorityBannerCta;
    this.aemPriorityBannerText = aemPriorityBannerText;
    this.aemPriorityBannerTextContent = aemPriorityBannerTextContent;
    this.aemPriorityBannerTitle = aemPriorityBannerTitle;
  }

  @NonNull
  public static PriorityBannerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PriorityBannerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, so the layout id is fixed
    // for this type.
    return ViewDataBinding.<PriorityBannerTextLayoutBinding>inflateInternal(inflater, R.layout.priority_banner_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PriorityBannerTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PriorityBannerTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<PriorityBannerTextLayoutBinding>inflateInternal(inflater, R.layout.priority_banner_text_layout, null, false, component);
  }

  public static PriorityBannerTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PriorityBannerTextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from priority_banner_text_layout.
    return (PriorityBannerTextLayoutBinding)bind(component, view, R.layout.priority_banner_text_layout);
  }

  /**
   * Implementations store the listener in mListener; getListener reads it back.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Implementations store the model in mPriorityBannerModel for getPriorityBannerModel to return.
   */
  public abstract void setPriorityBannerModel(@Nullable AEMZoneUiModel priorityBannerModel);

  @Nullable
  public AEMZoneUiModel getPriorityBannerModel() {
    return mPriorityBannerModel;
  }
}
