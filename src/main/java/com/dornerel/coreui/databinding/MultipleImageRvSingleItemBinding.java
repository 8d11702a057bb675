/*
 * Declares the binding for the single-thumbnail layout. It has no public view fields and three
 * bindable values: a MultipleImageCTAListener, a MultipleImgModel and an int position. The getters
 * return the stored fields, the setters are left to the concrete binding, and the static factories
 * inflate R.layout.multiple_image_rv_single_item or bind an existing view of it.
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

public abstract class MultipleImageRvSingleItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener mListener;

  @Bindable
  protected com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel mModel;

  @Bindable
  protected int mPosition;

  /**
   * No view references are passed because the layout maps none by id; the concrete binding keeps
   * its two views in private fields.
   */
  protected MultipleImageRvSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the listener and reads it only when the thumbnail is clicked.
   */
  public abstract void setListener(@Nullable com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener listener);

  @Nullable
  public com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel model);

  @Nullable
  public com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel getModel() {
    return mModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the item receives root's layout params without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleImageRvSingleItemBinding>inflateInternal(inflater, R.layout.multiple_image_rv_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the item's root layout_ attributes are not turned into layout
    // params.
    return ViewDataBinding.<MultipleImageRvSingleItemBinding>inflateInternal(inflater, R.layout.multiple_image_rv_single_item, null, false, component);
  }

  public static MultipleImageRvSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleImageRvSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view that was already inflated from this layout; the cast expects
    // the layout id to match.
    return (MultipleImageRvSingleItemBinding)bind(component, view, R.layout.multiple_image_rv_single_item);
  }
}
