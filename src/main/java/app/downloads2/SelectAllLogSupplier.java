/*
 * Lazily builds a debug message that pairs the requested select-all flag with the adapter's
 * insType and its selectionCleared field.
 */
package app.downloads2;

import kotlin.jvm.functions.Function0;

public final class SelectAllLogSupplier implements Function0 {
    public final DownloadListAdapter item;
    public final boolean selectAll;

    public SelectAllLogSupplier(DownloadListAdapter downloadListAdapter, boolean selectAll) {
        this.item = downloadListAdapter;
        this.selectAll = selectAll;
    }

    @Override
    public final Object invoke() {
        DownloadListAdapter adapter = this.item;
        String insType = adapter.insType;
        boolean selectAll = this.selectAll;
        // The message labels this value "this.isToSelectAll", but it is selectionCleared, read
        // when invoke runs.
        boolean isToSelectAll = adapter.selectionCleared;
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadListAdapterTT:: insType: ");
        sb.append(insType);
        sb.append(", selectAll: isToSelectAll: ");
        sb.append(selectAll);
        // The separator is U+FF0C, a full-width comma. A filter looking for an ASCII ", this."
        // will not match it.
        sb.append("\uff0c this.isToSelectAll: ");
        sb.append(isToSelectAll);
        return sb.toString();
    }
}
