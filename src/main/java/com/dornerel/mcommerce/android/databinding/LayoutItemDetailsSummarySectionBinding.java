/*
 * Declares the binding for the item details summary section. It holds the header, the total label,
 * amount and description texts, the divider lines and a RecyclerView for the estimated total rows.
 * Three bindable variables (listener, model and view model) are stored here for the implementing
 * class to read when it binds. Each setter is abstract, so that class can flag its changes. Static
 * inflate and bind methods build an instance from the summary section layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel;
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter;

public abstract class LayoutItemDetailsSummarySectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * A RecyclerView, so its rows come from an adapter rather than from this binding's own views.
   * The listener's type is the EstimatedTotalAdapter listener.
   */
  @NonNull
  public final RecyclerView estimatedTotalList;

  @NonNull
  public final View lineView;

  @NonNull
  public final View newLineView;

  @NonNull
  public final AppCompatTextView tvItemsDetailsSummaryHeader;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalDescription;

  /**
   * Kept here so the implementing class can pass it on to whatever the layout binds it to. This
   * class only stores and returns it.
   */
  @Bindable
  protected EstimatedTotalAdapter.Listener mListener;

  @Bindable
  protected ItemDetailsSummaryModel mModel;

  /**
   * Bound alongside mModel. The getter returns whatever was last set, and null if nothing was.
   */
  @Bindable
  protected ItemDetailsViewModel mViewModel;

  /**
   * Every view reference is final and is set once here from the views the implementing class found
   * in the layout.
   */
  protected LayoutItemDetailsSummarySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView estimatedTotalList, View lineView,
      View newLineView, AppCompatTextView tvItemsDetailsSummaryHeader, AppCompatTextView tvTotal,
      AppCompatTextView tvTotalAmount, AppCompatTextView tvTotalDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.estimatedTotalList = estimatedTotalList;
    this.lineView = lineView;
    this.newLineView = newLineView;
    this.tvItemsDetailsSummaryHeader = tvItemsDetailsSummaryHeader;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalDescription = tvTotalDescription;
  }

  public abstract void setListener(@Nullable EstimatedTotalAdapter.Listener Listener);

  @Nullable
  public EstimatedTotalAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable ItemDetailsSummaryModel Model);

  @Nullable
  public ItemDetailsSummaryModel getModel() {
    return mModel;
  }

  /**
   * Abstract, like the other setters, so the implementing class can raise its own dirty bit and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ItemDetailsViewModel viewModel);

  @Nullable
  public ItemDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutItemDetailsSummarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsSummarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_item_details_summary_section and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutItemDetailsSummarySectionBinding>inflateInternal(inflater, R.layout.layout_item_details_summary_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDetailsSummarySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDetailsSummarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutItemDetailsSummarySectionBinding>inflateInternal(inflater, R.layout.layout_item_details_summary_section, null, false, component);
  }

  public static LayoutItemDetailsSummarySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDetailsSummarySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The cast holds only if the view was inflated from
    // layout_item_details_summary_section.
    return (LayoutItemDetailsSummarySectionBinding)bind(component, view, R.layout.layout_item_details_summary_section);
  }
}
