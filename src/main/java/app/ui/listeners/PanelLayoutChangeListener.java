/*
 * Decides on each layout change whether the SlidingPanel should switch to stacked mode, comparing
 * the root view's space inside its padding with the minimum the action, icon, badge and content
 * views need. The stacked flag lives on the panel and is shared with the runnables posted here.
 * Those runnables are posted to the changed view, so layout fixes run after the current layout
 * pass rather than inside it.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.tasks.TaskRunner;

import util.tasks.DispatchRunnable;

public final class PanelLayoutChangeListener implements View.OnLayoutChangeListener {
    public final SlidingPanel panel;

    public PanelLayoutChangeListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onLayoutChange(View v,
                                     int left,
                                     int top,
                                     int right,
                                     int bottom,
                                     int oldLeft,
                                     int oldTop,
                                     int oldRight,
                                     int oldBottom) {

        // root 可用宽高（排除 padding）
        View root = this.panel.rootView;
        int availW = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
        int availH = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();

        // 动作列宽度（减去水平 padding）
        View actionLayout = this.panel.actionView;
        int rawActionW = SlidingPanel.measureWidth(actionLayout);
        int actionPadH = 0;
        // A null action view contributes no padding or height.
        if (actionLayout != null) {
            int lp = actionLayout.getPaddingLeft();
            int rp = actionLayout.getPaddingRight();
            actionPadH = lp + rp;
        }
        int actionLayoutWidth = rawActionW - actionPadH;

        // 动作列高度（加上 margin，减去垂直 padding）
        int actionMinHeight = 0;
        if (actionLayout != null) {
            actionMinHeight = actionLayout.getHeight();
            ViewGroup.LayoutParams actionParams = actionLayout.getLayoutParams();
            if (actionParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mActionParams = (ViewGroup.MarginLayoutParams) actionParams;
                actionMinHeight += mActionParams.topMargin + mActionParams.bottomMargin;
            }
        }
        int actionPadVv = 0;
        if (actionLayout != null) {
            int topInset = actionLayout.getPaddingTop();
            int botInset = actionLayout.getPaddingBottom();
            actionPadVv = topInset + botInset;
        }
        int finalActionMinHeight = actionMinHeight - actionPadVv;

        // 图标 + Badge 的最小宽度
        int iconWidth = SlidingPanel.measureWidth(this.panel.iconView);
        int badgeWidth = SlidingPanel.measureWidth(this.panel.badgeView);
        int iconBadgeMinW = iconWidth + badgeWidth;

        // 所需最小宽度 = max(动作宽, 图标+Badge宽)
        int minWidth = Math.max(actionLayoutWidth, iconBadgeMinW);

        // 最小高度 = content * 2 + actionLayout
        View content = this.panel.contentView;
        int contentMinHeight = 0;
        if (content != null) {
            contentMinHeight = content.getHeight();
            ViewGroup.LayoutParams cParams = content.getLayoutParams();
            if (cParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mcParams = (ViewGroup.MarginLayoutParams) cParams;
                contentMinHeight += mcParams.topMargin + mcParams.bottomMargin;
            }
        }
        int minHeight = contentMinHeight * 2 + finalActionMinHeight;

        // 决定是否应该堆叠
        boolean shouldStack = availW <= minWidth || availH <= minHeight;
        // Compared with the stored flag so the runnable is posted only when the mode flips, not on
        // every layout pass.
        if (this.panel.stacked != shouldStack) {
            // 需要切换
            this.panel.stacked = shouldStack;

            // 在下一帧调整布局
            v.post(new DispatchRunnable(this.panel, 2));
        }

        // 宽度变化且未堆叠时，在下一帧调整
        int curW = right - left;
        int prevW = oldRight - oldLeft;
        boolean widthChanged = curW != prevW;

        // Reads the flag after any update above, so a switch into stacked mode in this pass posts
        // no TaskRunner.
        if (!this.panel.stacked && widthChanged) {
            v.post(new TaskRunner(this.panel, 1));
        }
    }
}
