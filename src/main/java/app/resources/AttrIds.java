/*
 * Exposes one public static array holding two fixed integer identifiers.
 */
package app.resources;

public final class AttrIds {
    public static final int[] attrIds = {2130969395, 2130969396};
}
