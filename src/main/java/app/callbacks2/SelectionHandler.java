/*
 * Handles callbacks for a personal page holder. Kind 0 starts downloading the given task with a
 * resolved title and records it in the activity's view model. Any other kind starts selection at
 * the given position.
 */
package app.callbacks2;

import java.util.HashSet;

import app.download.task.DownloadManager;
import app.selection.SelectionListener;
import app.task.PersonalViewModel;
import app.title.TitleResolver;
import download.task.DownloadTaskVO;

public final class SelectionHandler implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final PersonalPageHolder owner;

    public SelectionHandler(PersonalPageHolder personalPageHolder, int i) {
        this.kind = i;
        this.owner = personalPageHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadTaskVO task = (DownloadTaskVO) obj;
                DownloadManager.Companion companion = DownloadManager.Companion;
                PersonalPageHolder holder = this.owner;
                companion.getInstance(holder.activity).startDownload(task, false, TitleResolver.resolveTitle(task));
                PersonalViewModel viewModel = (PersonalViewModel) holder.activity.viewModelLazy.getValue();
                // addItems takes a set, so the single task is wrapped in a one-element HashSet.
                HashSet<DownloadTaskVO> taskSet = new HashSet<>();
                taskSet.add(task);
                viewModel.addItems(taskSet);
                return kotlin.Unit.INSTANCE;
            default:
                int currentPosition = (Integer) obj;
                PersonalPageHolder pageHolder = this.owner;
                // Pull-to-refresh is disabled before marking the position selected. When
                // selectionListener is null, disabling refresh is the only effect.
                pageHolder.binding.refreshLayout.setEnabled(false);
                SelectionListener selectionListener = pageHolder.selectionListener;
                if (selectionListener != null) {
                    selectionListener.setSelected(currentPosition, true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
