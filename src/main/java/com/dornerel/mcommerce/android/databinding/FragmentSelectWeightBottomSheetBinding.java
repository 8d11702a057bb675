package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.model.MyProductListUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.widget.WheelView;

/**
 * Abstract binding class for generated layout fragment_select_weight_bottom_sheet.
 *
 * Manages view integration between XML id definitions and UI view items. It implements data
 * binding logic, which is used as communication between data's containers(models) and views in UI.
 */
public abstract class FragmentSelectWeightBottomSheetBinding extends ViewDataBinding {
  /**
   * Close button.
   */
  public final AppCompatImageButton ivClose;

  /**
   * Top line of the bottom sheet dialog.
   */
  public final AppCompatImageView ivTopLineBottomSheet;

  /**
   * Wheel picker for the product weights.
   */
  public final WheelView npProductWeight;

  /**
   * Product image.
   */
  public final AppCompatImageView productImage;

  /**
   * Product title.
   */
  public final AppCompatTextView productNameTextView;

  /**
   * Save selected weight.
   */
  public final AppCompatButton save;

  /**
   * Bound product for this sheet. It is read through getProduct() and written only by the
   * subclass's setProduct(), which also schedules the rebind.
   */
  @Bindable
  protected MyProductListUiModel mProduct;

  /**
   * Bound activity view model. It is read through getViewModel() and written only by the
   * subclass's setViewModel().
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * An Instance of {@link FragmentSelectWeightBottomSheetBinding}.
   */
  protected FragmentSelectWeightBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ivClose, AppCompatImageView ivTopLineBottomSheet,
      WheelView npProductWeight, AppCompatImageView productImage,
      AppCompatTextView productNameTextView, AppCompatButton save) {
    // _localFieldCount is the number of observable variables the subclass tracks. The generated
    // implementation passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    // The view references are final and set once here, so they stay fixed for the life of the
    // binding. The subclass supplies them from its mapped bindings array.
    this.ivClose = ivClose;
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.npProductWeight = npProductWeight;
    this.productImage = productImage;
    this.productNameTextView = productNameTextView;
    this.save = save;
  }

  /**
   * Inflates the layout with the default binding component and returns a constructed
   * {@link FragmentSelectWeightBottomSheetBinding}.
   *
   * @param inflater     - Inflater used to inflate the generated layout.
   * @param root         - Optional parent view of the inflated layout.
   * @param attachToRoot - Whether the inflated layout is attached to root.
   */
  public static FragmentSelectWeightBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters registered there
    // also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component and returns a constructed
   * {@link FragmentSelectWeightBottomSheetBinding}.
   *
   * @param inflater     - Inflater used to inflate the generated layout.
   * @param root         - Optional parent view of the inflated layout.
   * @param attachToRoot - Whether the inflated layout is attached to root.
   * @param component    - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSelectWeightBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id ties this binding to fragment_select_weight_bottom_sheet. root may be null, in
    // which case attachToRoot has no effect.
    return ViewDataBinding.<FragmentSelectWeightBottomSheetBinding>inflateInternal(inflater,
        R.layout.fragment_select_weight_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the default binding component and returns a constructed {@link
   * FragmentSelectWeightBottomSheetBinding}.
   *
   * @param inflater  - Inflater used to inflate the generated layout.
   */
  public static FragmentSelectWeightBottomSheetBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component and returns a constructed {@link
   * FragmentSelectWeightBottomSheetBinding}.
   *
   * @param inflater  - Inflater used to inflate the generated layout.
   * @param component - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSelectWeightBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the inflater ignores the layout params of the root XML element. The
    // caller must set them when adding the view to a container.
    return ViewDataBinding.<FragmentSelectWeightBottomSheetBinding>inflateInternal(inflater,
        R.layout.fragment_select_weight_bottom_sheet, null, false, component);
  }

  /**
   * Binds an already inflated {@link View view} with the default binding component and returns a
   * constructed {@link FragmentSelectWeightBottomSheetBinding}.
   *
   * @param view - Root view of the inflated layout.
   */
  public static FragmentSelectWeightBottomSheetBinding bind(View view) {
    // The view must be the root of fragment_select_weight_bottom_sheet, or the cast in bind(View,
    // Object) fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated {@link View view} with the given binding component and returns a
   * constructed {@link FragmentSelectWeightBottomSheetBinding}.
   *
   * @param view      - Root view of the inflated layout.
   * @param component - Object component of DataBindingComponent.
   */
  @Deprecated
  public static FragmentSelectWeightBottomSheetBinding bind(View view, Object component) {
    // The cast assumes the layout id resolves to this binding's implementation.
    return (FragmentSelectWeightBottomSheetBinding)bind(component, view, R.layout.fragment_select_weight_bottom_sheet);
  }

  /**
   * Provides a way to see a particular product's details.
   *
   * @return MyProductListUiModel
   */
  public MyProductListUiModel getProduct() {
    // Returns null until setProduct() is called, or after it is called with null.
    return mProduct;
  }

  /**
   * Provides a way to set a particular product's details.
   */
  public abstract void setProduct(@Nullable MyProductListUiModel product);

  /**
   * Returns the bound main activity view model.
   *
   * @return MainActivityViewModel
   */
  public MainActivityViewModel getViewModel() {
    // Returns null until setViewModel() is called.
    return mViewModel;
  }

  /**
   * Sets the main activity view model.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
