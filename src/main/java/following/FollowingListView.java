package following;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import selection.SelectionListener;

/** The list of followed users; selectionListener hears its selection change. */
public class FollowingListView extends RecyclerView {
    public SelectionListener selectionListener;

    public FollowingListView(Context context) {
        super(context);
    }
}
