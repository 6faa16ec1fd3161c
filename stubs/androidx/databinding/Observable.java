/*
 * Part of the small working replacement for androidx.databinding:databinding-runtime (not served by Maven Central);
 * see ViewDataBinding. An object whose property changes can be observed.
 */
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
