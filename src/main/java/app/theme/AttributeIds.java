/*
 * Holds one public static table of 22 int constants, in ascending order, for other code to read by
 * index.
 */
package app.theme;

public final class AttributeIds {
  public static final int[] attributeIds = {2130969810,
      2130969811,
      2130969815,
      2130969816,
      2130969817,
      2130969818,
      2130969819,
      2130969820,
      2130969829,
      2130969840,
      2130969853,
      2130969856,
      2130969857,
      2130969858,
      2130969860,
      2130969861,
      2130969862,
      2130969863,
      2130969864,
      2130969865,
      2130969866,
      2130969867};
}
