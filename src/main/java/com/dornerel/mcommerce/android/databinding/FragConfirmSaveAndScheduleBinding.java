/*
 * Gives typed access to the views of the frag_confirm_save_and_schedule layout and holds the
 * variables that the layout's binding expressions read. Callers get an instance from one of the
 * static inflate or bind methods. Each of these ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, and the subclass built there fills the final view fields through the
 * protected constructor. A caller then hands the fragment, view models and product strings to the
 * abstract setters, and the getters read the stored fields back. The view fields are fixed once
 * built, while the bound variables can change through the setters at any time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag;
import com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract because the eight setters have no body here, so every usable instance is a subclass
 * obtained through inflate or bind.
 */
public abstract class FragConfirmSaveAndScheduleBinding extends ViewDataBinding {
  /**
   * Each final view field below is assigned once in the constructor and marked non-null, so
   * callers can use it without a null check for as long as this binding lives.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button continueShopping;

  /**
   * Several text, button or image views come paired with a ComposeView of a similar name, such as
   * continueShopping with continueShoppingPds or saveScheduleTitle with saveScheduleTitlePds. Both
   * members of a pair exist in the tree at once, and nothing in this class decides which one the
   * screen shows.
   */
  @NonNull
  public final ComposeView continueShoppingPds;

  @NonNull
  public final ConstraintLayout ivPicture;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * A ConstraintLayout Barrier draws nothing itself; other views are positioned against the
   * farthest edge of the views it references.
   */
  @NonNull
  public final Barrier productImageBarrier;

  @NonNull
  public final ComposeView productImagePds;

  @NonNull
  public final AppCompatImageView refreshImage;

  @NonNull
  public final RelativeLayout relIvPicture;

  /**
   * This field holds a ConstraintLayout from the layout. It is a different thing from
   * ViewDataBinding.getRoot() and from the root parent parameter of inflate.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView saveScheduleArrive;

  @NonNull
  public final ComposeView saveScheduleArrivePds;

  @NonNull
  public final RelativeLayout saveScheduleArriveRelLayout;

  @NonNull
  public final AppCompatTextView saveScheduleFrequency;

  @NonNull
  public final RelativeLayout saveScheduleFrequencyLayout;

  @NonNull
  public final ComposeView saveScheduleFrequencyPds;

  @NonNull
  public final AppCompatTextView saveScheduleFullfilment;

  @NonNull
  public final ComposeView saveScheduleFullfilmentPds;

  @NonNull
  public final RelativeLayout saveScheduleFullfilmentRelLayout;

  @NonNull
  public final AppCompatTextView saveScheduleHaveChange;

  @NonNull
  public final ComposeView saveScheduleHaveChangePds;

  @NonNull
  public final RelativeLayout saveScheduleHaveChangeRelLayout;

  @NonNull
  public final AppCompatTextView saveScheduleMsi;

  @NonNull
  public final ComposeView saveScheduleMsiCompose;

  @NonNull
  public final AppCompatTextView saveScheduleSubtitle;

  @NonNull
  public final ComposeView saveScheduleSubtitlePds;

  @NonNull
  public final RelativeLayout saveScheduleSubtitleRelLayout;

  @NonNull
  public final AppCompatTextView saveScheduleTitle;

  @NonNull
  public final ComposeView saveScheduleTitlePds;

  @NonNull
  public final RelativeLayout saveScheduleTitleRelLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Typed only as View, so any call specific to a subclass needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * mFragment and mOnClickListener share the type ScheduleNewConfirmationFrag but are separate
   * variables with separate setters, so the layout can read either one.
   */
  @Bindable
  protected ScheduleNewConfirmationFrag mFragment;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected ScheduleNewConfirmationFrag mOnClickListener;

  /**
   * The product values and the scheduled date are held as plain strings, so any formatting of the
   * quantity or the date has to happen before the setter is called.
   */
  @Bindable
  protected String mProductImageUrl;

  @Bindable
  protected String mProductQuantity;

  @Bindable
  protected String mProductTitle;

  @Bindable
  protected ScheduleAndSaveViewModel mScheduleAndSaveViewModel;

