/*
 * Concrete binding for the schedule-and-save dropdown sheet. It maps twelve slots into the
 * superclass fields, nests the included frequency dropdown binding, and routes four clicks to one
 * handler. Four dirty bits drive it: 0x8 for a full bind, 0x2 and 0x4 for the two variables, and
 * 0x1 for a change reported by the included binding. A full bind installs the debounced click
 * callbacks and the accessibility announcements. A URL change or a full bind reloads the product
 * image, and every pass ends by binding the included layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentScheduleAndSaveDropDownBindingImpl extends FragmentScheduleAndSaveDropDownBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 12 slots. Slot 5 (selectFrequencyLayout) holds the include, whose root
        // fills slot 9 and is bound with frequency_dropdown_constraintlayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"frequency_dropdown_constraintlayout"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.frequency_dropdown_constraintlayout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 10 and 11 are looked up by view id here. Slot 0 is the root and slot 9 comes
        // from the include.
        sViewsWithIds.put(R.id.tv_sns_desc, 10);
        sViewsWithIds.put(R.id.dropDownIcon, 11);
    }
    /**
     * The constructor builds these four callbacks once. Each one wraps this binding with a source
     * id that _internalCallbackOnClick switches on: 477 uses 1, 478 uses 2, 479 uses 3 and 480
     * uses 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback479;
    @Nullable
    private final android.view.View.OnClickListener mCallback478;
    @Nullable
    private final android.view.View.OnClickListener mCallback477;
    @Nullable
    private final android.view.View.OnClickListener mCallback480;

    public FragmentScheduleAndSaveDropDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleAndSaveDropDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which is the included binding watched in
        // onFieldChange. dropDownIcon (slot 11) and tvSnsDesc (slot 10) are the id-mapped views,
        // and they get no setTag call below.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.bottomSheetHead.setTag(null);
        this.btnNotNow.setTag(null);
        this.btnSnsDropDownClose.setTag(null);
        this.btnSubscribe.setTag(null);
        // Registers the included binding as a child, so it is rebound together with this one, and
        // clears no tag on it.
        setContainedBinding(this.frequencyDropdownLayout);
        this.ivSnsProduct.setTag(null);
        this.root.setTag(null);
        this.selectFrequencyLayout.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSnsTitle.setTag(null);
        setRootTag(root);
        // The callbacks are assigned before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback479 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback478 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback477 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback480 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit 0x8 and also invalidates the included binding. Bit
                // 0x8 satisfies both the 0x8 branch and the 0xc mask, so listeners and the image
                // are all rebound.
                mDirtyFlags = 0x8L;
        }
        frequencyDropdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (frequencyDropdownLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1062 takes the click handler and id 1241 takes the image URL. A value of the wrong
        // type fails its cast with a ClassCastException, and any other id returns false.
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet) variable);
        }
        else if (1241 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // No branch in executeBindings tests bit 0x2 on its own. The callbacks read
        // mOnClickListener when a click arrives, so a new handler takes effect without the
        // callbacks being reattached.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setProductImageUrl(@Nullable java.lang.String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask (0x4 & 0xc = 0x4), so the next pass reloads the
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1241);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding, so observation there follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.frequencyDropdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, and a change reported for it sets bit
                // 0x1.
                return onChangeFrequencyDropdownLayout((com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrequencyDropdownLayout(com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding FrequencyDropdownLayout, int fieldId) {
        // Only fieldId 0, which stands for a change to the whole object, marks the binding dirty.
        // Bit 0x1 matches neither 0x8 nor 0xc, so the pass that follows does nothing but forward
        // to the included binding.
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
        com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
        java.lang.String productImageUrl = mProductImageUrl;
        // This branch runs after invalidateAll and on the first pass, because the flags start at
        // all ones.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetHead.setContentDescription(bottomSheetHead.getResources().getString(R.string.select_item_frequency));
            }
            // Attaches each callback through setClickWithDebouncer: btnNotNow gets source 4, the
            // close button 1, subscribe 3 and learn more 2.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnNotNow, mCallback480);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnNotNow, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSnsDropDownClose, mCallback477);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSubscribe, mCallback479);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvLearnMore, mCallback478);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLearnMore, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSnsTitle, true);
        }
        // 0xc is 0x4 | 0x8. With flags 0x4, the test gives 0x4 & 0xc = 0x4, so the image reloads.
        // With flags 0x1, it gives 0, so the image is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, productImageUrl);
        }
        // Runs in every pass, whatever bits were set, so the included layout binds along with this
        // one.
        executeBindingsOn(frequencyDropdownLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 stand for close, learn more, subscribe and not now. All four call the
        // same onClick with the clicked view, so the handler can tell them apart only by that
        // view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                // The value is true when a listener is set. A click that arrives with no listener
                // is dropped.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frequencyDropdownLayout
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): productImageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
