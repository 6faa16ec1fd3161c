package app.preview;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

import app.pages.PageItem;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The pages of a media pager and the one shown now. */
public final class PagerViewModel extends ViewModel {
    /** The pages, in pager order. */
    public final PageList pageList = new PageList();
    /** The index of the page shown now. */
    public final MutableStateFlow<Integer> currentPosition = StateFlowKt.MutableStateFlow(0);

    /** The page shown now, or null when the position is outside the list. */
    public PageItem currentPage() {
        List<PageItem> pages = pageList.flow.getValue();
        int position = currentPosition.getValue();
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    /** The page list as a flow the pager observes. */
    public static final class PageList {
        public final MutableStateFlow<List<PageItem>> flow =
                StateFlowKt.MutableStateFlow(Collections.<PageItem>emptyList());

        public void submit(List<PageItem> pages) {
            flow.setValue(pages == null ? Collections.<PageItem>emptyList() : pages);
        }
    }
}