  @Bindable
  protected String mScheduledDate;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observed values. The view arguments arrive in the same order as the fields and are stored
   * without change.
   */
  protected FragConfirmSaveAndScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, Button continueShopping,
      ComposeView continueShoppingPds, ConstraintLayout ivPicture, AppCompatImageView productImage,
      Barrier productImageBarrier, ComposeView productImagePds, AppCompatImageView refreshImage,
      RelativeLayout relIvPicture, ConstraintLayout root, AppCompatTextView saveScheduleArrive,
      ComposeView saveScheduleArrivePds, RelativeLayout saveScheduleArriveRelLayout,
      AppCompatTextView saveScheduleFrequency, RelativeLayout saveScheduleFrequencyLayout,
      ComposeView saveScheduleFrequencyPds, AppCompatTextView saveScheduleFullfilment,
      ComposeView saveScheduleFullfilmentPds, RelativeLayout saveScheduleFullfilmentRelLayout,
      AppCompatTextView saveScheduleHaveChange, ComposeView saveScheduleHaveChangePds,
      RelativeLayout saveScheduleHaveChangeRelLayout, AppCompatTextView saveScheduleMsi,
      ComposeView saveScheduleMsiCompose, AppCompatTextView saveScheduleSubtitle,
      ComposeView saveScheduleSubtitlePds, RelativeLayout saveScheduleSubtitleRelLayout,
      AppCompatTextView saveScheduleTitle, ComposeView saveScheduleTitlePds,
      RelativeLayout saveScheduleTitleRelLayout, NestedScrollView scrollView,
      UMAProgressDialog umaProgressDialog, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.continueShopping = continueShopping;
    this.continueShoppingPds = continueShoppingPds;
    this.ivPicture = ivPicture;
    this.productImage = productImage;
    this.productImageBarrier = productImageBarrier;
    this.productImagePds = productImagePds;
    this.refreshImage = refreshImage;
    this.relIvPicture = relIvPicture;
    this.root = root;
    this.saveScheduleArrive = saveScheduleArrive;
    this.saveScheduleArrivePds = saveScheduleArrivePds;
    this.saveScheduleArriveRelLayout = saveScheduleArriveRelLayout;
    this.saveScheduleFrequency = saveScheduleFrequency;
    this.saveScheduleFrequencyLayout = saveScheduleFrequencyLayout;
    this.saveScheduleFrequencyPds = saveScheduleFrequencyPds;
    this.saveScheduleFullfilment = saveScheduleFullfilment;
    this.saveScheduleFullfilmentPds = saveScheduleFullfilmentPds;
    this.saveScheduleFullfilmentRelLayout = saveScheduleFullfilmentRelLayout;
    this.saveScheduleHaveChange = saveScheduleHaveChange;
    this.saveScheduleHaveChangePds = saveScheduleHaveChangePds;
    this.saveScheduleHaveChangeRelLayout = saveScheduleHaveChangeRelLayout;
    this.saveScheduleMsi = saveScheduleMsi;
    this.saveScheduleMsiCompose = saveScheduleMsiCompose;
    this.saveScheduleSubtitle = saveScheduleSubtitle;
    this.saveScheduleSubtitlePds = saveScheduleSubtitlePds;
    this.saveScheduleSubtitleRelLayout = saveScheduleSubtitleRelLayout;
    this.saveScheduleTitle = saveScheduleTitle;
    this.saveScheduleTitlePds = saveScheduleTitlePds;
    this.saveScheduleTitleRelLayout = saveScheduleTitleRelLayout;
    this.scrollView = scrollView;
    this.umaProgressDialog = umaProgressDialog;
    this.view = view;
  }

  @NonNull
  public static FragConfirmSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. When attachToRoot is true, the new
    // tree is added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility. This method is deprecated and is not intended to be used by external
   * callers.
   */
  @Deprecated
  @NonNull
  public static FragConfirmSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so this call needs no cast, unlike bind below.
    return ViewDataBinding.<FragConfirmSaveAndScheduleBinding>inflateInternal(inflater, R.layout.frag_confirm_save_and_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragConfirmSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility. This method is deprecated and is not intended to be used by external
   * callers.
   */
  @Deprecated
  @NonNull
  public static FragConfirmSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<FragConfirmSaveAndScheduleBinding>inflateInternal(inflater, R.layout.frag_confirm_save_and_schedule, null, false, component);
  }

  public static FragConfirmSaveAndScheduleBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree already inflated from
    // frag_confirm_save_and_schedule, since the layout id passed on below selects which binding is
    // built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility. This method is deprecated and is not intended to be used by external
   * callers.
   */
  @Deprecated
  public static FragConfirmSaveAndScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast to this type here.
    return (FragConfirmSaveAndScheduleBinding)bind(component, view, R.layout.frag_confirm_save_and_schedule);
  }

  @Nullable
  public ScheduleNewConfirmationFrag getFragment() {
    // Reads the field directly, as every getter below does; each one returns null until a value
    // has been assigned.
    return mFragment;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public ScheduleNewConfirmationFrag getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public String getProductImageUrl() {
    return mProductImageUrl;
  }

  @Nullable
  public String getProductQuantity() {
    return mProductQuantity;
  }

  @Nullable
  public String getProductTitle() {
    return mProductTitle;
  }

  @Nullable
  public ScheduleAndSaveViewModel getScheduleAndSaveViewModel() {
    return mScheduleAndSaveViewModel;
  }

  @Nullable
  public String getScheduledDate() {
    return mScheduledDate;
  }

  /**
   * Each setter is abstract, so the subclass decides how a new value, including null, reaches the
   * views and the stored field.
   */
  public abstract void setFragment(@Nullable ScheduleNewConfirmationFrag fragment);

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setOnClickListener(@Nullable ScheduleNewConfirmationFrag onClickListener);

  public abstract void setProductImageUrl(@Nullable String productImageUrl);

  public abstract void setProductQuantity(@Nullable String productQuantity);

  public abstract void setProductTitle(@Nullable String productTitle);

  public abstract void setScheduleAndSaveViewModel(
      @Nullable ScheduleAndSaveViewModel scheduleAndSaveViewModel);

  public abstract void setScheduledDate(@Nullable String scheduledDate);
}
