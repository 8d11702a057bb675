/*
 * Copies a ShoppingMethodItemUiModel onto a shopping-method row. setModel marks a dirty bit and
 * schedules a rebind, and executeBindings later writes the title, description, icon and a selected
 * or unselected border to the views. Dirty bits live in mDirtyFlags and are read and written under
 * the object's lock. Bit 0x1 means the model changed and 0x4 means invalidateAll forced a full
 * pass, and either one makes the next pass rewrite every model-driven view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderShoppingMethodItemBindingImpl extends ViewholderShoppingMethodItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewholderShoppingMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the layout's four bound views into an array, with slot 0 the root, 1 the icon, 2
    // the title and 3 the description. No included layouts or extra id table are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderShoppingMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Description comes from slot 3 and title from slot 2, because the order follows the
    // superclass parameters rather than the slot numbers.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the view tags mapBindings used to locate the views, then links root to this binding
    // and requests an initial full bind.
    this.ivShoppingMethod.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvShoppingMethodDesc.setTag(null);
    this.tvShoppingMethodTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces rather than ORs the flags with 0x4. Because the rebind mask 0x5 includes 0x4, the
   * next pass rewrites all model-driven views.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means the views are stale until executeBindings runs.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable id 970 is routed to setModel and 900 to setListener. Any other id returns false so
    // the caller knows it was not handled, and a value of the wrong type fails the cast.
    boolean variableSet = true;
    if (970 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodItemUiModel) variable);
    }
    else if (900 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodItemUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // OR keeps bits already pending; for example, 0x4 left by invalidateAll becomes 0x5.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(970);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags together under the lock. A setModel that arrives during this pass
    // then sets fresh bits and schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mModel once for the whole pass. With a null model the defaults stay in place: null
    // title and description, icon 0, and not selected, which gives the gray border.
    com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodItemUiModel model = mModel;
    int modelIsSelectedMBackgroundResBgRectanglePrimaryColorStrokeMBackgroundResBgRectangleGrayStroke = 0;
    java.lang.String modelTitle = null;
    int modelIcon = 0;
    java.lang.String modelDescription = null;
    boolean modelIsSelected = false;

    if ((dirtyFlags & 0x5L) != 0) {


        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
          // read model.icon
          modelIcon = model.getIcon();
          // read model.description
          modelDescription = model.getDescription();
          // read model.isSelected
          modelIsSelected = model.isSelected();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(modelIsSelected) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


            // read model.isSelected ? @drawable/bg_rectangle_primary_color_stroke : @drawable/bg_rectangle_gray_stroke
            modelIsSelectedMBackgroundResBgRectanglePrimaryColorStrokeMBackgroundResBgRectangleGrayStroke = ((modelIsSelected) ? (com.dornerel.mcommerce.android.R.drawable.bg_rectangle_primary_color_stroke) : (com.dornerel.mcommerce.android.R.drawable.bg_rectangle_gray_stroke));
    }
    // Runs when the model changed or everything was invalidated. For example, after setModel the
    // flags are 0x1, and 0x1 & 0x5 = 0x1, so the pass proceeds. The background is
    // bg_rectangle_primary_color_stroke when selected and bg_rectangle_gray_stroke otherwise,
    // loaded through AppCompatResources with the root view's context.
    if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivShoppingMethod, modelIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), modelIsSelectedMBackgroundResBgRectanglePrimaryColorStrokeMBackgroundResBgRectangleGrayStroke));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoppingMethodDesc, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoppingMethodTitle, modelTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x3L): null
      flag 3 (0x4L): model.isSelected ? @drawable/bg_rectangle_primary_color_stroke : @drawable/bg_rectangle_gray_stroke
      flag 4 (0x5L): model.isSelected ? @drawable/bg_rectangle_primary_color_stroke : @drawable/bg_rectangle_gray_stroke
    flag mapping end*/
}
