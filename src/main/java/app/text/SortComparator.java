/*
 * One Comparator serves three orderings chosen by kind: 0 orders Pair ranges by their span, 1
 * delegates to Ranking.Entry.compare, and any other kind orders objects by three fields in turn.
 */
package app.text;

import kotlin.Pair;

import ranking.Ranking;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            // compares the length of two ranges (second - first)
            Pair left = (Pair)first;
            Pair right = (Pair)second;
            // For example, Pairs (2,5) and (1,10) give 3 - 9 = -6, so the shorter range sorts
            // first.
            return ((Number)left.getSecond()).intValue() - ((Number)left.getFirst()).intValue()
               - (((Number)right.getSecond()).intValue() - ((Number)right.getFirst()).intValue());
         }
         case 1:
            return Ranking.Entry.compare((Ranking.Entry)first, (Ranking.Entry)second);
         default: {
            com.google.android.exoplayer2.ui.b_2.b_3 left = (com.google.android.exoplayer2.ui.b_2.b_3)first;
            com.google.android.exoplayer2.ui.b_2.b_3 right = (com.google.android.exoplayer2.ui.b_2.b_3)second;
            // higher b first, then ascending c, then ascending d
            int result = Integer.compare(right.b, left.b);
            if (result == 0) {
               result = left.c.compareTo(right.c);
               if (result == 0) {
                  result = left.d.compareTo(right.d);
               }
            }

            return result;
         }
      }
   }
}
