/*
 * Binds a refine layout to three variables: a brand string, a click listener and a count. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits under the lock, then rewrites only the views whose masks are hit.
 * This lets the brand label, the result button and the one-time listener setup update apart from
 * each other. Clicks on btnClose, btnShowResult and llReset go through wrappers that hold this
 * binding, into _internalCallbackOnClick, which reads mListener and mBrand when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentStoreRefineBindingImpl extends FragmentStoreRefineBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings take slots 6 to 10 of the array that mapBindings
        // fills. Slots 0 to 5 hold the root and the bound views the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.tv_filter, 7);
        sViewsWithIds.put(R.id.rbg_filter, 8);
        sViewsWithIds.put(R.id.all_stations, 9);
        sViewsWithIds.put(R.id.tv_reset, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentStoreRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 11 slots, one more than the highest index 10 used above; a
        // higher index would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoreRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always returns false. The casts must follow the parent constructor's
        // parameter order: bindings[9] comes first and bindings[1] last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the markers used to find these views; setRootTag below then
        // ties the root view to this binding.
        this.brandStations.setTag(null);
        this.btnClose.setTag(null);
        this.btnShowResult.setTag(null);
        this.llReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This must run after the wrappers exist, because the first pass it schedules is the one
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. It belongs to both the 0x9 and 0xc masks, so one pass
                // rebuilds the brand text, the button state and the listeners together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one a setter left since the last pass.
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
        // Ids other than 134, 905 and 327 return false without touching a field. A value of the
        // wrong type makes its cast throw ClassCastException.
        if (134 == variableId) {
            setBrand((java.lang.String) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (327 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable java.lang.String Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but no mask in executeBindings depends on it alone. The click handlers read
     * mListener when clicked, so a new listener works even before the rebind runs.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter called during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brand = mBrand;
        java.lang.String brandBrandFuelStationsOnlyBrandFuelStationsOnlyBrandJavaLangStringFormatBrand = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        float btnShowResultAndroidInt1Float05 = 0;
        boolean btnShowResultAndroidInt1BooleanFalseEnable = false;
        java.lang.String countShowResultDFormatCount = null;
        java.lang.Integer count0 = mCount;
        int btnShowResultAndroidInt0DynamicInt = 0;

        // Mask 0x9 means the brand changed or a full pass is due. The brand is formatted into the
        // brand_fuel_stations_only resource string.
        if ((dirtyFlags & 0x9L) != 0) {
                // fill the brand into the fuel stations label
                brandBrandFuelStationsOnlyBrandFuelStationsOnlyBrandJavaLangStringFormatBrand = java.lang.String.format(brandStations.getResources().getString(R.string.brand_fuel_stations_only), brand);
        }
        // Mask 0xc means the count changed or a full pass is due. safeUnbox turns a null count
        // into 0. For example, a count of 3 gives alpha 1f and an enabled button, while 0, a
        // negative value or null gives alpha 0.5f and a disabled button.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(count0)
                btnShowResultAndroidInt0DynamicInt = androidx.databinding.ViewDataBinding.safeUnbox(count0);


                if((dirtyFlags & 0xcL) != 0) {
                    if(btnShowResultAndroidInt0DynamicInt > 0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read count0.showResultDFormat(count)
                    countShowResultDFormatCount = java.lang.String.format(this.btnShowResult.getResources().getString(R.string.show_results_d), count0);

                // read androidx.databinding.ViewDataBinding.safeUnbox(count0) > 0 ? 1 : 0.5
                btnShowResultAndroidInt1Float05 = (androidx.databinding.ViewDataBinding.safeUnbox(count0) > 0) ? 1f : 0.5f;
                // read androidx.databinding.ViewDataBinding.safeUnbox(count0) > 0
                btnShowResultAndroidInt1BooleanFalseEnable = androidx.databinding.ViewDataBinding.safeUnbox(count0) > 0;
        }
        // Only this mask writes the label, so a count change alone leaves the brand text as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandStations, brandBrandFuelStationsOnlyBrandFuelStationsOnlyBrandJavaLangStringFormatBrand);
        }
        // Only invalidateAll sets bit 0x8, so the three click wrappers and the header announcement
        // on tvTitle are applied once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose,mCallback4);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnShowResult,mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.llReset,mCallback5);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setAlpha is skipped below SDK 11, but setEnabled and the text are still applied on
            // every count change.
            if (getBuildSdkInt() >= 11) { this.btnShowResult.setAlpha(btnShowResultAndroidInt1Float05); }
            this.btnShowResult.setEnabled(btnShowResultAndroidInt1BooleanFalseEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShowResult, countShowResultDFormatCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local first, so one click sees a single value. A null
        // listener makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Clicks on btnShowResult, and likewise on llReset below, pass null as the
                    // second argument.
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(callbackArg_0, null);
                }
                break;
            }

            case 1: {
                // localize variables for thread safety
                // brand
                java.lang.String brand = mBrand;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Only btnClose, with id 1, passes the brand as it stands when clicked; that
                    // brand may be null.
                    listener.onClick(callbackArg_0, brand);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): listener
        flag 2 (0x4L): count
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(count) > 0 is false
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(count) > 0 is true
    flag mapping end*/
}
