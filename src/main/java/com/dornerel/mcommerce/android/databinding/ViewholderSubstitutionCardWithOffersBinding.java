/*
 * Declares the binding for the substitution card layout with offers. It exposes each bound view of
 * viewholder_substitution_card_with_offers as a final field and holds the five bindable variables
 * that a list row sets. Its static factories inflate or bind that layout, and every one of them
 * ends in ViewDataBinding.inflateInternal or bind with the layout id, so callers receive the
 * concrete binding registered for that layout. The setters are abstract: the subclass stores the
 * value, marks it dirty and schedules a rebind, while the getters here only return the stored
 * fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponSubstitutionView;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderSubstitutionCardWithOffersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubstitutionCard;

  @NonNull
  public final AppCompatImageView ivSubstitutionImage;

  @NonNull
  public final UMACouponSubstitutionView offersView;

  @NonNull
  public final RadioButton rbSelectedSubstitute;

  @NonNull
  public final UmaSelectionButton substitutionSelected;

  @NonNull
  public final View tagPastChoice;

  @NonNull
  public final AppCompatTextView tvCartPricePerQuantity;

  @NonNull
  public final MiddleMultilineTextView tvSubstitutionDescription;

  @NonNull
  public final AppCompatTextView tvSubstitutionTitleOriginalPrice;

  @NonNull
  public final AppCompatTextView tvSubstitutionTitlePrice;

  /**
   * The subclass setter only stores this value: it sets no dirty bit and requests no rebind.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed, so it can be null; the binding pass unboxes null to false.
   */
  @Bindable
  protected Boolean mIsSearchScreen;

  /**
   * Primitive, so it reads 0 until setPosition is called; on a non-search screen, 0 selects the
   * wider start margin for the card.
   */
  @Bindable
  protected int mPosition;

  /**
   * Source of the card's text, image, prices and selection state; when it is null those views get
   * null strings, zero prices and an unselected state.
   */
  @Bindable
  protected ProductModel mDataModel;

  /**
   * The only variable whose own property changes are observed; the subclass registers it so that
   * its notifications trigger a new binding pass.
   */
  @Bindable
  protected SubstitutionV2FlowViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the table of observed
   * objects, and the subclass passes 1 for the view model.
   */
  protected ViewholderSubstitutionCardWithOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubstitutionCard,
      AppCompatImageView ivSubstitutionImage, UMACouponSubstitutionView offersView,
      RadioButton rbSelectedSubstitute, UmaSelectionButton substitutionSelected, View tagPastChoice,
      AppCompatTextView tvCartPricePerQuantity, MiddleMultilineTextView tvSubstitutionDescription,
      AppCompatTextView tvSubstitutionTitleOriginalPrice,
      AppCompatTextView tvSubstitutionTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubstitutionCard = clSubstitutionCard;
    this.ivSubstitutionImage = ivSubstitutionImage;
    this.offersView = offersView;
    this.rbSelectedSubstitute = rbSelectedSubstitute;
    this.substitutionSelected = substitutionSelected;
    this.tagPastChoice = tagPastChoice;
    this.tvCartPricePerQuantity = tvCartPricePerQuantity;
    this.tvSubstitutionDescription = tvSubstitutionDescription;
    this.tvSubstitutionTitleOriginalPrice = tvSubstitutionTitleOriginalPrice;
    this.tvSubstitutionTitlePrice = tvSubstitutionTitlePrice;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setIsSearchScreen(@Nullable Boolean isSearchScreen);

  @Nullable
  public Boolean getIsSearchScreen() {
    return mIsSearchScreen;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setDataModel(@Nullable ProductModel dataModel);

  @Nullable
  public ProductModel getDataModel() {
    return mDataModel;
  }

  public abstract void setViewModel(@Nullable SubstitutionV2FlowViewModel viewModel);

  @Nullable
  public SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies layout params for the inflated root, and it
   * also receives the view only when attachToRoot is true.
   */
  @NonNull
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Looks up the binding class registered for this layout id, so the instance returned is the
    // concrete subclass.
    return ViewDataBinding.<ViewholderSubstitutionCardWithOffersBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_with_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionCardWithOffersBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_with_offers, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup goes by the layout id and the
   * result is cast to this type.
   */
  public static ViewholderSubstitutionCardWithOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderSubstitutionCardWithOffersBinding)bind(component, view, R.layout.viewholder_substitution_card_with_offers);
  }
}
