/*
 * Lazily builds a log line for GuideFragment tab selection, such as "setSelectTab: selectIndex: 2,
 * tabCount: 3". The tab count is read only when invoke runs, not at construction.
 */
package app.dialog;

import app.binding.TabbedPagerBindingBase;

public final class SelectTabLogMessage implements kotlin.jvm.functions.Function0 {

    public final GuideFragment tabHolder;

    public final int selectIndex;

    public SelectTabLogMessage(int selectIndex, GuideFragment tabHolder) {
        this.selectIndex = selectIndex;
        this.tabHolder = tabHolder;
    }

    @Override
    public final Object invoke() {
        // getBinding must return a TabbedPagerBindingBase, or this cast throws.
        int tabCount = ((TabbedPagerBindingBase) tabHolder.getBinding()).tabLayout.getTabCount();
        return "setSelectTab: selectIndex: " + selectIndex + ", tabCount: " + tabCount;
    }
}
