/*
 * Colors the banner background, title text and close-button tint from the model, using resource
 * colors when a color is missing. It also sets the banner's content description to the model's
 * subTitle and routes clicks on the banner and on the close button to the shared listener. Setters
 * record dirty bits and request a rebind; executeBindings snapshots and clears the bits and
 * recomputes colors only when the model bit or the full-invalidation bit is set. The click
 * listeners are created once in the constructor, attached only on full invalidation, and read the
 * current listener and model at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DismissiblePriorityBannerBindingImpl extends DismissiblePriorityBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {


    /**
     * Both tables stay null because the layout has no included layouts and no id-only views, so
     * mapBindings fills just the three tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback469;
    /**
     * mCallback469 and this field each wrap this binding with a source id, 1 for the banner and 2
     * for the close button, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback470;

    public DismissiblePriorityBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DismissiblePriorityBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container itself, slot 1 the title and slot 2 the close button.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.dismissiblePriorityBanner.setTag(null);
        this.dismissiblePriorityBannerClose.setTag(null);
        this.dismissiblePriorityBannerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback469 = new OnClickListener(this, 1);
        // The listeners are created before invalidateAll, so they exist when the first bind
        // attaches them.
        mCallback470 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit: it passes the 0x5 mask so colors are
                // recomputed, and only this bit attaches the click listeners and the close
                // button's extra hit area.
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
        // 1224 and 905 are the ids this class reports through notifyPropertyChanged for the model
        // and the listener; an unknown id returns false.
        if (1224 == variableId) {
            setPriorityBannerModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriorityBannerModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel PriorityBannerModel) {
        this.mPriorityBannerModel = PriorityBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1224);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the click callbacks read mListener when a
            // click arrives, so a new listener takes effect without changing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter running during binding
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel priorityBannerModel = mPriorityBannerModel;
        java.lang.String priorityBannerModelSubTitle = null;
        java.lang.Integer priorityBannerModelFontColor = null;
        java.lang.Integer priorityBannerModelBackgroundColor = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int priorityBannerModelBackgroundColorUmaComplementary7DismissiblePriorityBannerAndroidColorUmaComplementary7PriorityBannerModelBackgroundColor = 0;
        boolean priorityBannerModelFontColorIsNull = false;
        boolean priorityBannerModelBackgroundColorIsNull = false;
        int priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerTitleAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = 0;
        int priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerCloseAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = 0;

        // A null model skips every getter and leaves both colors null, so both defaults apply and
        // the content description is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (priorityBannerModel != null) {
                        // read priorityBannerModel.subTitle
                        priorityBannerModelSubTitle = priorityBannerModel.getSubTitle();
                        // read priorityBannerModel.backgroundColor
                        priorityBannerModelBackgroundColor = priorityBannerModel.getBackgroundColor();
                        // read priorityBannerModel.fontColor
                        priorityBannerModelFontColor = priorityBannerModel.getFontColor();
                    }


                // read priorityBannerModel.backgroundColor == null
                priorityBannerModelBackgroundColorIsNull = (priorityBannerModelBackgroundColor) == (null);
                // read priorityBannerModel.fontColor == null
                priorityBannerModelFontColorIsNull = (priorityBannerModelFontColor) == (null);
            // These bit choices only record which branch was taken; the values themselves are
            // picked below from the same null tests.
            if((dirtyFlags & 0x5L) != 0) {
                if(priorityBannerModelBackgroundColorIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(priorityBannerModelFontColorIsNull) {
                        // 0x140 sets the default-color bits for the title and the close button at
                        // once; 0xa0 sets both of their model-color bits.
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
                if (priorityBannerModelBackgroundColorIsNull) {
                        priorityBannerModelBackgroundColorUmaComplementary7DismissiblePriorityBannerAndroidColorUmaComplementary7PriorityBannerModelBackgroundColor = getColorFromResource(dismissiblePriorityBanner, R.color.uma_complementary_7);
                }
                else {
                        // Unboxing happens only on this branch, where the Integer is known not to
                        // be null.
                        priorityBannerModelBackgroundColorUmaComplementary7DismissiblePriorityBannerAndroidColorUmaComplementary7PriorityBannerModelBackgroundColor = priorityBannerModelBackgroundColor;
                }
                // The title and the close button share the font color, but each loads its fallback
                // through its own view. For a model with no background color and a font color set,
                // the banner gets uma_complementary_7 while both the title and the tint use the
                // model's font color.
                if (priorityBannerModelFontColorIsNull) {
                        priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerTitleAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = getColorFromResource(dismissiblePriorityBannerTitle, R.color.neutral_brown_text_color);
                }
                else {
                        priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerTitleAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = priorityBannerModelFontColor;
                }
                if (priorityBannerModelFontColorIsNull) {
                        priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerCloseAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = getColorFromResource(dismissiblePriorityBannerClose, R.color.neutral_brown_text_color);
                }
                else {
                        priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerCloseAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor = priorityBannerModelFontColor;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, since mCallback469 and mCallback470 stay the
            // same for the life of this binding.
            InstrumentationCallbacks.setOnClickListenerCalled(this.dismissiblePriorityBanner, mCallback469);
            InstrumentationCallbacks.setOnClickListenerCalled(this.dismissiblePriorityBannerClose, mCallback470);
            // Enlarges the close button's touch area by the margin_10 dimension, read in pixels
            // from the button's own resources.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.dismissiblePriorityBannerClose, this.dismissiblePriorityBannerClose.getResources().getDimension(R.dimen.margin_10));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The color int becomes a ColorDrawable background here, while the title takes the
            // plain int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dismissiblePriorityBanner, androidx.databinding.adapters.Converters.convertColorToDrawable(priorityBannerModelBackgroundColorUmaComplementary7DismissiblePriorityBannerAndroidColorUmaComplementary7PriorityBannerModelBackgroundColor));
            this.dismissiblePriorityBannerTitle.setTextColor(priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerTitleAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor);
            // Version guards: the content description is set only at API 4 or above and the image
            // tint list only at API 21 or above; below those levels the property keeps its current
            // value.
            if(getBuildSdkInt() >= 4) {
                this.dismissiblePriorityBanner.setContentDescription(priorityBannerModelSubTitle);
            }
            if(getBuildSdkInt() >= 21) {
                this.dismissiblePriorityBannerClose.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(priorityBannerModelFontColorNeutralBrownTextColorDismissiblePriorityBannerCloseAndroidColorNeutralBrownTextColorPriorityBannerModelFontColor));
            }
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view and the current model to the same listener, so the
        // listener tells banner clicks from close clicks by the view; with no listener the click
        // is dropped.
        switch(sourceId) {
            case 1: {


                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel priorityBannerModel = mPriorityBannerModel;
                // listener != null
                boolean priorityBannerJavaLangObjectNull = false;



                priorityBannerJavaLangObjectNull = (listener) != (null);
                if (priorityBannerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, priorityBannerModel);
                }
                break;
            }
            case 2: {


                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel priorityBannerModel = mPriorityBannerModel;
                // listener != null
                boolean priorityBannerJavaLangObjectNull = false;



                priorityBannerJavaLangObjectNull = (listener) != (null);
                if (priorityBannerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, priorityBannerModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priorityBannerModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 4 (0x10L): priorityBannerModel.backgroundColor == null ? @color/uma_complementary_7 : priorityBannerModel.backgroundColor
        flag 5 (0x20L), flag 6 (0x40L): priorityBannerModel.fontColor == null ? @color/neutral_brown_text_color : priorityBannerModel.fontColor (title)
        flag 7 (0x80L), flag 8 (0x100L): priorityBannerModel.fontColor == null ? @color/neutral_brown_text_color : priorityBannerModel.fontColor (close button)
    flag mapping end*/
}
