/*
 * Part of the small working replacement for androidx.databinding:databinding-runtime (not served by Maven Central);
 * see ViewDataBinding. The layout-to-binding lookup; the app's androidx.databinding.DataBinderMapperImpl extends it.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of the layout {@code layoutId} whose root is {@code view}, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of the merge layout {@code layoutId} whose top-level views are {@code view}, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0 when the tag names no binding layout. */
    public abstract int getLayoutId(String tag);
}
