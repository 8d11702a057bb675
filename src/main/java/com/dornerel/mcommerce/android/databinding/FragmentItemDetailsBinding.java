/*
 * Declares the typed binding for the fragment_item_details layout: final references to nineteen
 * views and three bindable variables, each with a getter and an abstract setter. A subclass
 * implements the setters and the binding logic. Callers get an instance through the static inflate
 * or bind factories, which all go through the R.layout.fragment_item_details id. The views are
 * fixed at construction, while the variables can change later through the setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel;
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier10;

  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatTextView cancelledTextView;

  @NonNull
  public final Space cancelledTextViewSpace;

  @NonNull
  public final Group cancelledView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final AppCompatImageView imageTwoWayChatBadge;

  @NonNull
  public final UMAProgressDialog itemDetailsPullToRefresh;

  @NonNull
  public final RecyclerView itemDetailsRecyclerView;

  @NonNull
  public final Space postTillingViewSpace;

  @NonNull
  public final UMAProgressDialog progressView;

  @NonNull
  public final AppCompatTextView reorderButton;

  @NonNull
  public final AppCompatTextView reportAnIssueButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar tbItemDetails;

  @NonNull
  public final AppCompatTextView tvItemDetailsSubtitle;

  @NonNull
  public final AppCompatTextView tvItemDetailsTitle;

  /**
   * These three are filled by the subclass's setter implementations; the getters below return the
   * last stored value, which is null until a setter runs.
   */
  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected OrderDetailsObject.Event mOrderEvent;

  @Bindable
  protected ItemDetailsViewModel mViewmodel;

  /**
   * Stores the views the subclass has already cast; _localFieldCount is passed to ViewDataBinding
   * as the number of observable fields the subclass will register.
   */
  protected FragmentItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier10, Barrier barrier11, Guideline bottomGuideline,
      AppCompatTextView cancelledTextView, Space cancelledTextViewSpace, Group cancelledView,
      Guideline guideline, AppCompatImageButton imageButtonTwoWayChat,
      AppCompatImageView imageTwoWayChatBadge, UMAProgressDialog itemDetailsPullToRefresh,
      RecyclerView itemDetailsRecyclerView, Space postTillingViewSpace,
      UMAProgressDialog progressView, AppCompatTextView reorderButton,
      AppCompatTextView reportAnIssueButton, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar tbItemDetails, AppCompatTextView tvItemDetailsSubtitle,
      AppCompatTextView tvItemDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier10 = barrier10;
    this.barrier11 = barrier11;
    this.bottomGuideline = bottomGuideline;
    this.cancelledTextView = cancelledTextView;
    this.cancelledTextViewSpace = cancelledTextViewSpace;
    this.cancelledView = cancelledView;
    this.guideline = guideline;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.imageTwoWayChatBadge = imageTwoWayChatBadge;
    this.itemDetailsPullToRefresh = itemDetailsPullToRefresh;
    this.itemDetailsRecyclerView = itemDetailsRecyclerView;
    this.postTillingViewSpace = postTillingViewSpace;
    this.progressView = progressView;
    this.reorderButton = reorderButton;
    this.reportAnIssueButton = reportAnIssueButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbItemDetails = tbItemDetails;
    this.tvItemDetailsSubtitle = tvItemDetailsSubtitle;
    this.tvItemDetailsTitle = tvItemDetailsTitle;
  }

  /**
   * Left abstract so the subclass can store the value, mark it dirty and request a rebind; the
   * matching getter only reads the field.
   */
  public abstract void setMainviewmodel(MainActivityViewModel mainviewmodel);

  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  public abstract void setOrderEvent(OrderDetailsObject.Event orderEvent);

  public OrderDetailsObject.Event getOrderEvent() {
    return mOrderEvent;
  }

  public abstract void setViewmodel(ItemDetailsViewModel viewmodel);

  public ItemDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component from DataBindingUtil and inflates with no parent and attachToRoot
   * false, so the caller must add the root view to a parent itself.
   */
  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_item_details with the given component and returns its
   * binding as this type.
   */
  @NonNull
  @Deprecated
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_item_details, null, false, component);
  }

  /**
   * Inflates against root; with attachToRoot true the new view is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_item_details, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static FragmentItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class
    // for the layout id.
    return (FragmentItemDetailsBinding)bind(component, view, R.layout.fragment_item_details);
  }
}
