/*
 * Screen binding that hosts an included title layout and a fragment container and shows a
 * WebViewModel's page title in the included title binding. setItem stores the model and marks bit
 * 0x4; executeBindings then registers the model's pageTitle StateFlow as local field 0, reads its
 * current value and hands it to the title binding with setTitle. When the flow changes,
 * onFieldChange routes field 0 to onChangeItemTitle, which sets bit 0x1 so the next pass reads the
 * new value. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included
 * binding.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.web.WebViewModel;

public final class MainBinding extends IncludeHeaderBinding  {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the included title binding and 2 the fragment container.
        sIncludes = new IncludedLayouts(3);
        // The include sits under slot 0's layout and is stored in slot 1 as a binding, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public MainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AbstractTitleBinding) bindings[1]);
        // cast checks the view type; the value is not used
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // When the include is present, this binding becomes the included binding's containing binding.
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the item's title changed, 0x2 the title binding changed, 0x4 the item was
     * replaced and 0x8 a full rebind from invalidateAll().
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Forwarded so the included title is fully rebound along with this screen.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                return onChangeTitleBinding((AbstractTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(AbstractTitleBinding TitleBinding, int fieldId) {
        // 0 is the library's id for a change of the whole object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // The owner lets the StateFlow registered in executeBindings be collected; the title
        // binding gets the same owner.
        super.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setItem(@Nullable WebViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    private boolean onChangeItemTitle(kotlinx.coroutines.flow.StateFlow itemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebViewModel item = this.item;
        kotlinx.coroutines.flow.MutableStateFlow itemTitle = null;
        String javaLangStringItemTitleValue = null;

        // 0xd is 0x8|0x4|0x1, so a full rebind, a new item or a new title value re-reads the flow;
        // bit 0x2 alone skips this and only runs the title binding's pending work below.
        if ((dirtyFlags & 0xdL) != 0L) {
            if (item != null) {
                // read item.title
                itemTitle = item.pageTitle;
            }
            // observe the title while registering it as field 0
            mInStateFlowRegisterObserver = true;
            try {
                // With a null flow the earlier registration on field 0 is removed, so a replaced
                // or cleared item no longer triggers passes.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemTitle);
            } finally {
                mInStateFlowRegisterObserver = false;
            }

            if (itemTitle != null) {
                // read item.title.value
                javaLangStringItemTitleValue = (String) itemTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // A null item or flow passes null, which leaves the title empty.
            this.titleBinding.setTitle(javaLangStringItemTitleValue);
        }

        // Runs the title binding's pending work inside this pass instead of leaving it to a
        // separate scheduled one.
        this.titleBinding.executePendingBindings();
    }
}
