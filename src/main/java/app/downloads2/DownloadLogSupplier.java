package app.downloads2;

import app.window.check.WindowType;

import kotlin.jvm.functions.Function0;

/**
 * Unlike ListAdapterLogSupplier, kind comes from the caller. Source must be a DownloadListAdapter
 * when kind is 0 and a WindowType otherwise, or invoke throws ClassCastException.
 */
public final class DownloadLogSupplier implements Function0 {
    // 0: download list adapter, otherwise: show candidate
    public final int kind;
    public final Object source;
    public final boolean isShowCheckBox;

    public DownloadLogSupplier(int i, Object obj, boolean canShop) {
        this.kind = i;
        this.source = obj;
        this.isShowCheckBox = canShop;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DownloadListAdapter adapter = (DownloadListAdapter) source;
                String insType = adapter.insType;
                // The flag passed in is logged next to the adapter's current field, so both values
                // appear in one line.
                boolean z = isShowCheckBox;
                boolean z2 = adapter.getEditMode();
                StringBuilder sb = new StringBuilder();
                sb.append("DownloadListAdapterTT:: insType: ");
                sb.append(insType);
                sb.append(", showCheckBox: isShowCheckBox: ");
                sb.append(z);
                sb.append(", this.isShowCheckBox: ");
                sb.append(z2);
                return sb.toString();
            default:
                return ((WindowType) source).getCode() + " can show:" + isShowCheckBox;
        }
    }
}
