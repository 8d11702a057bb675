/*
 * Renders one halo nav item. executeBindings reads the model and the bottom-sheet, position and
 * list-size variables, and consults two feature flags for ISM items. From these it sets the icon,
 * size, text, text colour, enabled state, content description and "new" badge. Each setter stores
 * its value, sets one dirty bit and requests a rebind; executeBindings takes and clears the bits
 * under the lock, so only views that depend on changed inputs are touched. Clicks on the root pass
 * through a debounced listener that forwards to the current item click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class HaloNavV2StandardItemBindingImpl extends HaloNavV2StandardItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Created once with source id 1, which routes clicks to _internalCallbackOnClick. It is attached
   * to the root only on a full rebind (bit 0x20), which the constructor's invalidateAll sets for
   * the first pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback724;

  public HaloNavV2StandardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, for root, icon, text and label, in the order the superclass constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HaloNavV2StandardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags that mapBindings read from each view, so that setRootTag can store this
    // binding on the root.
    this.clHaloV2StandardRoot.setTag(null);
    this.haloNavIcon.setTag(null);
    this.haloNavText.setTag(null);
    this.newLabel.setTag(null);
    setRootTag(root);
    mCallback724 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 means full rebind; the five setters use bits 0x1 (model) through 0x10 (click
      // listener).
      mDirtyFlags = 0x20L;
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
    // Ids not listed return false; each value is cast to the setter's type without a check.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel) variable);
    }
    else if (771 == variableId) {
      setIsBottomSheetMode((java.lang.Boolean) variable);
    }
    else if (903 == variableId) {
      setListSize((java.lang.Integer) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (851 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  @Override
  public void setIsBottomSheetMode(@Nullable java.lang.Boolean IsBottomSheetMode) {
    this.mIsBottomSheetMode = IsBottomSheetMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(771);
    super.requestRebind();
  }
  @Override
  public void setListSize(@Nullable java.lang.Integer ListSize) {
    this.mListSize = ListSize;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(903);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      // No mask in executeBindings tests 0x10, because the listener is read only when a click
      // arrives.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(851);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during binding sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HaloItemUiModel model = mModel;
    Boolean isBottomSheetMode = mIsBottomSheetMode;
    Integer listSize = mListSize;
    Integer position = mPosition;

    boolean modelNewLabel = false;
    boolean modelIsMoreUiModel = false;
    Boolean modelIsISM = null;
    boolean isIsm = false;
    boolean ismWrapper = false;
    boolean transparentIsmIcon = false;
    boolean isBottomSheetModeSafeUnbox = false;
    String modelComponent1 = null;
    String modelHaloImage = null;
    String contentDescription = null;

    // 0x2f covers model, bottom-sheet mode, list size, position and full rebind. For example, a
    // lone setPosition leaves 0x8, which passes this test but fails the 0x23 and 0x21 tests, so
    // only the content description is recomputed and applied.
    if ((dirtyFlags & 0x2fL) != 0) {
      if ((dirtyFlags & 0x23L) != 0) {
        if (model != null) {
          modelNewLabel = model.getNewLabel();
          modelIsISM = model.isISM();
          modelIsMoreUiModel = model.isMoreUiModel();
        }
        // A null ISM flag reads as false. The ISM wrapper flag is queried only for ISM items, and
        // the transparent-icon flag only when the wrapper is on.
        isIsm = ViewDataBinding.safeUnbox(modelIsISM);
        if (isIsm) {
          ismWrapper = UtilFeatureFlagRetriever.ismWrapper();
        }
        if (ismWrapper) {
          transparentIsmIcon = UtilFeatureFlagRetriever.isTransparentIsmIcon();
        }
      }
      if ((dirtyFlags & 0x21L) != 0 && model != null) {
        modelComponent1 = model.component1();
      }
      // safeUnbox maps null to false or 0, so an unset position or list size reaches the content
      // description as 0.
      isBottomSheetModeSafeUnbox = ViewDataBinding.safeUnbox(isBottomSheetMode);
      int listSizeSafeUnbox = ViewDataBinding.safeUnbox(listSize);
      int positionSafeUnbox = ViewDataBinding.safeUnbox(position);
      if ((dirtyFlags & 0x23L) != 0 && model != null) {
        // The image depends on the bottom-sheet mode, which is why this test uses 0x23 rather than
        // 0x21.
        modelHaloImage = model.getHaloImage(isBottomSheetModeSafeUnbox);
      }
      if (model != null) {
        contentDescription = model.contentDescriptionWithListSizeForHaloNav(positionSafeUnbox, listSizeSafeUnbox, isBottomSheetModeSafeUnbox);
      }
    }

    // the "Store Mode" item is only looked up while the ISM wrapper is enabled
    boolean isStoreMode = false;
    // Compares the model name with "Store Mode", ignoring case; a null model or name gives false.
    if (ismWrapper) {
      String modelName = model != null ? model.getName() : null;
      isStoreMode = modelName != null && modelName.equalsIgnoreCase("Store Mode");
    }

    boolean isNotBottomSheet = false;
    // Stays false unless the item has a new label or is ISM; both later uses also require one of
    // those, so the shortcut changes no outcome.
    if (modelNewLabel || isIsm) {
      isNotBottomSheet = !isBottomSheetModeSafeUnbox;
    }

    int haloNavTextColor = 0;
    boolean rootEnabled = false;
    boolean textStoreMode = false;
    boolean iconStoreMode = false;
    boolean showNewLabel = false;
    // Example: an ISM item named "store mode", with both flags on and not in bottom-sheet mode,
    // gives textStoreMode and iconStoreMode true, white text and a disabled root.
    if ((dirtyFlags & 0x23L) != 0) {
      textStoreMode = ismWrapper && isStoreMode;
      boolean ismInListMode = isIsm && isNotBottomSheet;
      iconStoreMode = transparentIsmIcon && isStoreMode;
      showNewLabel = modelNewLabel && isNotBottomSheet && !modelIsMoreUiModel;
      haloNavTextColor = getColorFromResource(this.haloNavText, ismInListMode ? R.color.white : R.color.unified_neutral_n_800);
      // The root is disabled only for store-mode items while the transparent-icon flag is on.
      rootEnabled = (dirtyFlags & 0x21L) != 0 && !iconStoreMode;
    }

    if ((dirtyFlags & 0x21L) != 0) {
      this.clHaloV2StandardRoot.setEnabled(rootEnabled);
      TextViewBindingAdapter.setText(this.haloNavText, modelComponent1);
    }
    // Applied only when the build SDK level is 4 or above.
    if ((dirtyFlags & 0x2fL) != 0 && getBuildSdkInt() >= 4) {
      this.clHaloV2StandardRoot.setContentDescription(contentDescription);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      CustomBindingAdaptersKt.setClickWithDebouncer(this.clHaloV2StandardRoot, this.mCallback724);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // Both the icon and the text receive size dimensions plus their own store-mode flag, and the
      // adapter decides the final layout from the bottom-sheet mode.
      DataBindingAdapter.setHaloItemLayout(this.haloNavIcon, isBottomSheetModeSafeUnbox,
          this.haloNavIcon.getResources().getDimension(R.dimen.height_64),
          this.haloNavIcon.getResources().getDimension(R.dimen.width_64), iconStoreMode);
      DataBindingAdapter.bindImageForHaloNav(this.haloNavIcon, modelHaloImage, modelIsMoreUiModel, modelIsISM);
      this.haloNavText.setTextColor(haloNavTextColor);
      DataBindingAdapter.setHaloItemLayout(this.haloNavText, isBottomSheetModeSafeUnbox,
          this.haloNavText.getResources().getDimension(R.dimen.height_36),
          this.haloNavText.getResources().getDimension(R.dimen.width_72), textStoreMode);
      DataBindingAdapter.isVisible(this.newLabel, showNewLabel);
    }
  }

  /**
   * Reads the fields into locals once. It does nothing when the listener or model is null, and it
   * sends a null position as 0 along with the model's component4 value and the clicked view.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    HaloItemUiModel model = mModel;
    Integer position = mPosition;
    OnClick itemClickListener = mItemClickListener;

    if (itemClickListener != null && model != null) {
      String modelComponent4 = model.component4();
      itemClickListener.onClick(model, ViewDataBinding.safeUnbox(position), modelComponent4, callbackArg_0);
    }
  }

  /**
   * This binding observes no fields (the local field count is 0), so no field change triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
