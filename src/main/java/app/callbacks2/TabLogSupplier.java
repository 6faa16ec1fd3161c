/*
 * Builds log lines lazily, and the constructor used sets the kind. The page-holder constructor
 * gives kind 0, which logs the requested tab index and the tab count. The adapter constructor
 * gives kind 1, which logs insType and a bind position. The two constructors take their arguments
 * in opposite orders.
 */
package app.callbacks2;

import app.downloads2.DownloadListAdapter;

public final class TabLogSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final int index;
    public final Object target;

    public TabLogSupplier(int i, TabPagesAdapter.PageViewHolder viewHolder) {
        this.kind = 0;
        this.index = i;
        this.target = viewHolder;
    }

    public TabLogSupplier(DownloadListAdapter downloadListAdapter, int i) {
        this.kind = 1;
        this.target = downloadListAdapter;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TabPagesAdapter.PageViewHolder holder2 = (TabPagesAdapter.PageViewHolder) this.target;
                // The tab count is read when invoked, not when the supplier is built.
                int tabCount = holder2.binding.tabLayout.getTabCount();
                return "setSelectTab: selectIndex: " + this.index + ", tabCount: " + tabCount;
            default:
                return "DownloadListAdapterTT:: onBindViewHolder: insType: " + ((DownloadListAdapter) this.target).insType + ", position: " + this.index;
        }
    }
}
