/*
 * Builds a debug message for a selected page, for example "PersonalActivityTT:: onPageSelected:
 * position: 3" for position 3.
 */
package app.task;

import kotlin.jvm.functions.Function0;

public final class PageSelectedLogger implements Function0 {

    public final int pos;

    public PageSelectedLogger(int position) {
        this.pos = position;
    }

    @Override
    public final Object invoke() {
        return "PersonalActivityTT:: onPageSelected: position: " + this.pos;
    }

}
