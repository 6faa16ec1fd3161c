/*
 * Reacts to the current UserAccount by pointing DownloadTasks' save path at its userId, with ""
 * when there is no account or id, and then republishing the account through the host's liveData.
 * The path is set first, so observers of liveData run once it already matches the account.
 */
package app.ads;

import account.db.UserAccount;

import app.download.task.DownloadTasks;

import download.task.DownloadTaskVO;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class AdStateObserver implements Observer {
    public final AdViewModel host;

    public AdStateObserver(AdViewModel host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        UserAccount userAccount = (UserAccount) obj;
        LiveData<DownloadTaskVO> updatedTask = DownloadTasks.updatedTask;
        String str = userAccount != null ? userAccount.userId : null;
        if (str == null) {
            str = "";
        }
        DownloadTasks.INSTANCE.setSavePath(str);
        this.host.liveData.setValue(userAccount);
    }
}
