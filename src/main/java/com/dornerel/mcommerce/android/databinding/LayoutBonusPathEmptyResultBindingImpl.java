/*
 * Concrete binding for the bonus path empty-result layout. It keeps the three Boolean flags and
 * the GamesCenterViewModel, and tracks which of them changed in a bit mask. executeBindings turns
 * them into the styled text of the shop-favorites text view, taken from the view model's
 * applyTextStyle, and into the visibility of the title. The view model is also registered as an
 * observable, so its change notifications mark it dirty and trigger a rebind without its setter
 * being called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutBonusPathEmptyResultBindingImpl extends LayoutBonusPathEmptyResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two views have ids but no expressions, so mapBindings stores them at the fixed indices
    // 3 and 4; the tagged views take indices 0 to 2.
    sViewsWithIds.put(R.id.child_constraint, 3);
    sViewsWithIds.put(R.id.bonus_path_medal, 4);
  }

  /**
   * Bits are 0x1 for the view model, 0x2 for the games error, 0x4 for the bonus error, 0x8 for the
   * loyalty-hub empty flag and 0x10 for a full rebind.
   */
  private long mDirtyFlags = -1L;

  public LayoutBonusPathEmptyResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutBonusPathEmptyResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, slot 0, which holds the view model registration.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
    );
    this.bonusPathShopFavsTv.setTag(null);
    this.emptyStateConstraint.setTag(null);
    this.titleBonusPath.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (557 == variableId) {
      setErrorGamesApi((Boolean) variable);
    } else if (552 == variableId) {
      setErrorBonusApi((Boolean) variable);
    } else if (781 == variableId) {
      setIsEmptyFromLoyaltyHub((Boolean) variable);
    } else if (1892 == variableId) {
      setViewmodel((GamesCenterViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorGamesApi(@Nullable Boolean errorGamesApi) {
    this.mErrorGamesApi = errorGamesApi;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(557);
    super.requestRebind();
  }

  @Override
  public void setErrorBonusApi(@Nullable Boolean errorBonusApi) {
    this.mErrorBonusApi = errorBonusApi;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(552);
    super.requestRebind();
  }

  @Override
  public void setIsEmptyFromLoyaltyHub(@Nullable Boolean isEmptyFromLoyaltyHub) {
    this.mIsEmptyFromLoyaltyHub = isEmptyFromLoyaltyHub;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(781);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable GamesCenterViewModel viewmodel) {
    // Registering in slot 0 replaces any earlier view model's registration, so only the current
    // view model can mark this binding dirty.
    updateRegistration(0, viewmodel);
    this.mViewmodel = viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one handled; any other slot returns false and requests no rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeViewmodel((GamesCenterViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewmodel(GamesCenterViewModel Viewmodel, int fieldId) {
    // Only a notification with field id 0 marks the view model dirty; any other property id
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean errorGamesApi = mErrorGamesApi;
    Boolean errorBonusApi = mErrorBonusApi;
    Boolean isEmptyFromLoyaltyHub = mIsEmptyFromLoyaltyHub;
    GamesCenterViewModel viewmodel = mViewmodel;

    SpannableStringBuilder viewmodelApplyTextStyleErrorGamesApiErrorBonusApiIsEmptyFromLoyaltyHub = null;
    int isEmptyFromLoyaltyHubViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {
      // safeUnbox turns null into false, so an unset flag counts as false.
      boolean errorGamesApiUnboxed = ViewDataBinding.safeUnbox(errorGamesApi);
      boolean errorBonusApiUnboxed = ViewDataBinding.safeUnbox(errorBonusApi);
      boolean isEmptyFromLoyaltyHubUnboxed = ViewDataBinding.safeUnbox(isEmptyFromLoyaltyHub);

      // Example: isEmptyFromLoyaltyHub true gives GONE, while false or null leaves 0, which is
      // View.VISIBLE; the value matters only when bit 0x8 or 0x10 is set.
      if ((dirtyFlags & 0x18L) != 0 && isEmptyFromLoyaltyHubUnboxed) {
        isEmptyFromLoyaltyHubViewGONEViewVISIBLE = View.GONE;
      }

      if (viewmodel != null) {
        // The arguments go in the order loyalty-hub flag, bonus error, games error, which differs
        // from the field order. A null view model leaves the text null, and the adapter then sets
        // null on the view.
        viewmodelApplyTextStyleErrorGamesApiErrorBonusApiIsEmptyFromLoyaltyHub = viewmodel.applyTextStyle(isEmptyFromLoyaltyHubUnboxed, errorBonusApiUnboxed, errorGamesApiUnboxed);
      }
    }
    // Any dirty bit resets the text, because it depends on all four variables.
    if ((dirtyFlags & 0x1fL) != 0) {
      TextViewBindingAdapter.setText(this.bonusPathShopFavsTv, viewmodelApplyTextStyleErrorGamesApiErrorBonusApiIsEmptyFromLoyaltyHub);
    }
    // A change to only the view model or the error flags leaves the title's visibility as it was.
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleBonusPath.setVisibility(isEmptyFromLoyaltyHubViewGONEViewVISIBLE);
    }
  }
}
