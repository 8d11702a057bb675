/*
 * Collects a flow of Resource values wrapping lists of UI models and publishes each one to the
 * search entry view model. While the view model's suggestion list is still null or empty and
 * accessibility is on, a non-empty incoming list triggers a spoken announcement naming which kinds
 * of suggestion it holds. Every emission then posts the list, sets the two landing-tracking
 * values, calls updateLastItem and notifies data binding of searchSuggestionsList, in that order.
 */
package com.gg.uma.feature.search;

import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.common.Resource;
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel;
import com.dornerel.fulfillment.dugarrival.utils.GeoExt;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import kotlinx.coroutines.flow.FlowCollector;

final class SearchSuggestionsCollector<T> implements FlowCollector {
    final SearchEntryViewModel viewModel;

    SearchSuggestionsCollector(SearchEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Untyped entry point that the flow calls; it casts to Resource, so any other emitted type
     * fails with ClassCastException.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return emit((Resource) value, continuation);
    }

    public final Object emit(Resource<? extends List<? extends BaseUiModel>> resource,
            Continuation<? super Unit> continuation) {
        SearchSuggestionUiModel recentSuggestion = null;
        List list = (List) resource.getData();
        // The announcement runs only for non-empty data, only while the current suggestions value
        // is null or empty, and only with accessibility enabled, so a refresh of a list already on
        // screen is not announced again.
        if (list != null && !list.isEmpty() && ((viewModel.getSearchSuggestionsList().getValue() == null || ((Collection) viewModel.getSearchSuggestionsList().getValue()).isEmpty()) && Utils.isAccessibilityEnabled(Settings.GetSingltone().getAppContext()))) {
            List recentCandidates = (List) resource.getData();
            if (recentCandidates != null) {
                // Picks the first item that is a SearchSuggestionUiModel flagged recent; items of
                // other types are skipped.
                for (Object item : recentCandidates) {
                    SearchSuggestionUiModel suggestion = item instanceof SearchSuggestionUiModel ? (SearchSuggestionUiModel) item : null;
                    if (suggestion != null && suggestion.isRecent()) {
                        recentSuggestion = suggestion;
                        break;
                    }
                }
            }
            boolean hasRecent = !GeoExt.isNull(recentSuggestion);
            SearchSuggestionUiModel trendingSuggestion = null;
            List trendingCandidates = (List) resource.getData();
            if (trendingCandidates != null) {
                // Same scan, this time for the first suggestion not flagged recent, which counts
                // as the trending one.
                Iterator iterator = trendingCandidates.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object item = iterator.next();
                    if (!(item instanceof SearchSuggestionUiModel)) {
                        item = null;
                    }
                    SearchSuggestionUiModel suggestion = (SearchSuggestionUiModel) item;
                    if (suggestion != null && !suggestion.isRecent()) {
                        trendingSuggestion = suggestion;
                        break;
                    }
                }
            }
            // For example, one recent and one non-recent suggestion give
            // showing_recent_trending_cd, only recent ones give showing_recently_searched_cd, and
            // a list with no SearchSuggestionUiModel gives 0, so nothing is announced.
            int announceMessage = hasRecent && !GeoExt.isNull(trendingSuggestion) ? R.string.showing_recent_trending_cd : hasRecent ? R.string.showing_recently_searched_cd : !GeoExt.isNull(trendingSuggestion) ? R.string.showing_currently_trending_cd : 0;
            if (announceMessage != 0) {
                // Tell accessibility users which kinds of suggestions are shown
                Utils.sendAccessibilityMessage(Settings.GetSingltone().getAppContext().getString(announceMessage));
            }
        }
        ArrayList suggestions = (ArrayList) resource.getData();
        // Null data is posted as an empty list, so observers never get null from here. The public
        // list is the view model's own MutableLiveData.
        ((MutableLiveData) viewModel.getSearchSuggestionsList()).postValue(suggestions == null ? new ArrayList<>() : suggestions);
        // The landing-tracking values are posted on every emission, even when the data is null.
        viewModel.getTrackSearchLanding().postValue(Boxing.boxBoolean(true));
        viewModel.getTrackAskAnythingLanding().postValue("srch-land");
        // updateLastItem is internal to the app module, so Java reaches it by its module-qualified
        // name.
        viewModel.updateLastItem$mcommerce_android();
        viewModel.notifyPropertyChanged(BR.searchSuggestionsList);
        // Returns without suspending, so this collector never pauses the flow.
        return Unit.INSTANCE;
    }
}
