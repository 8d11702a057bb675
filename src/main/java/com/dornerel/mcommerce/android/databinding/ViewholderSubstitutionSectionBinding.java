/*
 * Binds the views of the viewholder_substitution_section layout to typed fields and holds five
 * bindable variables: a position, a substitution preference UI model, a flow view model, a click
 * listener and a scroll-animation flag. Callers get an instance from one of the static inflate or
 * bind methods, then push data in through the setters. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views, while the getters here only read back the
 * stored field. Every factory overload ends in a ViewDataBinding helper keyed by the same layout
 * id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Each view field is final and marked non-null, and the constructor assigns it once, so a binding
 * never points at a different view later.
 */
public abstract class ViewholderSubstitutionSectionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier14;

  @NonNull
  public final Barrier barrier15;

  @NonNull
  public final RecyclerView cvSubstitutionList;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatImageView ivSubstitutionHeaderImage;

  @NonNull
  public final LinearLayout llProressWrapper;

  @NonNull
  public final RadioButton rbDontSubstitute;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  @NonNull
  public final AppCompatTextView tvFindSubstitution;

  @NonNull
  public final AppCompatTextView tvLowStockHeading;

  @NonNull
  public final AppCompatTextView tvPickYourOwn;

  @NonNull
  public final AppCompatTextView tvReplaceWith;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderPrice;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderQty;

  @NonNull
  public final AppCompatTextView tvSubstitutionHeaderTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final View viewDivider;

  /**
   * Backing fields for the bindable variables: the getters below return them as stored, and only
   * the abstract setters are declared to change them.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected CartSubstitutionPreferenceUiModel mDataModel;

  @Bindable
  protected SubstitutionV2FlowViewModel mViewModel;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected boolean mShouldShowScrollAnimation;

  /**
   * The view arguments arrive in the same order as the fields are declared and are copied
   * one-to-one. The first three arguments go straight to ViewDataBinding.
   */
  protected ViewholderSubstitutionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier14, Barrier barrier15, RecyclerView cvSubstitutionList,
      Group group2, AppCompatImageView ivEmptyIcon, AppCompatImageView ivSubstitutionHeaderImage,
      LinearLayout llProressWrapper, RadioButton rbDontSubstitute,
      AppCompatTextView tvEmptyMessage, AppCompatTextView tvFindSubstitution,
      AppCompatTextView tvLowStockHeading, AppCompatTextView tvPickYourOwn,
      AppCompatTextView tvReplaceWith, AppCompatTextView tvSubstitutionHeaderPrice,
      AppCompatTextView tvSubstitutionHeaderQty, AppCompatTextView tvSubstitutionHeaderTitle,
      UMAProgressDialog umaProgressDialog, View viewDivider) {
    // Java requires the superclass call to come first, so the base binding exists before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier14 = barrier14;
    this.barrier15 = barrier15;
    this.cvSubstitutionList = cvSubstitutionList;
    this.group2 = group2;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivSubstitutionHeaderImage = ivSubstitutionHeaderImage;
    this.llProressWrapper = llProressWrapper;
    this.rbDontSubstitute = rbDontSubstitute;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvFindSubstitution = tvFindSubstitution;
    this.tvLowStockHeading = tvLowStockHeading;
    this.tvPickYourOwn = tvPickYourOwn;
    this.tvReplaceWith = tvReplaceWith;
    this.tvSubstitutionHeaderPrice = tvSubstitutionHeaderPrice;
    this.tvSubstitutionHeaderQty = tvSubstitutionHeaderQty;
    this.tvSubstitutionHeaderTitle = tvSubstitutionHeaderTitle;
    this.umaProgressDialog = umaProgressDialog;
    this.viewDivider = viewDivider;
  }

  /**
   * getPosition returns mPosition, which holds the int default 0 until a value is stored.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * The setter takes null, so getDataModel can return null and callers must check before use.
   */
  public abstract void setDataModel(
      @Nullable CartSubstitutionPreferenceUiModel dataModel);

  public CartSubstitutionPreferenceUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Like the data model, the view model may be null, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable SubstitutionV2FlowViewModel viewModel);

  public SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null listener is allowed, and getListener then returns null.
   */
  public abstract void setListener(@Nullable OnClick listener);

  public OnClick getListener() {
    return mListener;
  }

  /**
   * getShouldShowScrollAnimation returns false until a true value is stored, since that is the
   * boolean field default.
   */
  public abstract void setShouldShowScrollAnimation(boolean shouldShowScrollAnimation);

  public boolean getShouldShowScrollAnimation() {
    return mShouldShowScrollAnimation;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that have none can pass just the
   * inflater, parent and attach flag.
   */
  @NonNull
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true; when it is false,
    // root is only used for layout parameters and the result is cast to this binding type.
    return ViewDataBinding.<ViewholderSubstitutionSectionBinding>inflateInternal(inflater, R.layout.viewholder_substitution_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // add it to a container.
    return ViewDataBinding.<ViewholderSubstitutionSectionBinding>inflateInternal(inflater, R.layout.viewholder_substitution_section, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ViewholderSubstitutionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result, so the view
    // must come from viewholder_substitution_section.
    return (ViewholderSubstitutionSectionBinding)bind(component, view, R.layout.viewholder_substitution_section);
  }
}
