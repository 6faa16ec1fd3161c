package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of one download list page (ScrollListBinding): the media type it lists, how many items
 * it shows, and the URI last picked as a ringtone (read back after the write-settings screen).
 */
public final class ViewState extends ViewModel {
    public final String insType;
    /** Item count: positive shows the list, 0 (or unset) the empty guide. */
    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();
    public String uriText;

    public ViewState(String insType) {
        this.insType = insType;
    }

    /** The list's item count; the same value visibility binds. */
    public MutableLiveData<Integer> getItemCount() {
        return visibility;
    }
}
