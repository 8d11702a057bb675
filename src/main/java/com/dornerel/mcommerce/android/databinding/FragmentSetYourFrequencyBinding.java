/*
 * Gives callers typed access to the views of the fragment_set_your_frequency layout and to seven
 * bindable values that feed it. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and those return the concrete binding. The
 * constructor only stores the view references it is handed. Values change through the abstract
 * setters, and the subclass decides whether a setter refreshes the screen. The getters return
 * whatever the setters last stored. A caller must obtain a binding from inflate or bind before
 * touching any view field or setter.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentSetYourFrequencyBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, from the argument of
   * the same name.
   */
  @NonNull
  public final ComposeView availableFrequencyComposeview;

  @NonNull
  public final RecyclerView availableFrequencyRv;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnSelectAndContinue;

  @NonNull
  public final ConstraintLayout btnSelectAndContinueConstraintLayout;

  @NonNull
  public final ComposeView btnSelectAndContinuePds;

  /**
   * This field is separate from the _root the constructor passes to the base class; the two are
   * handed in as different arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView setYourFrequencyTextSubView;

  @NonNull
  public final ComposeView setYourFrequencyTextSubViewPds;

  @NonNull
  public final RelativeLayout setYourFrequencyTextSubViewRelLayout;

  @NonNull
  public final TextView setYourFrequencyTextView;

  @NonNull
  public final RelativeLayout setYourFrequencyTextViewLayout;

  @NonNull
  public final ComposeView setYourFrequencyTextViewPds;

  @NonNull
  public final AppCompatTextView textFaqLink;

  @NonNull
  public final ConstraintLayout textFaqTerms;

  @NonNull
  public final ComposeView textFaqTermsCompose;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * The bindable fields start as null and change only through the abstract setters below, which
   * the subclass overrides.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * Typed as the fragment itself, so the fragment instance is the object that receives clicks from
   * this layout's views.
   */
  @Bindable
  protected SetYourFrequencyFragment mOnClickListener;

  @Bindable
  protected String mProductTitle;

  @Bindable
  protected String mProductEndDate;

  /**
   * Boxed Boolean, so it can be null as well as true or false; callers reading it through the
   * getter must allow for null.
   */
  @Bindable
  protected Boolean mIsFromCart;

  @Bindable
  protected String mProductImageUrl;

  @Bindable
  protected String mScheduleSaveInfoText;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change notices. Every other argument is stored in the field of the same name.
   */
  protected FragmentSetYourFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView availableFrequencyComposeview,
      RecyclerView availableFrequencyRv, Barrier barrier, View bottomSheetHead,
      AppCompatImageView btnClose, Button btnSelectAndContinue,
      ConstraintLayout btnSelectAndContinueConstraintLayout, ComposeView btnSelectAndContinuePds,
      ConstraintLayout root, TextView setYourFrequencyTextSubView,
      ComposeView setYourFrequencyTextSubViewPds,
      RelativeLayout setYourFrequencyTextSubViewRelLayout, TextView setYourFrequencyTextView,
      RelativeLayout setYourFrequencyTextViewLayout, ComposeView setYourFrequencyTextViewPds,
      AppCompatTextView textFaqLink, ConstraintLayout textFaqTerms,
      ComposeView textFaqTermsCompose, UMAProgressDialog umaProgressDialog) {
    // Java requires the base constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableFrequencyComposeview = availableFrequencyComposeview;
    this.availableFrequencyRv = availableFrequencyRv;
    this.barrier = barrier;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnSelectAndContinue = btnSelectAndContinue;
    this.btnSelectAndContinueConstraintLayout = btnSelectAndContinueConstraintLayout;
    this.btnSelectAndContinuePds = btnSelectAndContinuePds;
    this.root = root;
    this.setYourFrequencyTextSubView = setYourFrequencyTextSubView;
    this.setYourFrequencyTextSubViewPds = setYourFrequencyTextSubViewPds;
    this.setYourFrequencyTextSubViewRelLayout = setYourFrequencyTextSubViewRelLayout;
    this.setYourFrequencyTextView = setYourFrequencyTextView;
    this.setYourFrequencyTextViewLayout = setYourFrequencyTextViewLayout;
    this.setYourFrequencyTextViewPds = setYourFrequencyTextViewPds;
    this.textFaqLink = textFaqLink;
    this.textFaqTerms = textFaqTerms;
    this.textFaqTermsCompose = textFaqTermsCompose;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * The subclass implements this and may register the model for change notices and schedule a
   * rebind. The getter below returns the stored reference, which is null until this setter runs.
   */
  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * A null listener is allowed; the subclass ignores clicks while no listener is set.
   */
  public abstract void setOnClickListener(@Nullable SetYourFrequencyFragment onClickListener);

  @Nullable
  public SetYourFrequencyFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setProductTitle(@Nullable String productTitle);

  @Nullable
  public String getProductTitle() {
    return mProductTitle;
  }

  public abstract void setProductEndDate(@Nullable String productEndDate);

  @Nullable
  public String getProductEndDate() {
    return mProductEndDate;
  }

  public abstract void setIsFromCart(@Nullable Boolean isFromCart);

  @Nullable
  public Boolean getIsFromCart() {
    return mIsFromCart;
  }

  public abstract void setProductImageUrl(@Nullable String productImageUrl);

  @Nullable
  public String getProductImageUrl() {
    return mProductImageUrl;
  }

  public abstract void setScheduleSaveInfoText(@Nullable String scheduleSaveInfoText);

  @Nullable
  public String getScheduleSaveInfoText() {
    return mScheduleSaveInfoText;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller supplies the binding component explicitly.
   */
  @Deprecated
  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetYourFrequencyBinding>inflateInternal(inflater, R.layout.fragment_set_your_frequency, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetYourFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag make the inflated view stand alone until the caller
    // adds it.
    return ViewDataBinding.<FragmentSetYourFrequencyBinding>inflateInternal(inflater, R.layout.fragment_set_your_frequency, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than creating a new one.
   */
  public static FragmentSetYourFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetYourFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_set_your_frequency, because the base bind
    // builds the binding from that layout id.
    return (FragmentSetYourFrequencyBinding)bind(component, view, R.layout.fragment_set_your_frequency);
  }
}
