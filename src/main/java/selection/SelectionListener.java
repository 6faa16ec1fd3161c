package selection;

/** Told when the selected item of a list changes; index -1 with selected false clears the selection. */
public interface SelectionListener {
    void onSelectionChanged(int index, boolean selected);
}
