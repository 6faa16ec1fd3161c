/*
 * Serves two uses chosen by kind. Kind 0 opens a timeline item unless its completed file is
 * missing, and any other kind selects a language and logs the choice. The constructor stores its
 * first object argument as target and its second as source.
 */
package app.callbacks2;

import android.view.View;

import app.core.EventTracker;
import app.core.EventTracker;
import language.LanguageAdapter;
import language.LanguageItem;
import app.timeline.model.InsTimelineData;

public final class SelectClickListener implements View.OnClickListener {

    public final int kind;
    public final Object source;
    public final Object target;

    public SelectClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimelineAdapter.ItemViewHolder itemViewHolder = (TimelineAdapter.ItemViewHolder) this.target;
                InsTimelineData insTimelineData = itemViewHolder.item;
                if (insTimelineData != null) {
                    // For a completed item, fileMiss is recomputed first. An incomplete item
                    // always goes to onItemClick. A completed item whose file is missing is only
                    // rebound, so its row can show that state.
                    boolean completed = insTimelineData.isCompleted();
                    TimelineAdapter timelineAdapter = (TimelineAdapter) this.source;
                    if (completed) {
                        insTimelineData.fileMiss = insTimelineData.isFileMissing(timelineAdapter.activity);
                    }
                    if (!completed || !insTimelineData.fileMiss) {
                        timelineAdapter.onItemClick.invoke(insTimelineData);
                    } else {
                        itemViewHolder.bindItem(itemViewHolder.item);
                    }
                }
                return;
            default:
                LanguageAdapter languageAdapter = (LanguageAdapter) this.target;
                LanguageAdapter.LanguageViewHolder viewHolder = (LanguageAdapter.LanguageViewHolder) this.source;
                // Tapping the language that is already selected does nothing: no event is logged
                // and nothing is redrawn.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(languageAdapter.selected, viewHolder.item)) {
                    LanguageItem languageItem = viewHolder.item;
                    languageAdapter.selected = languageItem;
                    String language = languageItem != null ? languageItem.locale.getLanguage() : null;
                    LanguageItem languageItem2 = viewHolder.item;
                    String country = languageItem2 != null ? languageItem2.locale.getCountry() : null;
                    kotlin.Pair[] pairArr = new kotlin.Pair[1];
                    // Joins language and country with a hyphen. Example: a locale with en and US
                    // gives "en-US", a locale without a country gives "en-", and a null item gives
                    // "null-null".
                    String type = language + "-" + country;
                    pairArr[0] = new kotlin.Pair<>("type", type);
                    EventTracker.logEvent("language_select_item", androidx.core.os.BundleKt.bundleOf(pairArr));
                    // Rebinds every row, so the previously selected row is refreshed as well.
                    languageAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
