/*
 * Declares the typed view handle for the fragment_elevated_user layout. Public final fields expose
 * its views and two included bindings: the header and the clip-offers section. Protected @Bindable
 * fields hold five layout variables, each with an abstract setter and a plain getter. Every static
 * factory ends in inflateInternal or bind with R.layout.fragment_elevated_user, which returns the
 * concrete subclass that the data binding runtime creates for that layout. A caller inflates or
 * binds first and then sets variables; the subclass decides which setters turn into view updates.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserFrag;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModelV2;

public abstract class FragmentElevatedUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout elevatedClipContainer;

  /**
   * This is a nested binding for an included layout, not a view; its variables and pending work
   * are driven from this binding's subclass.
   */
  @NonNull
  public final ElevatedClipOffersLayoutBinding elevatedClipOffer;

  @NonNull
  public final LottieAnimationView elevatedClipOfferAnim;

  @NonNull
  public final LinearLayout elevatedClipOfferBtn;

  @NonNull
  public final AppCompatImageView elevatedClipOfferImage;

  @NonNull
  public final TextView elevatedClipOfferText;

  @NonNull
  public final TextView elevatedClippedOfferText;

  @NonNull
  public final FragmentElevatedUserHeaderBinding elevatedHeader;

  @NonNull
  public final AppCompatImageView welcomeOfferClose;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  @Bindable
  protected SelectServiceTypeViewModelV2 mViewModel;

  @Bindable
  protected DealUiModel mDealmodel;

  @Bindable
  protected ElevatedUserFrag mElevatedOfferFragment;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves. The view arguments
   * are assigned once here, so each field refers to the same view for the binding's whole life.
   */
  protected FragmentElevatedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout elevatedClipContainer, ElevatedClipOffersLayoutBinding elevatedClipOffer,
      LottieAnimationView elevatedClipOfferAnim, LinearLayout elevatedClipOfferBtn,
      AppCompatImageView elevatedClipOfferImage, TextView elevatedClipOfferText,
      TextView elevatedClippedOfferText, FragmentElevatedUserHeaderBinding elevatedHeader,
      AppCompatImageView welcomeOfferClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedClipContainer = elevatedClipContainer;
    this.elevatedClipOffer = elevatedClipOffer;
    this.elevatedClipOfferAnim = elevatedClipOfferAnim;
    this.elevatedClipOfferBtn = elevatedClipOfferBtn;
    this.elevatedClipOfferImage = elevatedClipOfferImage;
    this.elevatedClipOfferText = elevatedClipOfferText;
    this.elevatedClippedOfferText = elevatedClippedOfferText;
    this.elevatedHeader = elevatedHeader;
    this.welcomeOfferClose = welcomeOfferClose;
  }

  /**
   * Declaring a setter here does not update any view; whether a change marks the binding dirty and
   * requests a rebind is decided by the subclass.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setElevatedUserContainerViewModel(
      @Nullable ElevatedUserContainerViewModel ElevatedUserContainerViewModel);

  public abstract void setViewModel(@Nullable SelectServiceTypeViewModelV2 ViewModel);

  public abstract void setDealmodel(@Nullable DealUiModel Dealmodel);

  public abstract void setElevatedOfferFragment(@Nullable ElevatedUserFrag ElevatedOfferFragment);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  @Nullable
  public SelectServiceTypeViewModelV2 getViewModel() {
    return mViewModel;
  }

  @Nullable
  public DealUiModel getDealmodel() {
    return mDealmodel;
  }

  @Nullable
  public ElevatedUserFrag getElevatedOfferFragment() {
    return mElevatedOfferFragment;
  }

  /**
   * Uses the default DataBindingComponent and no parent, so the root view comes back detached and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentElevatedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root takes no layout params from a parent.
    return ViewDataBinding.<FragmentElevatedUserBinding>inflateInternal(inflater, R.layout.fragment_elevated_user, null, false, component);
  }

  @NonNull
  public static FragmentElevatedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root at once; the binding is
    // returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserBinding>inflateInternal(inflater, R.layout.fragment_elevated_user, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_elevated_user, because
   * the lookup is made by that layout id.
   */
  @NonNull
  public static FragmentElevatedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding built for this layout id is a FragmentElevatedUserBinding
    // subtype.
    return (FragmentElevatedUserBinding)bind(component, view, R.layout.fragment_elevated_user);
  }
}
