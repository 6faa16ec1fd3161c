/*
 * Builds a log line for a personal timeline parse. The user name, the requested end cursor and the
 * timeline are captured at construction, but the timeline's page cursor is read only when invoke
 * runs.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

import app.timeline.model.InsTimeline;

import dispatch.CallbackDispatcher;

public final class PersonalTimelineLabel implements Function0 {
    public final String userName;
    public final String endCursor;
    public final InsTimeline timeline;

    public PersonalTimelineLabel(String userName, String endCursor, InsTimeline timeline) {
        this.userName = userName;
        this.endCursor = endCursor;
        this.timeline = timeline;
    }

    @Override
    public final Object invoke() {
        String pageCursor = this.timeline.pageCursor;
        return CallbackDispatcher.concat3(new StringBuilder("parsePersonalTimeline: userName: ").append(this.userName).append(", endCursor: "), this.endCursor, ", insTimeline.endCursor: ", pageCursor);
    }
}
