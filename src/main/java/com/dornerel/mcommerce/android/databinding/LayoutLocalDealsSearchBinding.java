/*
 * Declares the binding for the local deals search layout. It keeps final references to a search
 * field, two icons, a container and two text views, plus three bindable variables: a UI model, a
 * click listener and a deals view model. The static inflate and bind methods all resolve to
 * inflateInternal or the base bind with this layout's id, using the default binding component when
 * none is given. The getters return the stored fields, while the setters are abstract, so a
 * subclass decides how each new value marks views for rebinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutLocalDealsSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etLocalSearch;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout localSearchViewContainer;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final AppCompatTextView tvLocalSearchCancel;

  /**
   * These fields are protected so the implementing subclass can assign them in its setters and
   * read them while binding; they start out null.
   */
  @Bindable
  protected LocalDealsSearchUiModel mData;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsAllViewModel mViewModel;

  protected LayoutLocalDealsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etLocalSearch, AppCompatImageView ivCancel, AppCompatImageView ivSearch,
      ConstraintLayout localSearchViewContainer, AppCompatTextView tvLocal,
      AppCompatTextView tvLocalSearchCancel) {
    // _localFieldCount sizes the base class's table of observed fields, and each view argument is
    // stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLocalSearch = etLocalSearch;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.localSearchViewContainer = localSearchViewContainer;
    this.tvLocal = tvLocal;
    this.tvLocalSearchCancel = tvLocalSearchCancel;
  }

  @NonNull
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach choice are passed through unchanged, with the default component
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocalDealsSearchBinding>inflateInternal(inflater, R.layout.layout_local_deals_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LayoutLocalDealsSearchBinding>inflateInternal(inflater, R.layout.layout_local_deals_search, null, false, component);
  }

  @NonNull
  public static LayoutLocalDealsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocalDealsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_local_deals_search, since the base
    // bind looks up the binding for that layout id.
    return (LayoutLocalDealsSearchBinding)bind(component, view, R.layout.layout_local_deals_search);
  }

  @Nullable
  public LocalDealsSearchUiModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable LocalDealsSearchUiModel data);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DealsAllViewModel viewModel);
}
