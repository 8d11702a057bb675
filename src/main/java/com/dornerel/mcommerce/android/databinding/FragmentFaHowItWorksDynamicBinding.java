/*
 * Declares the view fields and bindable variables of the fragment_fa_how_it_works_dynamic layout,
 * with static inflate and bind factories that return a binding for it. The constructor only stores
 * view references handed to it, and setting the view model, click listener and position is left to
 * the abstract setters. Getters return the protected fields those setters are expected to fill.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFaHowItWorksDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout FAhowtoplayCloseLayout;

  @NonNull
  public final ScrollView FAhowtoplayDetailSV;

  @NonNull
  public final ConstraintLayout faHowItWorksBottomLayout;

  @NonNull
  public final AppCompatButton faHowItWorksConnectBtn;

  @NonNull
  public final AppCompatTextView faHowItWorksTitle;

  @NonNull
  public final RecyclerView howItWorksRecyclerView;

  @NonNull
  public final AppCompatImageButton ivClose;

  /**
   * Read by getViewModel; null until a setter assigns it.
   */
  @Bindable
  protected GamesDetailsViewModel mViewModel;

  /**
   * Click handler variable read by getListener; null until set.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed so the position can be absent (null).
   */
  @Bindable
  protected Integer mPosition;

  protected FragmentFaHowItWorksDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout FAhowtoplayCloseLayout, ScrollView FAhowtoplayDetailSV,
      ConstraintLayout faHowItWorksBottomLayout, AppCompatButton faHowItWorksConnectBtn,
      AppCompatTextView faHowItWorksTitle, RecyclerView howItWorksRecyclerView,
      AppCompatImageButton ivClose) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.FAhowtoplayCloseLayout = FAhowtoplayCloseLayout;
    this.FAhowtoplayDetailSV = FAhowtoplayDetailSV;
    this.faHowItWorksBottomLayout = faHowItWorksBottomLayout;
    this.faHowItWorksConnectBtn = faHowItWorksConnectBtn;
    this.faHowItWorksTitle = faHowItWorksTitle;
    this.howItWorksRecyclerView = howItWorksRecyclerView;
    this.ivClose = ivClose;
  }

  /**
   * Subclasses store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable GamesDetailsViewModel viewModel);

  @Nullable
  public GamesDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static FragmentFaHowItWorksDynamicBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaHowItWorksDynamicBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied.
    return ViewDataBinding.<FragmentFaHowItWorksDynamicBinding>inflateInternal(inflater, R.layout.fragment_fa_how_it_works_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentFaHowItWorksDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaHowItWorksDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFaHowItWorksDynamicBinding>inflateInternal(inflater, R.layout.fragment_fa_how_it_works_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaHowItWorksDynamicBinding bind(@NonNull View view) {
    // Binds an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaHowItWorksDynamicBinding bind(@NonNull View view, Object component) {
    // The layout id lets the library check the view was inflated from this layout before casting
    // the result.
    return (FragmentFaHowItWorksDynamicBinding)bind(component, view, R.layout.fragment_fa_how_it_works_dynamic);
  }
}
