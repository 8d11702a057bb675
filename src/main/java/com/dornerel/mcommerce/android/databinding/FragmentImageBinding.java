/*
 * Declares the views and bindable values of the image screen: a ComposeView for the image, a
 * toolbar, an image URL and a nullable placeholder integer. inflate and bind create the binding
 * for the fragment_image layout. The shorter forms pass the default DataBindingComponent to the
 * deprecated forms, which inflate or bind and cast the result.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView imageComposeView;

  /**
   * This is the platform android.widget.Toolbar, so the toolbar in the layout must be that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final Toolbar toolbarChat;

  /**
   * Nullable URL string written by the subclass setter.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Boxed Integer, so null is allowed, unlike a primitive int.
   */
  @Bindable
  protected Integer mPlaceHolderImage;

  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView imageComposeView, Toolbar toolbarChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageComposeView = imageComposeView;
    this.toolbarChat = toolbarChat;
  }

  /**
   * Each subclass decides whether setting the URL marks the binding dirty.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Each subclass decides whether setting the placeholder marks the binding dirty.
   */
  public abstract void setPlaceHolderImage(@Nullable Integer placeHolderImage);

  @Nullable
  public Integer getPlaceHolderImage() {
    return mPlaceHolderImage;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this binding type for the fragment_image layout.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
