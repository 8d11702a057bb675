/*
 * Gives typed access to the five views of the product image bottom sheet layout and one bindable
 * flag, showBottomView. Static factories either inflate that layout or attach to a view already
 * inflated from it, and each one ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_product_image_bottom_sheet_layout. The concrete subclass supplies the view
 * references through its super call and implements setShowBottomView, so that a new value reaches
 * the views on the next binding pass.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class FragmentProductImageBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout designBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageRv;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 productImageViewPager;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Bindable
  protected boolean mShowBottomView;

  protected FragmentProductImageBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout designBottomSheet,
      androidx.recyclerview.widget.RecyclerView imageRv,
      android.widget.ImageView ivClose,
      androidx.viewpager2.widget.ViewPager2 productImageViewPager,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    // _localFieldCount sets how many observable fields the superclass tracks for change callbacks;
    // the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.designBottomSheet = designBottomSheet;
    this.imageRv = imageRv;
    this.ivClose = ivClose;
    this.productImageViewPager = productImageViewPager;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract because the implementation must also mark its dirty flag and request a rebind, not
   * only store the value.
   */
  public abstract void setShowBottomView(boolean showBottomView);

  public boolean getShowBottomView() {
    return mShowBottomView;
  }

  @NonNull
  public static FragmentProductImageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with whatever component DataBindingUtil holds as
    // its default, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentProductImageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentProductImageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_image_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductImageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductImageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the root's layout_ attributes
    // have no parent to build layout params from.
    return ViewDataBinding.<FragmentProductImageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_image_bottom_sheet_layout, null, false, component);
  }

  public static FragmentProductImageBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductImageBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one; the
    // cast expects the layout id to match this class.
    return (FragmentProductImageBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_product_image_bottom_sheet_layout);
  }
}
