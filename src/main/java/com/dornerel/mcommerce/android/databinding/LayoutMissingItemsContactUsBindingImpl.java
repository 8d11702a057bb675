/*
 * Implements the missing-items contact-us binding. The root ConstraintLayout takes the click
 * listener and is shown or hidden from mIsVisible. mboundView2 gets the missing-items drawable,
 * and the subtitle gets a button announcement. In mDirtyFlags, bits 0x1 and 0x2 mark a new
 * visibility value and a new listener, and 0x4 marks a full rebind. executeBindings takes the bits
 * under the lock and runs only the steps whose mask overlaps them.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutMissingItemsContactUsBindingImpl extends LayoutMissingItemsContactUsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The title and divider are found by id into slots 3 and 4. The root, subtitle and image come
    // from slots 0, 1 and 2, so mapBindings needs 5 slots.
    sViewsWithIds.put(R.id.tv_missing_items_title, 3);
    sViewsWithIds.put(R.id.divider_line, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  public LayoutMissingItemsContactUsBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutMissingItemsContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The image view is kept here because its drawable is set in this class and the base class has
    // no handle for it.
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvMissingItemsSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, and it passes the 0x5, 0x6 and 0x4 masks. So visibility,
      // listener, drawable and announcement are all applied.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than the two handled here return false. A value of another type for this id fails
    // the cast.
    if (843 == variableId) {
      setIsVisible((java.lang.Boolean) variable);
    }
    else if (1061 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
    this.mIsVisible = IsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(843);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1061);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isVisible = mIsVisible;
    android.view.View.OnClickListener onClick = mOnClick;

    boolean isVisibleJavaLangObjectNull = false;
    boolean isVisibleFalse = false;

    // The null test runs on every pass, but its result is used only when a visibility change or
    // full rebind is pending.
    isVisibleJavaLangObjectNull = (isVisible) == (null);
    if ((dirtyFlags & 0x5L) != 0) {
      if(isVisibleJavaLangObjectNull) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }
    }
    // For example, null gives true, Boolean.TRUE gives true and Boolean.FALSE gives false.
    // Checking for null first avoids unboxing a null.
    if((dirtyFlags & 0x5L) != 0) {
      // a missing value counts as visible
      isVisibleFalse = isVisibleJavaLangObjectNull ? true : isVisible;
    }
    // Mask 0x6 means a new listener or a full rebind, so a visibility change alone does not touch
    // the listener.
    if ((dirtyFlags & 0x6L) != 0) {

      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, (android.view.View.OnClickListener)onClick);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, isVisibleFalse);
    }
    // The drawable and the announcement depend on no variable, so they run only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {

      com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawable(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_missing_items_v2));
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMissingItemsSubtitle, true);
    }
  }
  // dirty flags: 0x1L isVisible, 0x2L onClick, 0x4L full rebind,
  // 0x8L isVisible != null, 0x10L isVisible == null
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
