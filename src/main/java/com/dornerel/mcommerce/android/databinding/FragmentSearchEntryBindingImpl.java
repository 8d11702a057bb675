/*
 * Keeps the views of a search entry screen in step with a SearchEntryViewModel and a
 * MyListViewModel. Setters and observer callbacks OR low bits into one long of dirty flags,
 * holding the object's lock, and then request a rebind. executeBindings takes and clears those
 * flags in one locked step and reads only the view-model values whose bits are set. As it goes it
 * ORs in higher branch bits that record which side of each derived condition was taken, then
 * writes visibility, titles and lists to the views whose masks match. Each LiveData is
 * re-registered under its local field id every time it is read, so later value changes return
 * through onFieldChange. The constructor requests a full refresh (bit 0x4000), so the first pass
 * writes every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillRowModel;
import com.dornerel.mcommerce.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public class FragmentSearchEntryBindingImpl extends FragmentSearchEntryBinding {

    /**
     * No included layouts are used, so this stays null and is handed to mapBindings as null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array;
     * the other slots are found from layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The product list RecyclerView goes to slot 12 and the progress dialog to slot 13; both
        // are passed straight to the superclass constructor.
        sViewsWithIds.put(R.id.rv_your_usuals_product_list, 12);
        sViewsWithIds.put(R.id.uma_progress_dialog, 13);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept here because it is not among the views passed
     * to the superclass constructor.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change bits, read and written only inside synchronized(this). The field starts as
     * all ones until the constructor's invalidateAll narrows it to the single full-refresh bit
     * 0x4000. Low bits 0x1 to 0x2000 come from setters and onFieldChange; the higher bits are only
     * ever ORed into the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 14-slot array (indices 0 to 13),
     * which the private constructor unpacks.
     */
    public FragmentSearchEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 11 are tagged views from the layout, and 12 and 13 come from sViewsWithIds. The 9
     * passed to super is the number of local observable fields, matching the ids 0 to 8 handled in
     * onFieldChange.
     */
    private FragmentSearchEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickComponent) bindings[2]
                , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView) bindings[5]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.carouselViewRecentViewed.setTag(null);
        this.horizontalProductCardComposeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);
        this.popularPickRv.setTag(null);
        this.recentSearchLaunchPadLayout.setTag(null);
        this.seasonalSearchLaunchPadLayout.setTag(null);
        this.suggestionsRecyclerview.setTag(null);
        this.titleYourUsualsProductList.setTag(null);
        this.trendingSearchLaunchPadLayout.setTag(null);
        this.view.setTag(null);
        this.yourUsualsLayout.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Must run last: it sets the full-refresh bit and schedules the first executeBindings,
        // which needs every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them. Every mask that tests the low bits in
            // executeBindings includes 0x4000, so one full pass also covers any narrower bits
            // pending at this point.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own bits; any nonzero value, including the full-refresh bit
     * alone, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a layout variable by its numeric id. An id this layout does not declare returns
     * false, so the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        } else if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        } else if (120 == variableId) {
            setBiaSimilarProductListener((com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener) variable);
        } else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        updateRegistration(1, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id, 1399, that setVariable dispatches on.
        notifyPropertyChanged(1399);
        super.requestRebind();
    }

    /**
     * Only stores the reference: no bit is set and no rebind is requested, so nothing on screen
     * changes as a direct result of this call.
     */
    @Override
    public void setMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        this.mMainviewmodel = Mainviewmodel;
    }

    /**
     * Stored without marking any bit or requesting a rebind.
     */
    @Override
    public void setBiaSimilarProductListener(com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener BiaSimilarProductListener) {
        this.mBiaSimilarProductListener = BiaSimilarProductListener;
    }

    @Override
    public void setMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Local field 8: its changes come back through onChangeMyListViewModel and set 0x100, the
        // bit that the redesign-flag mask 0x5102 watches.
        updateRegistration(8, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the local field id it was registered under (0 to 8) to the
     * handler that knows which dirty bit to set. A true result makes the base class schedule a
     * rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchviewmodelTrendingSearchLiveData((androidx.lifecycle.LiveData<kotlin.Pair<com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData.TrendingPill, java.lang.Boolean>>) object, fieldId);
            case 1:
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 2:
                return onChangeSearchviewmodelSearchAutoSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 3:
                return onChangeSearchviewmodelSeasonalSearchLiveData((androidx.lifecycle.LiveData<kotlin.Triple<com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData.SeasonalPill, java.lang.Boolean, java.lang.String>>) object, fieldId);
            case 4:
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 5:
                return onChangeSearchviewmodelRecentViewedItemsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 6:
                return onChangeSearchviewmodelPopularPicksLiveData((androidx.lifecycle.LiveData<java.util.ArrayList<com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel>>) object, fieldId);
            case 7:
                return onChangeSearchviewmodelSearchSuggestionsList((androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 8:
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        // Unknown local field ids fall through to here and leave the flags unchanged.
        return false;
    }

    /**
     * For a LiveData, field id 0 is the only id handled. It marks bit 0x1, which drives the
     * trending pill carousel and its visibility.
     */
    private boolean onChangeSearchviewmodelTrendingSearchLiveData(androidx.lifecycle.LiveData<kotlin.Pair<com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData.TrendingPill, java.lang.Boolean>> SearchviewmodelTrendingSearchLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole view model changed, so it maps to the same bit that
     * setSearchviewmodel sets. Every other handled id is a property of the view model and marks
     * its own bit. For example, property 1821 reuses 0x1, the trending LiveData's bit, so either
     * source recomputes the trending row. Ids not listed return false.
     */
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1643) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 1586) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 1199) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 1393) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 1396) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1400) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1821) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 726) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 1386) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which sits in the suggestion-list mask 0x5086 together with the view-model, query
     * and enhance-search bits.
     */
    private boolean onChangeSearchviewmodelSearchAutoSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>> SearchviewmodelSearchAutoSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, part of mask 0x400a, which covers the seasonal title, the seasonal pills and the
     * trending row limit.
     */
    private boolean onChangeSearchviewmodelSeasonalSearchLiveData(androidx.lifecycle.LiveData<kotlin.Triple<com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData.SeasonalPill, java.lang.Boolean, java.lang.String>> SearchviewmodelSeasonalSearchLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, which reaches the recently viewed carousel through masks 0x4822 and 0x7c62.
     */
    private boolean onChangeSearchviewmodelRecentViewedItemsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> SearchviewmodelRecentViewedItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, shared with view-model property 1199, for the popular picks list and its
     * visibility.
     */
    private boolean onChangeSearchviewmodelPopularPicksLiveData(androidx.lifecycle.LiveData<java.util.ArrayList<com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel>> SearchviewmodelPopularPicksLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x80, shared with property 1396. It feeds the recent-search pills, the suggestion list
     * and the launch-pad conditions.
     */
    private boolean onChangeSearchviewmodelSearchSuggestionsList(androidx.lifecycle.LiveData<java.util.ArrayList<com.gg.uma.base.BaseUiModel>> SearchviewmodelSearchSuggestionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x100 so the next pass re-reads isListPCRedesignEnabled under mask 0x5102.
     */
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // Each bit of dirtyFlags marks an observed value or derived expression that has to be re-read.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A notification that arrives while
        // the views are being written sets bits in the field again and is handled by the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model is read once; every null check below tests these locals.
        SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        MyListViewModel myListViewModel = mMyListViewModel;
        String pillCarouselTitle;
        boolean enhanceListSearch;
        boolean notEnhanceListSearch;
        int hasSeasonalPills;
        String searchQuery;
        int hasSearchQuery;
        boolean showPopularPicksRecentlyViewed;
        boolean hidePopularPicksRecentlyViewed;
        String pillTrendingTitle;
        LiveData<ArrayList<PopularPickItemRowModel>> popularPicksLiveData;
        String seasonalTitle;
        ArrayList popularPicks;
        Pair trendingValue;
        PillCarouselData.TrendingPill trendingPill;
        LiveData<ArrayList<BaseUiModel>> searchSuggestionsList;
        boolean showYourUsualsBuyItAgainLayout;
        LiveData<Triple<PillCarouselData.SeasonalPill, Boolean, String>> seasonalSearchLiveData;
        Triple<PillCarouselData.SeasonalPill, Boolean, String> seasonalValue;
        ArrayList searchSuggestions;
        PillCarouselData.RecentPill recentlySearchedDataList;
        PillCarouselData.SeasonalPill seasonalPill;
        LiveData<Pair<PillCarouselData.TrendingPill, Boolean>> trendingSearchLiveData;
        // 0x7def covers every low bit except 0x10 and 0x200, plus the full refresh. When none of
        // these is set, the else branch resets every derived value to null, false or 0.
        if ((dirtyFlags & 0x7defL) != 0) {
            // Both titles depend only on the view model itself, so only 0x2 or a full refresh
            // re-reads them; with a null view model both become null.
            if ((dirtyFlags & 0x4002L) != 0 && searchviewmodel != null) {
                pillCarouselTitle = searchviewmodel.getPillCarouselTitle();
                pillTrendingTitle = searchviewmodel.getPillTrendingTitle();
            } else {
                pillCarouselTitle = null;
                pillTrendingTitle = null;
            }
            // Each derived boolean sets one of two branch bits, so that later code reads a value
            // only for the branch that will use it. For example, a true your-usuals flag sets
            // 0x4000000000, which later allows the query-length read for the empty-query test;
            // false sets 0x2000000000 instead.
            if ((dirtyFlags & 0x7502L) != 0) {
                if (searchviewmodel != null) {
                    showYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                } else {
                    showYourUsualsBuyItAgainLayout = false;
                }
                if ((dirtyFlags & 0x1000000205502L) != 0) {
                    dirtyFlags |= showYourUsualsBuyItAgainLayout ? 274877906944L : 137438953472L;
                }
                // True selects 0x40000000000, which later gates the purchase-history read; false
                // selects 0x20000000000.
                if ((dirtyFlags & 0x6402L) != 0) {
                    if (showYourUsualsBuyItAgainLayout) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                showYourUsualsBuyItAgainLayout = false;
            }
            // Registration happens before getValue, so the observer is attached to the same
            // instance whose value is read. A null LiveData or a null pair gives a null trending
            // pill.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (searchviewmodel != null) {
                    trendingSearchLiveData = searchviewmodel.getTrendingSearchLiveData();
                } else {
                    trendingSearchLiveData = null;
                }
                updateLiveDataRegistration(0, trendingSearchLiveData);
                if (trendingSearchLiveData != null) {
                    trendingValue = trendingSearchLiveData.getValue();
                } else {
                    trendingValue = null;
                }
                if (trendingValue != null) {
                    trendingPill = (PillCarouselData.TrendingPill) trendingValue.getFirst();
                } else {
                    trendingPill = null;
                }
            } else {
                trendingSearchLiveData = null;
                trendingValue = null;
                trendingPill = null;
            }
            // The negated flag picks 0x10000000 (enhanced search off) or 0x8000000. Only the first
            // allows the empty-query test that the launch pad needs.
            long enhanceFlags = dirtyFlags & 0x508bL;
            if (enhanceFlags != 0) {
                if (searchviewmodel != null) {
                    enhanceListSearch = searchviewmodel.isEnhanceListSearch();
                } else {
                    enhanceListSearch = false;
                }
                notEnhanceListSearch = !enhanceListSearch;
                if (enhanceFlags != 0) {
                    dirtyFlags |= notEnhanceListSearch ? 268435456L : 134217728L;
                }
            } else {
                enhanceListSearch = false;
                notEnhanceListSearch = false;
            }
            // The triple carries the pill group first, the visibility flag second and the title
            // third.
            long seasonalFlags = dirtyFlags & 0x400aL;
            if (seasonalFlags != 0) {
                if (searchviewmodel != null) {
                    seasonalSearchLiveData = searchviewmodel.getSeasonalSearchLiveData();
                } else {
                    seasonalSearchLiveData = null;
                }
                updateLiveDataRegistration(3, seasonalSearchLiveData);
                if (seasonalSearchLiveData != null) {
                    seasonalValue = seasonalSearchLiveData.getValue();
                } else {
                    seasonalValue = null;
                }
                if (seasonalValue != null) {
                    seasonalTitle = seasonalValue.getThird();
                    seasonalPill = seasonalValue.getFirst();
                } else {
                    seasonalTitle = null;
                    seasonalPill = null;
                }
                List<PillCarouselUiModel> seasonalDataList;
                if (seasonalPill != null) {
                    seasonalDataList = seasonalPill.getDataList();
                } else {
                    seasonalDataList = null;
                }
                // A missing or empty data list counts as no seasonal pills. The result 1 or 0
                // picks bit 0x100000 or 0x80000, so only the matching trending limit is fetched
                // later.
                if (seasonalDataList != null && seasonalDataList.size() > 0) {
                    hasSeasonalPills = 1;
                } else {
                    hasSeasonalPills = 0;
                }
                if (seasonalFlags != 0) {
                    dirtyFlags |= hasSeasonalPills != 0 ? 1048576L : 524288L;
                }
            } else {
                seasonalValue = null;
                seasonalSearchLiveData = null;
                seasonalTitle = null;
                seasonalPill = null;
                hasSeasonalPills = 0;
            }
            // A null or zero-length query gives 0, and any character gives 1. The result picks
            // 0x400000000 or 0x200000000; the latter causes the negated enhance flag to be re-read
            // further down.
            long searchQueryFlags = dirtyFlags & 0x5086L;
            if (searchQueryFlags != 0) {
                if (searchviewmodel != null) {
                    searchQuery = searchviewmodel.getSearchQuery();
                } else {
                    searchQuery = null;
                }
                if (searchQuery != null && searchQuery.length() > 0) {
                    hasSearchQuery = 1;
                } else {
                    hasSearchQuery = 0;
                }
                if (searchQueryFlags != 0) {
                    dirtyFlags |= hasSearchQuery != 0 ? 17179869184L : 8589934592L;
                }
            } else {
                searchQuery = null;
                hasSearchQuery = 0;
            }
            // True sets 0x1000000000 for the recently viewed read and 0x400000000000 for the
            // popular-picks read, so each list is fetched only when its section could show.
            if ((dirtyFlags & 0x7c62L) != 0) {
                if (searchviewmodel != null) {
                    showPopularPicksRecentlyViewed = searchviewmodel.getShowPopularPicksRecentlyViewed();
                } else {
                    showPopularPicksRecentlyViewed = false;
                }
                if ((dirtyFlags & 0x4822L) != 0) {
                    dirtyFlags |= showPopularPicksRecentlyViewed ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x4842L) != 0) {
                    dirtyFlags |= showPopularPicksRecentlyViewed ? 70368744177664L : 35184372088832L;
                }
                // The negation selects 0x1000000000000 when popular picks and recently viewed are
                // hidden; that bit later allows the suggestion list to be shown.
                long suggestionsFlags = dirtyFlags & 0x7c02L;
                if (suggestionsFlags != 0) {
                    hidePopularPicksRecentlyViewed = !showPopularPicksRecentlyViewed;
                    if (suggestionsFlags != 0) {
                        if (hidePopularPicksRecentlyViewed) {
                            dirtyFlags |= 0x1000000000000L;
                        } else {
                            dirtyFlags |= 0x800000000000L;
                        }
                    }
                } else {
                    hidePopularPicksRecentlyViewed = false;
                }
            } else {
                showPopularPicksRecentlyViewed = false;
                hidePopularPicksRecentlyViewed = false;
            }
            // Local field 6 is re-pointed at whichever popular-picks LiveData the view model
            // returns now, and that LiveData's current value is what the popular pick row
            // receives.
            if ((dirtyFlags & 0x4042L) != 0) {
                if (searchviewmodel != null) {
                    popularPicksLiveData = searchviewmodel.getPopularPicksLiveData();
                } else {
                    popularPicksLiveData = null;
                }
                updateLiveDataRegistration(6, popularPicksLiveData);
                popularPicks = popularPicksLiveData != null ? popularPicksLiveData.getValue() : null;
            } else {
                popularPicksLiveData = null;
                popularPicks = null;
            }
            // The suggestion list also feeds getRecentlySearchedDataList, with a fixed 2 as its
            // second argument. The returned pill group drives the recent-search carousel.
            if ((dirtyFlags & 0x4082L) != 0) {
                if (searchviewmodel != null) {
                    searchSuggestionsList = searchviewmodel.getSearchSuggestionsList();
                } else {
                    searchSuggestionsList = null;
                }
                updateLiveDataRegistration(7, searchSuggestionsList);
                if (searchSuggestionsList != null) {
                    searchSuggestions = searchSuggestionsList.getValue();
                } else {
                    searchSuggestions = null;
                }
                if (searchviewmodel != null) {
                    recentlySearchedDataList = searchviewmodel.getRecentlySearchedDataList(searchSuggestions, 2);
                } else {
                    recentlySearchedDataList = null;
                }
            } else {
                searchSuggestionsList = null;
                searchSuggestions = null;
                recentlySearchedDataList = null;
            }
        } else {
            pillTrendingTitle = null;
            trendingPill = null;
            pillCarouselTitle = null;
            seasonalTitle = null;
            seasonalPill = null;
            seasonalValue = null;
            seasonalSearchLiveData = null;
            trendingSearchLiveData = null;
            trendingValue = null;
            searchSuggestionsList = null;
            searchSuggestions = null;
            recentlySearchedDataList = null;
            popularPicksLiveData = null;
            popularPicks = null;
            searchQuery = null;
            showYourUsualsBuyItAgainLayout = false;
            showPopularPicksRecentlyViewed = false;
            enhanceListSearch = false;
            notEnhanceListSearch = false;
            hasSeasonalPills = 0;
            hasSearchQuery = 0;
            hidePopularPicksRecentlyViewed = false;
        }
        // The redesign flag splits into 0x40000000000000 when enabled, which re-checks whether the
        // query is empty, or 0x20000000000000 when disabled.
        long listRedesignFlags = dirtyFlags & 0x5102L;
        boolean listPCRedesignEnabled;
        if (listRedesignFlags != 0) {
            if (myListViewModel != null) {
                listPCRedesignEnabled = myListViewModel.isListPCRedesignEnabled();
            } else {
                listPCRedesignEnabled = false;
            }
            if (listRedesignFlags != 0) {
                if (listPCRedesignEnabled) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        } else {
            listPCRedesignEnabled = false;
        }
        int trendingPillMinLimit;
        boolean hasPopularPicks;
        int trendingPillMaxLimit;
        boolean hasRecentViewedItems;
        // Runs only for branch bits set above: 0x1000000000000 (suggestions may show),
        // 0x400000000000 (popular picks), 0x1000000000 (recently viewed), 0x200000000 (empty
        // query) and 0x180000 (either trending limit).
        if ((dirtyFlags & 0x1401200180000L) != 0) {
            // Re-reads the your-usuals flag so the empty-query and purchase-history branches have
            // a value even when the earlier block skipped it.
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (searchviewmodel != null) {
                    showYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                }
                if ((dirtyFlags & 0x1000000205502L) != 0) {
                    dirtyFlags |= showYourUsualsBuyItAgainLayout ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x6402L) != 0) {
                    if (showYourUsualsBuyItAgainLayout) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // At most one of the two limit getters runs in a pass; the seasonal branch bit decides
            // which one.
            trendingPillMinLimit = (dirtyFlags & 0x100000L) != 0 && searchviewmodel != null
                    ? searchviewmodel.getTrendingPillMinLimit() : 0;
            // With an empty query the enhance flag is negated again, since the suggestion and
            // launch-pad tests below depend on it.
            if ((dirtyFlags & 0x200000000L) != 0) {
                notEnhanceListSearch = !(searchviewmodel != null ? searchviewmodel.isEnhanceListSearch() : enhanceListSearch);
                if ((dirtyFlags & 0x508bL) != 0) {
                    dirtyFlags |= notEnhanceListSearch ? 268435456L : 134217728L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                LiveData<RecyclerDataWrapper> recentViewedItemsLiveData;
                if (searchviewmodel != null) {
                    recentViewedItemsLiveData = searchviewmodel.getRecentViewedItemsLiveData();
                } else {
                    recentViewedItemsLiveData = null;
                }
                updateLiveDataRegistration(5, recentViewedItemsLiveData);
                RecyclerDataWrapper recentViewedItems;
                if (recentViewedItemsLiveData != null) {
                    recentViewedItems = recentViewedItemsLiveData.getValue();
                } else {
                    recentViewedItems = null;
                }
                List<BaseUiModel> recentViewedDataList;
                if (recentViewedItems != null) {
                    recentViewedDataList = recentViewedItems.getDataList();
                } else {
                    recentViewedDataList = null;
                }
                // A null wrapper, a null list and an empty list all count as nothing recently
                // viewed.
                if (recentViewedDataList != null && recentViewedDataList.size() > 0) {
                    hasRecentViewedItems = true;
                } else {
                    hasRecentViewedItems = false;
                }
            } else {
                hasRecentViewedItems = false;
            }
            if ((dirtyFlags & 0x80000L) != 0 && searchviewmodel != null) {
                trendingPillMaxLimit = searchviewmodel.getTrendingPillMaxLimit();
            } else {
                trendingPillMaxLimit = 0;
            }
            // Falls back to the LiveData captured earlier when the view model is null.
            // popularPicks keeps its earlier value if the LiveData is null, and an empty list
            // counts as no picks.
            if ((dirtyFlags & 0x400000000000L) != 0) {
                LiveData<ArrayList<PopularPickItemRowModel>> popularPicksData = searchviewmodel != null
                        ? searchviewmodel.getPopularPicksLiveData() : popularPicksLiveData;
                updateLiveDataRegistration(6, popularPicksData);
                if (popularPicksData != null) {
                    popularPicks = popularPicksData.getValue();
                }
                hasPopularPicks = popularPicks != null && popularPicks.size() > 0;
            } else {
                hasPopularPicks = false;
            }
        } else {
            hasRecentViewedItems = false;
            trendingPillMaxLimit = 0;
            hasPopularPicks = false;
            trendingPillMinLimit = 0;
        }
        int trendingRowLimit;
        if ((dirtyFlags & 0x400aL) != 0) {
            // Worked case: three seasonal pills set hasSeasonalPills to 1 and bit 0x100000, so
            // getTrendingPillMinLimit is read and becomes the trending row limit. With no seasonal
            // pills, the max limit is used instead.
            trendingRowLimit = hasSeasonalPills != 0 ? trendingPillMinLimit : trendingPillMaxLimit;
        } else {
            trendingRowLimit = 0;
        }
        // A non-empty query always chooses the auto-suggestion list; an empty query chooses it
        // only when enhanced list search is off. The choice sets 0x40000000 (read
        // auto-suggestions) or 0x20000000 (keep the plain suggestion list).
        long showSuggestionsFlags = dirtyFlags & 0x5086L;
        boolean showSuggestions;
        if (showSuggestionsFlags != 0) {
            if (hasSearchQuery != 0) {
                showSuggestions = true;
            } else {
                showSuggestions = notEnhanceListSearch;
            }
            if (showSuggestionsFlags != 0) {
                dirtyFlags |= showSuggestions ? 1073741824L : 536870912L;
            }
        } else {
            showSuggestions = false;
        }
        boolean showRecentViewed;
        if ((dirtyFlags & 0x4822L) != 0) {
            // Visible only when the section flag is on and the recently viewed list has at least
            // one item.
            showRecentViewed = !showPopularPicksRecentlyViewed ? false : hasRecentViewedItems;
        } else {
            showRecentViewed = false;
        }
        boolean showPopularPicks;
        if ((dirtyFlags & 0x4842L) != 0) {
            // Same rule for popular picks: the section flag is on and there is at least one pick.
            showPopularPicks = !showPopularPicksRecentlyViewed ? false : hasPopularPicks;
        } else {
            showPopularPicks = false;
        }
        int searchQueryLength;
        boolean searchQueryEmpty;
        boolean havePurchaseHistroyData;
        ArrayList suggestionItems;
        // Runs when any of these branches was chosen: auto-suggestions wanted, your-usuals flag
        // on, empty-query test needed, or plain suggestions kept.
        if ((dirtyFlags & 0x44070000000L) != 0) {
            if ((dirtyFlags & 0x40000000L) != 0) {
                LiveData<ArrayList<BaseUiModel>> searchAutoSuggestionsList;
                if (searchviewmodel != null) {
                    searchAutoSuggestionsList = searchviewmodel.getSearchAutoSuggestionsList();
                } else {
                    searchAutoSuggestionsList = null;
                }
                updateLiveDataRegistration(2, searchAutoSuggestionsList);
                if (searchAutoSuggestionsList != null) {
                    suggestionItems = searchAutoSuggestionsList.getValue();
                } else {
                    suggestionItems = null;
                }
            } else {
                suggestionItems = null;
            }
            if ((dirtyFlags & 0x40000000000L) != 0 && searchviewmodel != null) {
                havePurchaseHistroyData = searchviewmodel.getHavePurchaseHistroyData();
            } else {
                havePurchaseHistroyData = false;
            }
            // A null query has length 0 here, so it counts as empty.
            if ((dirtyFlags & 0x4010000000L) != 0) {
                if (searchviewmodel != null) {
                    searchQuery = searchviewmodel.getSearchQuery();
                }
                if (searchQuery != null) {
                    searchQueryLength = searchQuery.length();
                } else {
                    searchQueryLength = 0;
                }
                if (searchQueryLength == 0) {
                    searchQueryEmpty = true;
                } else {
                    searchQueryEmpty = false;
                }
            } else {
                searchQueryLength = 0;
                searchQueryEmpty = false;
            }
            // Keeps the plain list as the source for the recycler, with local field 7
            // re-registered to the current LiveData.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (searchviewmodel != null) {
                    searchSuggestionsList = searchviewmodel.getSearchSuggestionsList();
                }
                updateLiveDataRegistration(7, searchSuggestionsList);
                if (searchSuggestionsList != null) {
                    searchSuggestions = searchSuggestionsList.getValue();
                }
            }
        } else {
            suggestionItems = null;
            searchQueryLength = 0;
            searchQueryEmpty = false;
            havePurchaseHistroyData = false;
        }
        boolean showLaunchPad;
        if ((dirtyFlags & 0x508bL) != 0) {
            // The launch pad shows only when enhanced list search is off and the query is empty.
            // The result sets three pairs of branch bits, one each for the trending, recent-search
            // and seasonal rows, so each row's content is read only when the pad is up.
            if (notEnhanceListSearch) {
                showLaunchPad = searchQueryEmpty;
            } else {
                showLaunchPad = false;
            }
            if ((dirtyFlags & 0x5083L) != 0) {
                dirtyFlags |= showLaunchPad ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x5082L) != 0) {
                dirtyFlags |= showLaunchPad ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x500aL) != 0) {
                dirtyFlags |= showLaunchPad ? 4294967296L : 2147483648L;
            }
        } else {
            showLaunchPad = false;
        }
        // Swaps in the plain suggestion list when auto-suggestions were not chosen; otherwise
        // suggestionItems keeps the auto-suggestion value read above.
        if ((dirtyFlags & 0x5086L) != 0) {
            if (!showSuggestions) {
                suggestionItems = searchSuggestions;
            }
        } else {
            suggestionItems = null;
        }
        boolean showYourUsualsForEmptyQuery;
        if ((dirtyFlags & 0x1000000005502L) != 0) {
            // True only when the your-usuals flag is on and the query is empty. It selects branch
            // bits for the purchase-history check (0x4000000000000) and the list-redesign check
            // (0x10000000000000).
            if (showYourUsualsBuyItAgainLayout) {
                showYourUsualsForEmptyQuery = searchQueryEmpty;
            } else {
                showYourUsualsForEmptyQuery = false;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                dirtyFlags |= showYourUsualsForEmptyQuery ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x5502L) != 0) {
                dirtyFlags |= showYourUsualsForEmptyQuery ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            showYourUsualsForEmptyQuery = false;
        }
        boolean showYourUsuals;
        if ((dirtyFlags & 0x6402L) != 0) {
            // The your-usuals title and layout need both the flag and purchase history; history is
            // read only when the flag is on.
            showYourUsuals = showYourUsualsBuyItAgainLayout ? havePurchaseHistroyData : false;
        } else {
            showYourUsuals = false;
        }
        boolean seasonalVisible;
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (searchviewmodel != null) {
                seasonalSearchLiveData = searchviewmodel.getSeasonalSearchLiveData();
            }
            updateLiveDataRegistration(3, seasonalSearchLiveData);
            if (seasonalSearchLiveData != null) {
                seasonalValue = seasonalSearchLiveData.getValue();
            }
            // safeUnbox turns a missing triple or a null second element into false.
            seasonalVisible = ViewDataBinding.safeUnbox(seasonalValue != null ? seasonalValue.getSecond() : null);
        } else {
            seasonalVisible = false;
        }
        boolean noPurchaseHistory;
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            // Negates purchase history, falling back to the value read above when the view model
            // is null.
            noPurchaseHistory = !(searchviewmodel != null ? searchviewmodel.getHavePurchaseHistroyData() : havePurchaseHistroyData);
        } else {
            noPurchaseHistory = false;
        }
        int hasSearchSuggestions;
        int hasRecentSearches;
        // Both the recent-search and trending checks need the current suggestion list, so it is
        // fetched again once for either branch.
        if ((dirtyFlags & 0x5000000L) != 0) {
            LiveData<ArrayList<BaseUiModel>> suggestionsData = searchviewmodel != null
                    ? searchviewmodel.getSearchSuggestionsList() : searchSuggestionsList;
            updateLiveDataRegistration(7, suggestionsData);
            if (suggestionsData != null) {
                searchSuggestions = suggestionsData.getValue();
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (searchviewmodel != null) {
                    recentlySearchedDataList = searchviewmodel.getRecentlySearchedDataList(searchSuggestions, 2);
                }
                List<PillRowModel> recentSearchDataList;
                if (recentlySearchedDataList != null) {
                    recentSearchDataList = recentlySearchedDataList.getDataList();
                } else {
                    recentSearchDataList = null;
                }
                if (recentSearchDataList != null && recentSearchDataList.size() > 0) {
                    hasRecentSearches = 1;
                } else {
                    hasRecentSearches = 0;
                }
            } else {
                hasRecentSearches = 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // A missing or empty list gives 0.
                hasSearchSuggestions = searchSuggestions != null && searchSuggestions.size() > 0 ? 1 : 0;
            } else {
                hasSearchSuggestions = 0;
            }
        } else {
            hasRecentSearches = 0;
            hasSearchSuggestions = 0;
        }
        boolean listPCRedesignDisabled;
        // Read only in the your-usuals empty-query case; there the nested scroll view depends on
        // the redesign being off.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (myListViewModel != null) {
                listPCRedesignEnabled = myListViewModel.isListPCRedesignEnabled();
            }
            if ((dirtyFlags & 0x5102L) != 0) {
                if (listPCRedesignEnabled) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            listPCRedesignDisabled = !listPCRedesignEnabled;
        } else {
            listPCRedesignDisabled = false;
        }
        long trendingFlags = dirtyFlags & 0x5083L;
        // With the launch pad hidden, the suggestion count is forced to 0. A count of 0 selects
        // 0x8000, so the trending flag is never read; a non-zero count selects 0x10000.
        if (trendingFlags != 0) {
            if (!showLaunchPad) {
                hasSearchSuggestions = 0;
            }
            if (trendingFlags != 0) {
                dirtyFlags |= hasSearchSuggestions != 0 ? 65536L : 32768L;
            }
        } else {
            hasSearchSuggestions = 0;
        }
        long recentSearchFlags = dirtyFlags & 0x5082L;
        // 8 is View.GONE and 0 is View.VISIBLE, the values passed to setVisibility below.
        int gone = 8;
        int recentSearchVisibility;
        if (recentSearchFlags != 0) {
            if (!showLaunchPad) {
                hasRecentSearches = 0;
            }
            if (recentSearchFlags != 0) {
                dirtyFlags |= hasRecentSearches != 0 ? 262144L : 131072L;
            }
            // The row is hidden when the launch pad is down or the recent pill group is empty.
            if (hasRecentSearches == 0) {
                recentSearchVisibility = 8;
            } else {
                recentSearchVisibility = 0;
            }
        } else {
            recentSearchVisibility = 0;
        }
        // Seasonal row: shown only when the launch pad is up and the triple's second element is
        // true.
        long seasonalVisibilityFlags = dirtyFlags & 0x500aL;
        int seasonalVisibility;
        if (seasonalVisibilityFlags != 0) {
            if (!showLaunchPad) {
                seasonalVisible = false;
            }
            if (seasonalVisibilityFlags != 0) {
                dirtyFlags |= seasonalVisible ? 1099511627776L : 549755813888L;
            }
            seasonalVisibility = seasonalVisible ? 0 : 8;
        } else {
            seasonalVisibility = 0;
        }
        // Missing purchase history only counts in the your-usuals empty-query case; otherwise it
        // is forced to false.
        long purchaseHistoryFlags = dirtyFlags & 0x1000000000000L;
        if (purchaseHistoryFlags != 0) {
            if (!showYourUsualsForEmptyQuery) {
                noPurchaseHistory = false;
            }
            if (purchaseHistoryFlags != 0) {
                dirtyFlags |= noPurchaseHistory ? 4194304L : 2097152L;
            }
        } else {
            noPurchaseHistory = false;
        }
        boolean showNestedScroll;
        if ((dirtyFlags & 0x5502L) != 0) {
            // Shown in the your-usuals empty-query case unless the list redesign is enabled; with
            // the redesign enabled, the horizontal product card shows for an empty query.
            showNestedScroll = !showYourUsualsForEmptyQuery ? false : listPCRedesignDisabled;
        } else {
            showNestedScroll = false;
        }
        boolean showHorizontalProductCard = false;
        boolean trendingVisible;
        // Trending visibility comes from the pair's second element, read only when the launch pad
        // is up and suggestions exist.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (searchviewmodel != null) {
                trendingSearchLiveData = searchviewmodel.getTrendingSearchLiveData();
            }
            updateLiveDataRegistration(0, trendingSearchLiveData);
            if (trendingSearchLiveData != null) {
                trendingValue = trendingSearchLiveData.getValue();
            }
            trendingVisible = ViewDataBinding.safeUnbox(trendingValue != null ? (Boolean) trendingValue.getSecond() : null);
        } else {
            trendingVisible = false;
        }
        boolean showSuggestionsList;
        // When purchase history is not missing, the suggestion list shows unless the your-usuals
        // empty-query case holds.
        if ((dirtyFlags & 0x200000L) != 0) {
            showSuggestionsList = !showYourUsualsForEmptyQuery;
        } else {
            showSuggestionsList = false;
        }
        // Recomputes emptiness when the redesign is on, falling back to the earlier length when
        // the view model is null.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (searchviewmodel != null) {
                searchQuery = searchviewmodel.getSearchQuery();
            }
            searchQueryEmpty = (searchQuery != null ? searchQuery.length() : searchQueryLength) == 0;
        }
        // Worked case: an empty query with enhanced search off raises the launch pad. Two
        // suggestions make hasSearchSuggestions 1, and a pair whose second element is true gives
        // 0, so the trending row is visible. Any false step gives 8, which hides it.
        long trendingVisibilityFlags = dirtyFlags & 0x5083L;
        int trendingVisibility;
        if (trendingVisibilityFlags != 0) {
            if (hasSearchSuggestions == 0) {
                trendingVisible = false;
            }
            if (trendingVisibilityFlags != 0) {
                dirtyFlags |= trendingVisible ? 17592186044416L : 8796093022208L;
            }
            if (!trendingVisible) {
                trendingVisibility = 8;
            } else {
                trendingVisibility = 0;
            }
        } else {
            trendingVisibility = 0;
        }
        // Missing purchase history forces the suggestion list on; without the hide branch bit it
        // starts off.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (noPurchaseHistory) {
                showSuggestionsList = true;
            }
        } else {
            showSuggestionsList = false;
        }
        if ((dirtyFlags & 0x5102L) != 0) {
            // Horizontal card: the redesign is enabled and the query is empty.
            showHorizontalProductCard = !listPCRedesignEnabled ? false : searchQueryEmpty;
        }
        long suggestionsVisibilityFlags = dirtyFlags & 0x7c02L;
        int suggestionsVisibility;
        if (suggestionsVisibilityFlags != 0) {
            // Whatever was decided before, the suggestion list stays hidden while popular picks or
            // recently viewed are allowed.
            if (!hidePopularPicksRecentlyViewed) {
                showSuggestionsList = false;
            }
            if (suggestionsVisibilityFlags != 0) {
                dirtyFlags |= showSuggestionsList ? 72057594037927936L : 36028797018963968L;
            }
            suggestionsVisibility = showSuggestionsList ? 0 : gone;
        } else {
            suggestionsVisibility = 0;
        }
        // View writes: each guard reuses the mask of the inputs its value came from, so views
        // whose inputs did not change are skipped.
        if ((dirtyFlags & 0x4822L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.carouselViewRecentViewed, showRecentViewed);
        }
        if ((dirtyFlags & 0x5102L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.horizontalProductCardComposeView, showHorizontalProductCard);
        }
        if ((dirtyFlags & 0x5502L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.nestedScrollView, showNestedScroll);
        }
        if ((dirtyFlags & 0x4842L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.popularPickRv, showPopularPicks);
        }
        // Full refresh only: sets the popular picks title from resources and fixed values on the
        // two launch-pad rows and the your-usuals title.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.popularPickRv.setTitleText(this.popularPickRv.getResources().getString(R.string.popular_picks));
            this.seasonalSearchLaunchPadLayout.setIsClearVisible(4);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.titleYourUsualsProductList, true);
            this.trendingSearchLaunchPadLayout.setIsClearVisible(4);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            // The popular pick row gets the list even when it is null or empty; its visibility is
            // set separately above.
            this.popularPickRv.setPopularPickArray(popularPicks);
        }
        if ((dirtyFlags & 0x5082L) != 0) {
            this.recentSearchLaunchPadLayout.setVisibility(recentSearchVisibility);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.recentSearchLaunchPadLayout.setCarouselTitle(pillCarouselTitle);
            this.trendingSearchLaunchPadLayout.setCarouselTitle(pillTrendingTitle);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            // Recent-search pills are pushed whenever the suggestions or the view model change,
            // regardless of that row's visibility.
            this.recentSearchLaunchPadLayout.setPillCarousel(recentlySearchedDataList);
        }
        if ((dirtyFlags & 0x500aL) != 0) {
            this.seasonalSearchLaunchPadLayout.setVisibility(seasonalVisibility);
        }
        if ((dirtyFlags & 0x400aL) != 0) {
            this.seasonalSearchLaunchPadLayout.setCarouselTitle(seasonalTitle);
            this.seasonalSearchLaunchPadLayout.setPillCarousel(seasonalPill);
            // The trending row limit is pushed here, together with the seasonal data it depends
            // on, not with the trending pills.
            this.trendingSearchLaunchPadLayout.setTrendingRowLimit(trendingRowLimit);
        }
        if ((dirtyFlags & 0x7c02L) != 0) {
            this.suggestionsRecyclerview.setVisibility(suggestionsVisibility);
        }
        if ((dirtyFlags & 0x5086L) != 0) {
            // Passes the chosen item list and the view model to the static helper that sets up the
            // suggestions recycler.
            DataBindingAdapter.setSearchSuggestionsRecyclerViewProperties(this.suggestionsRecyclerview, suggestionItems, searchviewmodel);
        }
        if ((dirtyFlags & 0x6402L) != 0) {
            // The title and the layout share one value, so they always show or hide together.
            CustomBindingAdaptersKt.setVisibility(this.titleYourUsualsProductList, showYourUsuals);
            CustomBindingAdaptersKt.setVisibility(this.yourUsualsLayout, showYourUsuals);
        }
        if ((dirtyFlags & 0x5083L) != 0) {
            this.trendingSearchLaunchPadLayout.setVisibility(trendingVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            this.trendingSearchLaunchPadLayout.setPillCarousel(trendingPill);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            // The plain view from slot 1 follows the your-usuals flag alone, without the
            // purchase-history or query checks.
            CustomBindingAdaptersKt.setVisibility(this.view, showYourUsualsBuyItAgainLayout);
        }
    }
}
