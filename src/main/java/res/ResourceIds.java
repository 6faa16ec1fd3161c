/*
 * Holds a shared one-element array with a single resource id.
 */
package res;

public final class ResourceIds {
    public static final int[] styleableIds = {2130969077};
}
