package app.ads;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import account.db.UserAccount;

import app.core.suppliers.AccountManager;
import app.download.task.DownloadTasks;

import com.synerix.android.ump.ins.data.InsUserProfile;

import download.task.DownloadTaskVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's view model, bound by HomeBannerBinding: the signed-in account, VIP state,
 * suggested users and recent downloads, plus the ad state HomeNavAssist watches.
 */
public final class AdViewModel extends ViewModel {
    /** The current account; AdStateObserver follows AccountManager's account updates into it. */
    public final MutableLiveData<UserAccount> liveData = new MutableLiveData<>();
    /** True hides the price row of the home banner. */
    public final MutableLiveData<Boolean> isVip = new MutableLiveData<>();
    public final MediatorLiveData<ArrayList<InsUserProfile>> suggestedUsers = new MediatorLiveData<>();
    /** The download tasks; a non-empty list shows the recent-items layout instead of the empty one. */
    public final MediatorLiveData<List<DownloadTaskVO>> recentItems = new MediatorLiveData<>();
    /** The account as HomeNavAssist follows it: the same live data as liveData. */
    public final MutableLiveData<UserAccount> adStateLive = liveData;
    /** The recent downloads as HomeNavAssist fills the recent items from them: the same live data as recentItems. */
    public final MediatorLiveData<List<DownloadTaskVO>> adCallbackLive = recentItems;

    private final AdStateObserver accountObserver = new AdStateObserver(this);

    public AdViewModel() {
        liveData.setValue(AccountManager.INSTANCE.getCurrentAccount());
        AccountManager.INSTANCE.getAccountUpdates().observe(accountObserver);
        recentItems.addSource(DownloadTasks.INSTANCE.getTaskList(), recentItems::setValue);
    }

    @Override
    protected void onCleared() {
        AccountManager.INSTANCE.getAccountUpdates().removeObserver(accountObserver);
    }
}
