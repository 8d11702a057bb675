/*
 * Fills a household members bottom sheet from a HouseholdMemberBottomSheetUiModel. It sets the
 * header and message texts with their colors and content descriptions, the welcome image, the
 * message's horizontal margin, and the close button's text and visibility. setUiModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads each model getter once, and derives colors, drawable, margin
 * and visibility from three booleans. The header's accessibility announce is set up only on a full
 * invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel;
import com.dornerel.mcommerce.android.R;

public class LayoutHouseholdMembersBottomsheetBindingImpl extends LayoutHouseholdMembersBottomsheetBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings finds all five views through their binding tags, so they fill
   * slots 0 to 4.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutHouseholdMembersBottomsheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutHouseholdMembersBottomsheetBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.btnHouseholdBottomSheetClose.setTag(null);
    this.ivHouseholdWelcome.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileCompletionHeaderTitle.setTag(null);
    this.tvHouseholdBottomSheetHeaderTitle.setTag(null);
    setRootTag(root);
    // Schedules the first bind so the views get their default state before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone triggers every view update because the 0x3 mask covers it, and it is the
        // only bit that adds the header announce.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false, and a value that is not this model type fails at the cast.
    if (1826 == variableId) {
      setUiModel((com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiModel(@Nullable HouseholdMemberBottomSheetUiModel uiModel) {
    this.mUiModel = uiModel;
    // Setting the bit under the lock shared with executeBindings keeps a change made during a bind
    // for the following pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1826);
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
      // Reading and clearing the flags in one locked step consumes each change exactly once.
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel uiModel = mUiModel;
    java.lang.String uiModelHouseholdMemberBottomSheetButtonText = null;
    boolean uiModelReDesign = false;
    boolean uiModelHouseholdMemberBottomSheetButtonVisibility = false;
    boolean closeButtonShown = false;
    java.lang.String uiModelHouseholdMemberBottomSheetMesssage = null;
    java.lang.String uiModelHouseholdMemberBottomSheetHeader = null;
    float profileCompletionHeaderTitleHorizontalMargin = 0;
    int innerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleReDesignDesiredColordeviceColorAndroidColorEstimated_text_color = 0;
    java.lang.String uiModelHouseholdMemberBottomSheetMsgContentDesc = null;
    int innerInstanceGetColorFromResourceProfileCompletionHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceProfileCompletionHeaderTitleReDesignDesiredColordeviceColorAndroidColorUma_black = 0;
    int closeButtonVisibility = 0;
    android.graphics.drawable.Drawable innerInstanceIvHouseholdWelcomeGetContextGetDrawableUiModelReDesignRDrawableSvg_merge_account_memberRDrawableSvg_household_welcome = null;

    long dataBindingOnUiModelChange0 = dirtyFlags & 0x3L;
    boolean dataBindingOnBooleanChange0 = false;
    if (dataBindingOnUiModelChange0 != 0) {
        // A null model leaves every value at its default: null texts and all flags false. That
        // selects the old design colors and image, a zero margin and a hidden close button.
        if (uiModel != null) {
            uiModelHouseholdMemberBottomSheetMsgContentDesc = uiModel.getHouseholdMemberBottomSheetMsgContentDesc();
            uiModelHouseholdMemberBottomSheetMesssage = uiModel.getHouseholdMemberBottomSheetMesssage();
            uiModelHouseholdMemberBottomSheetHeader = uiModel.getHouseholdMemberBottomSheetHeader();
            uiModelHouseholdMemberBottomSheetButtonText = uiModel.getHouseholdMemberBottomSheetButtonText();
            uiModelHouseholdMemberBottomSheetButtonVisibility = uiModel.getHouseholdMemberBottomSheetButtonVisibility();
            uiModelReDesign = uiModel.getReDesign();
            dataBindingOnBooleanChange0 = uiModel.getShowHorizontalMargin();
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Bit 0x20 records that the model asked for the button, and the close button logic
            // after this block tests it.
            if(uiModelHouseholdMemberBottomSheetButtonVisibility) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // These bits stay in the local copy only; the colors, drawable and margin below are
            // chosen directly from the booleans.
            if(uiModelReDesign) {
                    dirtyFlags |= 0xa08L;
            }
            else {
                    dirtyFlags |= 0x504L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(dataBindingOnBooleanChange0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // With reDesign, both texts use neutral_high and the image is svg_merge_account_member.
        // Otherwise the header uses estimated_text_color, the message uma_black and the image
        // svg_household_welcome.
        innerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleReDesignDesiredColordeviceColorAndroidColorEstimated_text_color = uiModelReDesign ? getColorFromResource(tvHouseholdBottomSheetHeaderTitle, R.color.neutral_high) : getColorFromResource(tvHouseholdBottomSheetHeaderTitle, R.color.estimated_text_color);
        innerInstanceGetColorFromResourceProfileCompletionHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceProfileCompletionHeaderTitleReDesignDesiredColordeviceColorAndroidColorUma_black = uiModelReDesign ? getColorFromResource(profileCompletionHeaderTitle, R.color.neutral_high) : getColorFromResource(profileCompletionHeaderTitle, R.color.uma_black);
        innerInstanceIvHouseholdWelcomeGetContextGetDrawableUiModelReDesignRDrawableSvg_merge_account_memberRDrawableSvg_household_welcome = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHouseholdWelcome.getContext(), (uiModelReDesign ? R.drawable.svg_merge_account_member : R.drawable.svg_household_welcome));
        // getDimension returns pixels, which DataBindingAdapter.setLayoutMarginHorizontal then
        // applies to the message view.
        profileCompletionHeaderTitleHorizontalMargin = dataBindingOnBooleanChange0 ? profileCompletionHeaderTitle.getResources().getDimension(R.dimen.margin_12) : profileCompletionHeaderTitle.getResources().getDimension(R.dimen.margin_0);
    }
    // the close button shows only in the old design and when the model asks for it
    closeButtonShown = ((dirtyFlags & 0x20L) != 0) ? !uiModelReDesign : false;
    if ((dirtyFlags & 0x3L) != 0) {
        // With visibility true and reDesign false, bit 0x20 is set, closeButtonShown is true and
        // the button is VISIBLE. The same model with reDesign true gives GONE. With visibility
        // false, 0x20 is never set, so the button is GONE too.
        if (!uiModelHouseholdMemberBottomSheetButtonVisibility) {
            closeButtonShown = false;
        }
        if (closeButtonShown) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
        closeButtonVisibility = closeButtonShown ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnHouseholdBottomSheetClose, uiModelHouseholdMemberBottomSheetButtonText);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        this.btnHouseholdBottomSheetClose.setVisibility(closeButtonVisibility);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHouseholdWelcome, innerInstanceIvHouseholdWelcomeGetContextGetDrawableUiModelReDesignRDrawableSvg_merge_account_memberRDrawableSvg_household_welcome);
        com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginHorizontal(this.profileCompletionHeaderTitle, profileCompletionHeaderTitleHorizontalMargin);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompletionHeaderTitle, uiModelHouseholdMemberBottomSheetMesssage);
        this.profileCompletionHeaderTitle.setTextColor(innerInstanceGetColorFromResourceProfileCompletionHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceProfileCompletionHeaderTitleReDesignDesiredColordeviceColorAndroidColorUma_black);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseholdBottomSheetHeaderTitle, uiModelHouseholdMemberBottomSheetHeader);
        this.tvHouseholdBottomSheetHeaderTitle.setTextColor(innerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleUiModelReDesignAndroidColorNeutral_highInnerInstanceGetColorFromResourceTvHouseholdBottomSheetHeaderTitleReDesignDesiredColordeviceColorAndroidColorEstimated_text_color);
        // Content descriptions are set only when the build SDK level is 4 or higher.
        if(getBuildSdkInt() >= 4) {
            this.profileCompletionHeaderTitle.setContentDescription(uiModelHouseholdMemberBottomSheetMsgContentDesc);
            // The header's content description repeats its visible text, while the message uses
            // the model's separate content description string.
            this.tvHouseholdBottomSheetHeaderTitle.setContentDescription(uiModelHouseholdMemberBottomSheetHeader);
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation, such as the first bind after the constructor, and
            // not when only the model changes.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHouseholdBottomSheetHeaderTitle, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): uiModel
      flag 1 (0x2L): null
    flag mapping end*/
}
