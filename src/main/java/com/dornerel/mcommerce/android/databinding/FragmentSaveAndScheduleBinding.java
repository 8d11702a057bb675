/*
 * Holds typed references to every view of the fragment_save_and_schedule layout, plus the bindable
 * values that layout reads: product title, image URL, info text, subscription state and two view
 * models. The static inflate and bind methods create an instance from a LayoutInflater or from an
 * already inflated view, and the protected constructor stores each view once. Getters return the
 * stored values, while the setters are abstract, so a concrete subclass decides how a new value is
 * kept and redrawn.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel;
import com.dornerel.coreui.customviews.StepperViewV3;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Every view field is final and marked non-null, so code holding a binding can use any of them
 * directly; the binding holds the references but not the views' state.
 */
public abstract class FragmentSaveAndScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout btnCloseLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ComposeView btnContinuePds;

  @NonNull
  public final ConstraintLayout constraintFulfillmentText;

  @NonNull
  public final ConstraintLayout containerProductInfo1;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  /**
   * Unlike the other fields this is a nested binding, giving typed access to the views of an
   * included layout through its own fields.
   */
  @NonNull
  public final FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout;

  @NonNull
  public final AppCompatImageView imageFulfillment;

  @NonNull
  public final AppCompatImageView imageSubscribe;

  /**
   * Several items appear twice, once as a classic view and once as a ComposeView host, each pair
   * usually sharing a RelativeLayout parent such as saveScheduleDescTxtRelLayout.
   */
  @NonNull
  public final ComposeView imageSubscribePds;

  @NonNull
  public final TextView learnMoreTxt;

  @NonNull
  public final ComposeView learnMoreTxtCompose;

  @NonNull
  public final RelativeLayout relativeImageSubscribe;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView saveScheduleDescTxt;

  @NonNull
  public final ComposeView saveScheduleDescTxtPds;

  @NonNull
  public final RelativeLayout saveScheduleDescTxtRelLayout;

  @NonNull
  public final TextView saveScheduleInfoTxt;

  @NonNull
  public final RelativeLayout saveScheduleInfoTxtLayout;

  @NonNull
  public final ComposeView saveScheduleInfoTxtPds;

  @NonNull
  public final ConstraintLayout selectFrequencyLayout;

  @NonNull
  public final StepperViewV3 stepper;

  @NonNull
  public final ConstraintLayout stickyAddCtaConstraintLayout;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier topBarrier1;

  @NonNull
  public final Barrier topBarrier2;

  @NonNull
  public final AppCompatTextView tvFulfillmentLabel;

  @NonNull
  public final ComposeView tvFulfillmentLabelPds;

  @NonNull
  public final RelativeLayout tvFulfillmentLabelRelLayout;

  @NonNull
  public final AppCompatCheckedTextView tvProductTitle;

  @NonNull
  public final ComposeView tvProductTitlePds;

  @NonNull
  public final RelativeLayout tvProductTitleRelLayout;

  @NonNull
  public final AppCompatCheckedTextView tvSavingTextTitle;

  @NonNull
  public final ComposeView tvSavingTextTitlePds;

  @NonNull
  public final RelativeLayout tvSavingTextTitleRelLayout;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final View view;

  /**
   * Although the name reads like a flag, this value is a String, unlike mIsSubscribed, which is a
   * Boolean; both may be null.
   */
  @Bindable
  protected String mIsProductSubscribed;

  @Bindable
  protected Boolean mIsSubscribed;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected String mProductImageUrl;

  @Bindable
  protected String mProductTitle;

  @Bindable
  protected String mScheduleSaveInfoText;

  /**
   * Two separate view models are bindable here, this one and mMainActivityViewModel, and either
   * may be null until its setter is called.
   */
  @Bindable
  protected ScheduleAndSaveViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable values
   * a subclass will track.
   */
  protected FragmentSaveAndScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, RelativeLayout btnCloseLayout, Button btnContinue,
      ComposeView btnContinuePds, ConstraintLayout constraintFulfillmentText,
      ConstraintLayout containerProductInfo1, AppCompatImageView dropDownIcon,
      FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout,
      AppCompatImageView imageFulfillment, AppCompatImageView imageSubscribe,
      ComposeView imageSubscribePds, TextView learnMoreTxt, ComposeView learnMoreTxtCompose,
      RelativeLayout relativeImageSubscribe, ConstraintLayout root, TextView saveScheduleDescTxt,
      ComposeView saveScheduleDescTxtPds, RelativeLayout saveScheduleDescTxtRelLayout,
      TextView saveScheduleInfoTxt, RelativeLayout saveScheduleInfoTxtLayout,
      ComposeView saveScheduleInfoTxtPds, ConstraintLayout selectFrequencyLayout,
      StepperViewV3 stepper, ConstraintLayout stickyAddCtaConstraintLayout, Barrier topBarrier,
      Barrier topBarrier1, Barrier topBarrier2, AppCompatTextView tvFulfillmentLabel,
      ComposeView tvFulfillmentLabelPds, RelativeLayout tvFulfillmentLabelRelLayout,
      AppCompatCheckedTextView tvProductTitle, ComposeView tvProductTitlePds,
      RelativeLayout tvProductTitleRelLayout, AppCompatCheckedTextView tvSavingTextTitle,
      ComposeView tvSavingTextTitlePds, RelativeLayout tvSavingTextTitleRelLayout,
      UMAProgressDialog umaProgressDialog, View view) {
    // The superclass must be set up before the view fields are assigned, since Java requires super
    // to run first and it records the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseLayout = btnCloseLayout;
    this.btnContinue = btnContinue;
    this.btnContinuePds = btnContinuePds;
    this.constraintFulfillmentText = constraintFulfillmentText;
    this.containerProductInfo1 = containerProductInfo1;
    this.dropDownIcon = dropDownIcon;
    this.frequencyDropdownLayout = frequencyDropdownLayout;
    this.imageFulfillment = imageFulfillment;
    this.imageSubscribe = imageSubscribe;
    this.imageSubscribePds = imageSubscribePds;
    this.learnMoreTxt = learnMoreTxt;
    this.learnMoreTxtCompose = learnMoreTxtCompose;
    this.relativeImageSubscribe = relativeImageSubscribe;
    this.root = root;
    this.saveScheduleDescTxt = saveScheduleDescTxt;
    this.saveScheduleDescTxtPds = saveScheduleDescTxtPds;
    this.saveScheduleDescTxtRelLayout = saveScheduleDescTxtRelLayout;
    this.saveScheduleInfoTxt = saveScheduleInfoTxt;
    this.saveScheduleInfoTxtLayout = saveScheduleInfoTxtLayout;
    this.saveScheduleInfoTxtPds = saveScheduleInfoTxtPds;
    this.selectFrequencyLayout = selectFrequencyLayout;
    this.stepper = stepper;
    this.stickyAddCtaConstraintLayout = stickyAddCtaConstraintLayout;
    this.topBarrier = topBarrier;
    this.topBarrier1 = topBarrier1;
    this.topBarrier2 = topBarrier2;
    this.tvFulfillmentLabel = tvFulfillmentLabel;
    this.tvFulfillmentLabelPds = tvFulfillmentLabelPds;
    this.tvFulfillmentLabelRelLayout = tvFulfillmentLabelRelLayout;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTitlePds = tvProductTitlePds;
    this.tvProductTitleRelLayout = tvProductTitleRelLayout;
    this.tvSavingTextTitle = tvSavingTextTitle;
    this.tvSavingTextTitlePds = tvSavingTextTitlePds;
    this.tvSavingTextTitleRelLayout = tvSavingTextTitleRelLayout;
    this.umaProgressDialog = umaProgressDialog;
    this.view = view;
  }

  /**
   * Passes the default component, so callers that need no custom binding component use this form.
   */
  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads without a component argument, which pass the default
   * component themselves.
   */
  @Deprecated
  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; parent may be null only
    // when attachToParent is false.
    return ViewDataBinding.<FragmentSaveAndScheduleBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so its root layout parameters come only
    // from the layout file.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false here, so the new root view is returned without being attached
    // anywhere.
    return ViewDataBinding.<FragmentSaveAndScheduleBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_save_and_schedule, using the default
   * component.
   */
  public static FragmentSaveAndScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveAndScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout; the layout id is given so the framework
    // can pick the matching binding class.
    return (FragmentSaveAndScheduleBinding)bind(component, view, R.layout.fragment_save_and_schedule);
  }

  /**
   * Each getter returns the last stored value without copying it, and returns null until the
   * matching setter has run.
   */
  @Nullable
  public String getIsProductSubscribed() {
    return mIsProductSubscribed;
  }

  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public String getProductImageUrl() {
    return mProductImageUrl;
  }

  @Nullable
  public String getProductTitle() {
    return mProductTitle;
  }

  @Nullable
  public String getScheduleSaveInfoText() {
    return mScheduleSaveInfoText;
  }

  @Nullable
  public ScheduleAndSaveViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The setters are abstract, so whether a new value also triggers a redraw depends entirely on
   * the subclass.
   */
  public abstract void setIsProductSubscribed(@Nullable String isProductSubscribed);

  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setProductImageUrl(@Nullable String productImageUrl);

  public abstract void setProductTitle(@Nullable String productTitle);

  public abstract void setScheduleSaveInfoText(@Nullable String scheduleSaveInfoText);

  public abstract void setViewmodel(@Nullable ScheduleAndSaveViewModel viewmodel);
}
