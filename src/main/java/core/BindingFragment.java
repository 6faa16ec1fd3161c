package core;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** A fragment that keeps the data binding of its view (set when the view is created). */
public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
}
