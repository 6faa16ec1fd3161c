/*
 * Tests whether a given user is the item the view pager is showing now, by matching the user's
 * position in the shared list against the pager's current index.
 */
package app.ui.callbacks2;

import java.util.ArrayList;

import app.timeline.model.InsUpUser;

import kotlin.jvm.functions.Function1;

public final class CurrentItemPredicate implements Function1 {
    public final RecommendPostView pager;

    public CurrentItemPredicate(RecommendPostView recommendPostView, ArrayList items) {
        this.pager = recommendPostView;
        this.items = items;
    }

    public final ArrayList items;

    @Override
    public final Object invoke(Object obj) {
        InsUpUser it = (InsUpUser) obj;
        // A null user yields false; indexOf returns -1 for a user not in the list and finds only
        // the first equal entry when duplicates exist.
        return Boolean.valueOf(it != null && this.pager.binding.viewPager.getCurrentItem() == this.items.indexOf(it));
    }
}
