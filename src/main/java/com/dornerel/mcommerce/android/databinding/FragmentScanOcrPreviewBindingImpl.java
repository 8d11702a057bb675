/*
 * Implements the scan OCR preview binding. It maps views, keeps the included sticky CTA as a child
 * binding, and on full invalidation applies colors and accessibility announcements taken from
 * MyListPDSColorUtils static fields. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the child. executeBindings always ends by running the child's bindings, so the CTA is
 * rebound with every pass of this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentScanOcrPreviewBindingImpl extends FragmentScanOcrPreviewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight slots. The include at root index 0 puts the scan_ocr_sticky_cta binding into slot 4 of
    // the bindings array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"scan_ocr_sticky_cta"},
        new int[] {4},
        new int[] {R.layout.scan_ocr_sticky_cta});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_header, 5);
    sViewsWithIds.put(R.id.handle_line, 6);
    sViewsWithIds.put(R.id.itemsList, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentScanOcrPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, covering slots 0 through 7 used above and below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentScanOcrPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for saveListCta, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.dornerel.mcommerce.android.databinding.ScanOcrStickyCtaBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.btnReviewListClose.setTag(null);
    this.editInfo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the CTA binding to this one as its container.
    setContainedBinding(this.saveListCta);
    this.tvReviewListTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation flag. The child is invalidated too, so the whole tree
      // rebinds.
      mDirtyFlags = 0x2L;
    }
    saveListCta.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the child has unapplied changes.
    if (saveListCta.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id, since the layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the child binding observes the same lifecycle.
    saveListCta.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSaveListCta((com.dornerel.mcommerce.android.databinding.ScanOcrStickyCtaBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSaveListCta(com.dornerel.mcommerce.android.databinding.ScanOcrStickyCtaBinding SaveListCta, int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These zero defaults are never applied, because the views are only updated inside the same
    // 0x2 check that reads the real colors.
    int colorOutlinePrimaryRead = 0;
    int colorForegroundNeutralHighRead = 0;
    int colorBackgroundSunkenRead = 0;

    if ((dirtyFlags & 0x2L) != 0) {
      // Colors are read from static fields once per full invalidation; later changes to those
      // fields appear only after another invalidateAll.
      colorOutlinePrimaryRead = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorOutlinePrimary;
      colorForegroundNeutralHighRead = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorForegroundNeutralHigh;
      colorBackgroundSunkenRead = com.gg.uma.feature.mylist.utils.MyListPDSColorUtils.colorBackgroundSunken;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnReviewListClose, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.editInfo, true);
      this.editInfo.setTextColor(colorForegroundNeutralHighRead);
      // Wraps the color int in a drawable because setBackground takes a Drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackgroundSunkenRead));
      this.tvReviewListTitle.setTextColor(colorForegroundNeutralHighRead);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvReviewListTitle, true);
      // setImageTintList exists from API 21, so below that level the close icon keeps its own
      // tint.
      if(getBuildSdkInt() >= 21) {
        this.btnReviewListClose.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorOutlinePrimaryRead));
      }
    }
    // Runs the child's bindings on every pass, whatever flags were set here.
    executeBindingsOn(saveListCta);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): saveListCta
      flag 1 (0x2L): null
  flag mapping end*/
}
