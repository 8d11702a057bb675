/*
 * Abstract binding type for the how-it-works list row layout: it keeps three of the row's views as
 * final fields and declares four bindable variables whose setters a subclass implements. The
 * getters return the protected fields directly, and the fields hold whatever the last setter
 * stored. All inflate overloads end in inflateInternal with this layout resource, passing the
 * default binding component when the caller gives none. bind attaches a binding to a view that was
 * already inflated from the same layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.episodicgames.model.HowItWorksDetail;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FaHowItWorksDynamicListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView faForuLogo;

  @NonNull
  public final AppCompatTextView faHowItWorksString1;

  @NonNull
  public final AppCompatTextView faHowItWorksSubtitle1;

  @Bindable
  protected HowItWorksDetail mGamemodel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected GamesDetailsViewModel mViewmodel;

  /**
   * The subclass picks the view arguments out of its mapped view array; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FaHowItWorksDynamicListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView faForuLogo, AppCompatTextView faHowItWorksString1,
      AppCompatTextView faHowItWorksSubtitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faForuLogo = faForuLogo;
    this.faHowItWorksString1 = faHowItWorksString1;
    this.faHowItWorksSubtitle1 = faHowItWorksSubtitle1;
  }

  /**
   * Each setter is abstract, so the subclass decides whether storing a value also schedules a
   * rebind.
   */
  public abstract void setGamemodel(@Nullable HowItWorksDetail gamemodel);

  @Nullable
  public HowItWorksDetail getGamemodel() {
    return mGamemodel;
  }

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

  public abstract void setViewmodel(@Nullable GamesDetailsViewModel viewmodel);

  @Nullable
  public GamesDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: root supplies layout params, and the row
    // is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaHowItWorksDynamicListItemBinding>inflateInternal(inflater, R.layout.fa_how_it_works_dynamic_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaHowItWorksDynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and gets no parent layout params.
    return ViewDataBinding.<FaHowItWorksDynamicListItemBinding>inflateInternal(inflater, R.layout.fa_how_it_works_dynamic_list_item, null, false, component);
  }

  public static FaHowItWorksDynamicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaHowItWorksDynamicListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (FaHowItWorksDynamicListItemBinding)bind(component, view, R.layout.fa_how_it_works_dynamic_list_item);
  }
}
