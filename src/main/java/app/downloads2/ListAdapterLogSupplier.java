/*
 * Builds a debug log message lazily, so the string is only assembled if invoke is called. The
 * constructor used decides which adapter is described and what the stored int means.
 */
package app.downloads2;

import app.adapter2.BrowserMediaAdapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ListAdapterLogSupplier implements Function0 {
    // 0: download list adapter, otherwise: browser media adapter
    public final int kind;
    /**
     * In the download-list form this holds the viewType being created. In the browser form it
     * holds the selected count.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * The two constructors differ only in parameter order, and that order sets kind to 0 or 1.
     */
    public ListAdapterLogSupplier(DownloadListAdapter downloadListAdapter, int position) {
        this.kind = 0;
        this.adapter = downloadListAdapter;
        this.position = position;
    }

    public ListAdapterLogSupplier(int position, BrowserMediaAdapter browserMediaAdapter) {
        this.kind = 1;
        this.position = position;
        this.adapter = browserMediaAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // insType is read when invoke runs, not when the supplier is built.
                return "DownloadListAdapterTT:: onCreateViewHolder: insType: " + ((DownloadListAdapter) this.adapter).insType + ", viewType: " + this.position;
            default:
                // The selectable size is taken from the adapter's current mediaItems when invoke
                // runs. It can differ from its size when the supplier was created.
                int size = ((BrowserMediaAdapter) this.adapter).mediaItems.size();
                int i = this.position;
                StringBuilder sb = new StringBuilder();
                sb.append("BrowserTT:: setSelectedNum: ");
                sb.append(i);
                sb.append(", canSelectedSize: ");
                sb.append(size);
                return sb.toString();
        }
    }
}
