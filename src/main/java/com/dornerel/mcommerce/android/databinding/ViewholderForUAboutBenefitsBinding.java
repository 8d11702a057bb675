/*
 * Typed binding for a benefits row with a clickable container, a header, a category image, a
 * trailing arrow icon and two text views. It holds three nullable inputs: the row model, its
 * position and a click listener. The concrete subclass implements the setters, and the getters
 * read the protected fields back. All inflate and bind overloads resolve to one layout resource.
 * They differ only in parent handling and in whether the library's default binding component is
 * used.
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
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderForUAboutBenefitsBinding extends ViewDataBinding {
  /**
   * Container that the subclass makes clickable, and announces as a button, only when the arrow
   * icon is shown.
   */
  @NonNull
  public final ConstraintLayout benefitsCl;

  /**
   * Header text; the subclass hides it when the model's header is null or empty.
   */
  @NonNull
  public final AppCompatTextView benefitsHeader;

  @NonNull
  public final AppCompatImageView imgMyCategoryImage;

  /**
   * Arrow icon whose visibility follows the same flag that enables clicks on benefitsCl.
   */
  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatTextView tvMyCategoryCount;

  @NonNull
  public final AppCompatTextView tvMyCategoryName;

  @Bindable
  protected LoyaltyHubForUBenefitsUiModel mModel;

  /**
   * Boxed Integer, so it can be null; the subclass passes it unchanged to the listener on a tap
   * and binds it to no view.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Called on a tap with the model, position, push section text and clicked view; a null listener
   * makes taps do nothing.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * All six views arrive already looked up, so each final field is assigned exactly once here.
   */
  protected ViewholderForUAboutBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout benefitsCl, AppCompatTextView benefitsHeader,
      AppCompatImageView imgMyCategoryImage, AppCompatImageView ivCarrotIcon,
      AppCompatTextView tvMyCategoryCount, AppCompatTextView tvMyCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsCl = benefitsCl;
    this.benefitsHeader = benefitsHeader;
    this.imgMyCategoryImage = imgMyCategoryImage;
    this.ivCarrotIcon = ivCarrotIcon;
    this.tvMyCategoryCount = tvMyCategoryCount;
    this.tvMyCategoryName = tvMyCategoryName;
  }

  public abstract void setModel(@Nullable LoyaltyHubForUBenefitsUiModel model);

  @Nullable
  public LoyaltyHubForUBenefitsUiModel getModel() {
    // Returns the stored model; null until a subclass assigns it.
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library-wide default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<ViewholderForUAboutBenefitsBinding>inflateInternal(inflater, R.layout.viewholder_for_u_about_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row has no container layout parameters until it is added somewhere.
    return ViewDataBinding.<ViewholderForUAboutBenefitsBinding>inflateInternal(inflater, R.layout.viewholder_for_u_about_benefits, null, false, component);
  }

  public static ViewholderForUAboutBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForUAboutBenefitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, because the result is cast directly to
    // this type.
    return (ViewholderForUAboutBenefitsBinding)bind(component, view, R.layout.viewholder_for_u_about_benefits);
  }
}
