/*
 * Binds a health-claims model to a wellness tag row: the tag text shows the model's name and, on a
 * full invalidation, the dot tint and the text color are picked from a theme check. Setting the
 * model stores it, ORs bit 0x1, notifies and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags before testing masks. The theme is read only when
 * bit 0x2 is set, so a theme change takes effect only after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;

public class WellnessTagSingleItemBindingImpl extends WellnessTagSingleItemBinding {

  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, all three views are found by their binding tags in the three-slot bindings
    // array.
    sViewsWithIds = null;
  }

  /**
   * The root ConstraintLayout from slot 0 is kept here because the abstract base has no field for
   * it.
   */
  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WellnessTagSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WellnessTagSingleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are registered, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
    );
    this.icWellnessTagDot.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wellnessTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside both masks tested later, 0x2 and 0x3, so the first pass writes the colors
      // and the text.
      mDirtyFlags = 0x2L;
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
    // An unknown id returns false; the cast throws ClassCastException for a value of another type.
    if (975 == variableId) {
      setModel((com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable HealthClaimsAndAllergens Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one synchronized block leaves bits set during this pass
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelName = null;
    boolean isSutroThemeUtilsINSTANCEIsSutroTheme = false;
    com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens model = mModel;

    // 0x3 is model or full invalidation; a null model leaves modelName null, so the tag text is
    // set to null.
    if ((dirtyFlags & 0x3L) != 0) {


      if (model != null) {
        // read model.getName()
        modelName = model.getName();
      }
    }
    // For example, setModel after the first pass leaves 0x1: 0x1 & 0x3 updates the text, while 0x1
    // & 0x2 is zero, so the theme is not read again and the colors stay as they were.
    if ((dirtyFlags & 0x2L) != 0) {

      // read com.gg.uma.api.util.Utils.INSTANCE.isSutroTheme()
      isSutroThemeUtilsINSTANCEIsSutroTheme = com.gg.uma.api.util.Utils.INSTANCE.isSutroTheme();
      if ((dirtyFlags & 0x2L) != 0) {
        if (isSutroThemeUtilsINSTANCEIsSutroTheme) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // setImageTintList exists only from SDK level 21, so older builds skip the tint, while the
      // text color below is set regardless.
      if (getBuildSdkInt() >= 21) {
        this.icWellnessTagDot.setImageTintList(
            androidx.databinding.adapters.Converters.convertColorToColorStateList(
                isSutroThemeUtilsINSTANCEIsSutroTheme ? getColorFromResource(this.icWellnessTagDot,
                    R.color.pdp_wellness_tags_green_color) : getColorFromResource(
                    this.icWellnessTagDot, R.color.pdp_wellness_tags_blue_color)));
      }
      // Both views use the same choice: the green color when isSutroTheme returns true and the
      // blue color otherwise.
      this.wellnessTag.setTextColor(isSutroThemeUtilsINSTANCEIsSutroTheme ? getColorFromResource(
          this.wellnessTag, R.color.pdp_wellness_tags_green_color) : getColorFromResource(
          this.wellnessTag, R.color.pdp_wellness_tags_blue_color));
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.wellnessTag,
          true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wellnessTag, modelName);
    }
  }
}
