/*
 * Declares the binding type for layout_new_fp_unsubscribed_user. It holds final references to the
 * lifetime savings card, the root ConstraintLayout, the progress dialog and the benefits carousel,
 * plus four bindable variables whose getters return protected fields and whose setters are
 * abstract, left to the implementing subclass. Callers get an instance through an inflate or bind
 * overload. Each overload ends in inflateInternal or the base bind with
 * R.layout.layout_new_fp_unsubscribed_user and passes DataBindingUtil's default component when
 * none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.coreui.customviews.FpLifeTimeSavingsCardView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutNewFpUnsubscribedUserBinding extends ViewDataBinding {
  @NonNull
  public final FpLifeTimeSavingsCardView fpLifeTimeSavingsCard;

  @NonNull
  public final ConstraintLayout layoutUnSubscribedUser;

  @NonNull
  public final UMAProgressDialog progressDialog;

  @NonNull
  public final RecyclerView recyclerViewFPBenefitsCarousel;

  /**
   * The bindable fields are written only by the subclass setters; each getter returns its field as
   * stored, which is null until set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected FPViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The four views are
   * assigned once here and are final.
   */
  protected LayoutNewFpUnsubscribedUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FpLifeTimeSavingsCardView fpLifeTimeSavingsCard,
      ConstraintLayout layoutUnSubscribedUser, UMAProgressDialog progressDialog,
      RecyclerView recyclerViewFPBenefitsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpLifeTimeSavingsCard = fpLifeTimeSavingsCard;
    this.layoutUnSubscribedUser = layoutUnSubscribedUser;
    this.progressDialog = progressDialog;
    this.recyclerViewFPBenefitsCarousel = recyclerViewFPBenefitsCarousel;
  }

  /**
   * The setter is abstract so that the subclass decides whether storing a value also marks views
   * dirty and schedules a rebind.
   */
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

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the parent for layout parameters, and attachToRoot decides whether the inflated
   * view is added to it.
   */
  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component variant is deprecated, but the non-deprecated overloads still route through
    // it.
    return ViewDataBinding.<LayoutNewFpUnsubscribedUserBinding>inflateInternal(inflater, R.layout.layout_new_fp_unsubscribed_user, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and without attaching, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewFpUnsubscribedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewFpUnsubscribedUserBinding>inflateInternal(inflater, R.layout.layout_new_fp_unsubscribed_user, null, false, component);
  }

  /**
   * bind wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static LayoutNewFpUnsubscribedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewFpUnsubscribedUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_new_fp_unsubscribed_user.
    return (LayoutNewFpUnsubscribedUserBinding)bind(component, view, R.layout.layout_new_fp_unsubscribed_user);
  }
}
