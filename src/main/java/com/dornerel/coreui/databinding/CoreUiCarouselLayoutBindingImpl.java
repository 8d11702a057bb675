/*
 * Binds a Carousel object to the carousel layout and forwards clicks on viewMore to the carousel's
 * viewAllAction. Dirty flag 0x1 records a setCarousel, and flag 0x2 records an invalidateAll.
 * executeBindings swaps the flags to zero under the lock. It applies the carousel's title and
 * visibility values whenever either flag is set, and passes the click callback to
 * setOnClickListenerCalled only on an 0x2 pass. The click handler looks up mCarousel when the
 * click happens, not when the views were last bound.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A carousel of the shared UI: its title, the "View all" link shown when the carousel has one and
 * running the carousel's viewAllAction, the section header compose view shown in place of the
 * title when the section headers are on.
 */
public class CoreUiCarouselLayoutBindingImpl extends CoreUiCarouselLayoutBinding implements com.dornerel.coreui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and the parent are resolved by id; slots 0, 2, 4 and 5 are the root and
        // the views holding binding expressions.
        sViewsWithIds.put(com.dornerel.coreui.R.id.carousel_list, 1);
        sViewsWithIds.put(com.dornerel.coreui.R.id.parent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    // Inverse Binding Event Handlers

    public CoreUiCarouselLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in cast order: root, list, title, parent, section header compose view,
        // viewMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoreUiCarouselLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Removes the tags these views had in the inflated layout, now that each one is kept in a
        // field.
        this.carouselTitle.setTag(null);
        this.pdpSectionHeaderComposeView.setTag(null);
        this.viewMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.coreui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. That bit lies in both the 0x3 and the 0x2
                // masks, so the next pass updates the views and hands over the click callback.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction to the first pass, and after each setCarousel until the
        // pass that follows.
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
        // Accepts only BR.carousel, casting the value to Carousel, which throws ClassCastException
        // for another type; any other id returns false.
        if (com.dornerel.coreui.BR.carousel == variableId) {
            setCarousel((com.dornerel.coreui.customviews.carousel.model.Carousel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setCarousel(@Nullable com.dornerel.coreui.customviews.carousel.model.Carousel Carousel) {
        this.mCarousel = Carousel;
        synchronized(this) {
            // ORing keeps an earlier 0x2. For example, invalidateAll followed by setCarousel
            // leaves 0x3, and one pass then does both the view updates and the listener step.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new carousel immediately; the view update waits for the
        // scheduled rebind.
        notifyPropertyChanged(com.dornerel.coreui.BR.carousel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step lets a setCarousel made during
            // this pass set new bits and schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carouselTitle = null;
        boolean carouselViewAllVisible = false;
        boolean carouselIsDsSectionHeadersPart1Enabled = false;
        // A single read of mCarousel keeps all three values consistent even if the field is
        // replaced during the pass.
        com.dornerel.coreui.customviews.carousel.model.Carousel carousel = mCarousel;

        // With a null carousel, the title gets null text, viewMore and the compose view get false,
        // and the title gets true.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (carousel != null) {
                        // read carousel.title
                        carouselTitle = carousel.getTitle();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (carousel != null) {
                        // read carousel.viewAllVisible
                        carouselViewAllVisible = carousel.getViewAllVisible();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (carousel != null) {
                        // read carousel.dsSectionHeadersPart1Enabled
                        carouselIsDsSectionHeadersPart1Enabled = carousel.isDsSectionHeadersPart1Enabled();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carouselTitle, carouselTitle);
            // viewMore follows viewAllVisible, while the compose view and the title receive
            // opposite values of isDsSectionHeadersPart1Enabled, so only one of them gets true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewMore, carouselViewAllVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pdpSectionHeaderComposeView, carouselIsDsSectionHeadersPart1Enabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.carouselTitle, !carouselIsDsSectionHeadersPart1Enabled);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Skipped on passes started only by setCarousel (flags 0x1); it runs after
            // invalidateAll, including the first pass after construction.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewMore, mCallback727);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // carousel
                com.dornerel.coreui.customviews.carousel.model.Carousel carousel = mCarousel;
                // carousel != null
                boolean carouselJavaLangObjectNull = false;

                carouselJavaLangObjectNull = (carousel) != (null);
                if (carouselJavaLangObjectNull) {

                    kotlin.jvm.functions.Function0<kotlin.Unit> carouselViewAllAction = carousel.getViewAllAction();
                    if (carouselViewAllAction != null) {
                        carouselViewAllAction.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carousel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
