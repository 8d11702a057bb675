/*
 * Binds the recipe carousel view holder layout to a zone model, a click listener and a flag that
 * switches between the older header row and a Compose section header. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the views tied to them. It then runs the included see-all layout's
 * binding, to which it forwards the model, title, CTA text, font color and listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemRecipeCarouselBindingImpl extends ViewholderAemRecipeCarouselBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the layout_see_all include sits inside the header row in slot 1 and its
        // binding is kept in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // No view is found by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding seeAllLayout;
    // property field tracking
    private long mDirtyFlags = -1L;

    public ViewholderAemRecipeCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAemRecipeCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cvRelatedCategories.setTag(null);
        this.headerView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.seeAllLayout = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Makes the see-all binding a child so executeBindingsOn at the end of each pass runs it.
        setContainedBinding(this.seeAllLayout);
        this.sectionHeaderComposeView.setTag(null);
        this.tvRecipeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask tested (0x9, 0xc, 0xa), so a full refresh reruns all
                // bindings; the see-all binding is invalidated too.
                mDirtyFlags = 0x8L;
        }
        seeAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seeAllLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those the setters pass to notifyPropertyChanged; any other id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1010 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model is bit 0x1, part of mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Listener is bit 0x2, part of mask 0xa, which only forwards it to the see-all layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            // Header flag is bit 0x4, part of mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1010);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the see-all binding on the same lifecycle owner.
        seeAllLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        boolean modelShowCTAText = false;
        boolean isHeaderViewVisible = false;
        boolean safeNewDSSectionHeaderEnabled = false;
        java.lang.String modelCtaText = null;
        java.lang.String modelTitle = null;
        java.lang.Integer fontColor = null;
        java.lang.String contentDescriptionTvRecipeTitle = null;

        if ((dirtyFlags & 0x9L) != 0) {


                // With a null model every value stays null or false, so the see-all root is hidden
                // and the title and its description are null.
                if (model != null) {
                    // read model.showCtaText()
                    modelShowCTAText = model.showCtaText();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model.getCtaText()
                    modelCtaText = model.getCtaText();
                    // read model.getFontColor()
                    fontColor = model.getFontColor();
                }


            // Worked case: title "Pasta" becomes "Pasta" followed by the empty_string resource and
            // then the heading_text resource; a null title leaves the description null.
            if (modelTitle != null) {
                // read title + tvRecipeTitle.getResources().getString(R.string.empty_string)
                contentDescriptionTvRecipeTitle = (modelTitle) + (tvRecipeTitle.getResources().getString(R.string.empty_string));
            }
            // This check fails only when the title was null.
            if (contentDescriptionTvRecipeTitle != null) {

                // read (title + tvRecipeTitle.getResources().getString(R.string.empty_string)) + (tvRecipeTitle.getResources().getString(R.string.heading_text))
                contentDescriptionTvRecipeTitle = (contentDescriptionTvRecipeTitle) + (tvRecipeTitle.getResources().getString(R.string.heading_text));
            }
        }

        // A null flag unboxes to false, so the older header row is the default.
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(newDSSectionHeaderEnabled)
                safeNewDSSectionHeaderEnabled = ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
                // read !safeUnbox(newDSSectionHeaderEnabled)
                isHeaderViewVisible = !safeNewDSSectionHeaderEnabled;
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvRelatedCategories, safeNewDSSectionHeaderEnabled, false, false);
            // read headerView.setVisibility(!newDSSectionHeaderEnabled)
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.headerView, isHeaderViewVisible);
            // read composeView.setVisibility(newDSSectionHeaderEnabled)
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, newDSSectionHeaderEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            // read view.setVisibility(ViewDataBinding.safeUnbox(model.showCtaText()) ? View.VISIBLE : View.GONE)
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.seeAllLayout.getRoot(), modelShowCTAText);
            // read model.getCtaText()
            seeAllLayout.setCtaText(modelCtaText);
            // read layoutSeeAll -> model
            seeAllLayout.setModel(model);
            // read layoutSeeAll -> textColor
            seeAllLayout.setTextColor(fontColor);
            // read layoutSeeAll -> title
            seeAllLayout.setTitle(modelTitle);
            // The title goes both to the header text here and, above, to the see-all layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipeTitle, modelTitle);
            // Content descriptions exist from API 4, so this check only skips very old devices.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                // read view.setContentDescription(title + textView.getResources().getString(R.string.empty_string) + textView.getResources().getString(R.string.heading_text))
                this.tvRecipeTitle.setContentDescription(contentDescriptionTvRecipeTitle);
            }
        }
        // Mask 0xa is listener or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            // read layoutSeeAll -> listener
            seeAllLayout.setListener(listener);
        }
        // Executes the see-all binding after its inputs were set above, so it renders in this same
        // pass.
        executeBindingsOn(seeAllLayout);
    }
    // flag mapping
        // flag 0 (0x1L): model
        // flag 1 (0x2L): listener
        // flag 2 (0x4L): newDSSectionHeaderEnabled
        // flag 3 (0x8L): null
}
