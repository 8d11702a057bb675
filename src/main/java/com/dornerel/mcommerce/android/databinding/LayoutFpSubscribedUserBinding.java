/*
 * Holds typed references to the views and nested bindings of the layout_fp_subscribed_user layout,
 * plus five bindable variables whose setters a concrete subclass implements. The static inflate
 * and bind factories hand R.layout.layout_fp_subscribed_user to ViewDataBinding, which builds the
 * concrete binding and returns it cast to this type. Nested binding fields give access to the
 * included sections, so callers reach, for example, the credits list through layoutFPCredits
 * rather than through a direct view field. The getters return whatever the last setter stored,
 * which is null until that setter runs.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Callers supply the model, no-offers model, position, view model and listener through the
 * abstract setters, and read views through the final fields, which are fixed at construction and
 * never reassigned.
 */
public abstract class LayoutFpSubscribedUserBinding extends ViewDataBinding {
  @NonNull
  public final FpLifeTimeSavingsCardView fpLifeTimeSavingsCard;

  /**
   * A binding of an included layout rather than a plain view, so that section's own views and
   * variables are reached through this object.
   */
  @NonNull
  public final LayoutFpSubscribedUserCreditCouponsBinding layoutFPCredits;

  @NonNull
  public final LayoutFpSubscribedExclusiveLimitedTimeOffersBinding layoutFPExclusiveTimeOffers;

  @NonNull
  public final LayoutFpSubscribedUserPerksCouponsBinding layoutFPPerks;

  @NonNull
  public final ConstraintLayout layoutSubscribedUser;

  @NonNull
  public final AppCompatTextView manageMyPlan;

  @NonNull
  public final LayoutFpDialogueBinding noOffersDialog;

  @NonNull
  public final ViewholderPartnerPromosOfferCarouselBinding partnerOffersCarousel;

  @NonNull
  public final UMAProgressDialog progressDialog;

  @NonNull
  public final RecyclerView recyclerViewFPBenefitsCarousel;

  @NonNull
  public final RecyclerView rvFPSaveOffer;

  @NonNull
  public final LayoutFpSubscriptionModuleBinding subscriptionButton;

  @NonNull
  public final AppCompatTextView textViewFPBenefits;

  @NonNull
  public final AppCompatTextView textViewSaveOff;

  @NonNull
  public final ViewholderFpPhoneLineBinding vipPhoneLine;

  @NonNull
  public final AppCompatTextView vipPhoneLineTextview;

  /**
   * These bindable backing fields are written by the subclass setters, and the getters below
   * return them unchanged.
   */
  @Bindable
  protected PhoneLineFPUiModel mModel;

  @Bindable
  protected FPDialogueUIModel mNoOffersModel;

  /**
   * Boxed Integer, so an unset or cleared position is null rather than zero.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FPViewModel mViewModel;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments arrive from the subclass already looked up in the inflated tree.
   */
  protected LayoutFpSubscribedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FpLifeTimeSavingsCardView fpLifeTimeSavingsCard,
      LayoutFpSubscribedUserCreditCouponsBinding layoutFPCredits,
      LayoutFpSubscribedExclusiveLimitedTimeOffersBinding layoutFPExclusiveTimeOffers,
      LayoutFpSubscribedUserPerksCouponsBinding layoutFPPerks,
      ConstraintLayout layoutSubscribedUser, AppCompatTextView manageMyPlan,
      LayoutFpDialogueBinding noOffersDialog,
      ViewholderPartnerPromosOfferCarouselBinding partnerOffersCarousel,
      UMAProgressDialog progressDialog, RecyclerView recyclerViewFPBenefitsCarousel,
      RecyclerView rvFPSaveOffer, LayoutFpSubscriptionModuleBinding subscriptionButton,
      AppCompatTextView textViewFPBenefits, AppCompatTextView textViewSaveOff,
      ViewholderFpPhoneLineBinding vipPhoneLine, AppCompatTextView vipPhoneLineTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLifeTimeSavingsCard = fpLifeTimeSavingsCard;
    this.layoutFPCredits = layoutFPCredits;
    this.layoutFPExclusiveTimeOffers = layoutFPExclusiveTimeOffers;
    this.layoutFPPerks = layoutFPPerks;
    this.layoutSubscribedUser = layoutSubscribedUser;
    this.manageMyPlan = manageMyPlan;
    this.noOffersDialog = noOffersDialog;
    this.partnerOffersCarousel = partnerOffersCarousel;
    this.progressDialog = progressDialog;
    this.recyclerViewFPBenefitsCarousel = recyclerViewFPBenefitsCarousel;
    this.rvFPSaveOffer = rvFPSaveOffer;
    this.subscriptionButton = subscriptionButton;
    this.textViewFPBenefits = textViewFPBenefits;
    this.textViewSaveOff = textViewSaveOff;
    this.vipPhoneLine = vipPhoneLine;
    this.vipPhoneLineTextview = vipPhoneLineTextview;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model also marks bindings dirty
   * and schedules a rebind.
   */
  public abstract void setModel(@Nullable PhoneLineFPUiModel model);

  @Nullable
  public PhoneLineFPUiModel getModel() {
    return mModel;
  }

  public abstract void setNoOffersModel(@Nullable FPDialogueUIModel noOffersModel);

  @Nullable
  public FPDialogueUIModel getNoOffersModel() {
    return mNoOffersModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Passes the application-wide default binding component, which makes this the form to use when
   * no custom component is involved.
   */
  @NonNull
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot behaves as in LayoutInflater: when it is true, the new tree is added to root, and
   * root also supplies layout parameters. The cast relies on the layout resource mapping to a
   * subclass of this binding.
   */
  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFpSubscribedUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the root element have nothing to resolve against, so
   * the caller must supply layout parameters when it adds the view.
   */
  @NonNull
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFpSubscribedUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_fp_subscribed_user instead of inflating a new one.
   */
  public static LayoutFpSubscribedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpSubscribedUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFpSubscribedUserBinding) bind(component, view, R.layout.layout_fp_subscribed_user);
  }
}
