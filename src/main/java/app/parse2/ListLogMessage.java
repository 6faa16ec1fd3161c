/*
 * Lazily builds a log line that shows a captured list through its toString, so the text is
 * produced only if invoke runs. Kind 0 selects the first prefix and any other kind selects the
 * second.
 */
package app.parse2;

import java.util.ArrayList;

public final class ListLogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ArrayList list;

    public ListLogMessage(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ArrayList arrayList = this.list;
        switch (kind) {
            case 0:
                return "reptileParse: parse reelpost start, reptileList=" + arrayList;
            default:
                return "RecommendPostTT:: bindData: insUpUserList: " + arrayList;
        }
    }
}
