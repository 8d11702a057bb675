/*
 * Declares the view handles and bindable variables for the deals welcome-card layout, plus static
 * factories that either inflate that layout or attach to a view that already exists. Each view
 * field is set once in the constructor from the view objects a subclass passes in, so every field
 * is final and typed as the layout declares it. The three bindable variables live in protected
 * fields that only subclasses write, through the abstract setters. The getters here just read
 * those fields back. Every factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("AppCompatCustomView")
public abstract class ViewHolderDealsWelcomeCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnWelcomeCardGotIt;

  @NonNull
  public final Guideline glWelcomeCard;

  @NonNull
  public final AppCompatTextView tvWelcomeCardActionClip;

  @NonNull
  public final AppCompatTextView tvWelcomeCardActionGotIt;

  @NonNull
  public final AppCompatTextView tvWelcomeCardActionShop;

  @NonNull
  public final AppCompatTextView tvWelcomeCardActionView;

  @NonNull
  public final AppCompatTextView tvWelcomeCardBrowseWeeklyCoupon;

  @NonNull
  public final AppCompatTextView tvWelcomeCardClipDeals;

  @NonNull
  public final AppCompatTextView tvWelcomeCardMessage;

  @NonNull
  public final AppCompatTextView tvWelcomeCardShopDeals;

  @NonNull
  public final AppCompatTextView tvWelcomeCardTitle;

  @NonNull
  public final View viewWelcomeCardGotIt;

  /**
   * Only a subclass setter writes this, so getViewModel returns null until setViewModel has run.
   */
  @Bindable
  protected DealsForYouViewModel mViewModel;

  /**
   * Holds the card model that each click passes along with the clicked view; it is null until
   * setDealsWelcomeCardUiModel runs.
   */
  @Bindable
  protected DealsWelcomeCardUiModel mDealsWelcomeCardUiModel;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments are stored without checks, so they must already be the views of the inflated
   * layout.
   */
  protected ViewHolderDealsWelcomeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnWelcomeCardGotIt, Guideline glWelcomeCard,
      AppCompatTextView tvWelcomeCardActionClip, AppCompatTextView tvWelcomeCardActionGotIt,
      AppCompatTextView tvWelcomeCardActionShop, AppCompatTextView tvWelcomeCardActionView,
      AppCompatTextView tvWelcomeCardBrowseWeeklyCoupon, AppCompatTextView tvWelcomeCardClipDeals,
      AppCompatTextView tvWelcomeCardMessage, AppCompatTextView tvWelcomeCardShopDeals,
      AppCompatTextView tvWelcomeCardTitle, View viewWelcomeCardGotIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWelcomeCardGotIt = btnWelcomeCardGotIt;
    this.glWelcomeCard = glWelcomeCard;
    this.tvWelcomeCardActionClip = tvWelcomeCardActionClip;
    this.tvWelcomeCardActionGotIt = tvWelcomeCardActionGotIt;
    this.tvWelcomeCardActionShop = tvWelcomeCardActionShop;
    this.tvWelcomeCardActionView = tvWelcomeCardActionView;
    this.tvWelcomeCardBrowseWeeklyCoupon = tvWelcomeCardBrowseWeeklyCoupon;
    this.tvWelcomeCardClipDeals = tvWelcomeCardClipDeals;
    this.tvWelcomeCardMessage = tvWelcomeCardMessage;
    this.tvWelcomeCardShopDeals = tvWelcomeCardShopDeals;
    this.tvWelcomeCardTitle = tvWelcomeCardTitle;
    this.viewWelcomeCardGotIt = viewWelcomeCardGotIt;
  }

  /**
   * Abstract, so each concrete binding decides whether storing the variable also marks the views
   * for a rebind.
   */
  public abstract void setViewModel(DealsForYouViewModel viewModel);

  public abstract void setDealsWelcomeCardUiModel(DealsWelcomeCardUiModel dealsWelcomeCardUiModel);

  public abstract void setListener(OnClick listener);

  /**
   * Plain field read; it does not force pending bindings to run first.
   */
  public DealsForYouViewModel getViewModel() {
    return mViewModel;
  }

  public DealsWelcomeCardUiModel getDealsWelcomeCardUiModel() {
    return mDealsWelcomeCardUiModel;
  }

  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_holder_deals_welcome_card and returns the binding
    // made for it. With attachToRoot false, root only supplies layout parameters and the new view
    // is not added to it.
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must add it to a container.
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, null, false, component);
  }

  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind finds or creates the binding for a view that is already inflated; the
    // cast assumes the view came from R.layout.view_holder_deals_welcome_card.
    return (ViewHolderDealsWelcomeCardBinding)bind(component, view, R.layout.view_holder_deals_welcome_card);
  }
}
