package callback;

import android.view.View;

import app.binding.ScrollListBinding;

/** Click on a download list page's title: scrolls the list back to its first item. */
public final class ClickHandler implements View.OnClickListener {
    public final ScrollListBinding binding;

    public ClickHandler(ScrollListBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }
}
