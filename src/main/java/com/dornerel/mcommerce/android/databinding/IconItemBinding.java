/*
 * Declares the icon item's two image views and three bindable values: an item name, an image URL
 * and a subscription flag. The concrete subclass turns these values into view state. Each abstract
 * setter in that subclass stores its value, marks it dirty and schedules a rebind. The getters
 * return the last stored value without touching any view. inflate and bind produce the binding for
 * the icon_item layout and use DataBindingUtil's default component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class IconItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCartPreviewCircle;
    @NonNull
    public final ImageView ivCartPreviewIcon;
    @Bindable
    protected String mImageUrl;
    /**
     * The flag is boxed so it can hold null, and the subclass unboxes null as false.
     */
    @Bindable
    protected Boolean mIsSnsSub;
    /**
     * The subclass uses this as the content description, wrapped in a formatted string when the
     * flag is true.
     */
    @Bindable
    protected String mItemName;
  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCartPreviewCircle, ImageView ivCartPreviewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCartPreviewCircle = ivCartPreviewCircle;
    this.ivCartPreviewIcon = ivCartPreviewIcon;
  }

  public abstract void setItemName(@Nullable String itemName);

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Passing null behaves like false, which hides the circle view and leaves the description as the
   * plain name.
   */
  public abstract void setIsSnsSub(@Nullable Boolean isSnsSub);

  @Nullable
  public Boolean getIsSnsSub() {
    return mIsSnsSub;
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, using the component the caller gives.
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater, R.layout.icon_item, null, false, component);
  }

  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconItemBinding>inflateInternal(inflater, R.layout.icon_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from icon_item, with the default component.
   */
  public static IconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IconItemBinding)bind(component, view, R.layout.icon_item);
  }
}
