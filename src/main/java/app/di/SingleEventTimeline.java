/*
 * One class plays three roles, depending on which constructor filled the single value field. It
 * wraps a DependencyBundle for Provider.get, a list of cues as a timeline with one event at time
 * 0, or a FloatPairSpec for IndexedSpecs.get. Each method casts value to the type its role
 * expects, so calling a method of another role throws ClassCastException.
 */
package app.di;

import app.ins.parser.AppHelpers;

import app.checks.ArrayChecks;
import app.inject.ServiceProvider;
import app.provider.Provider;
import app.text.CueTimeline;

import app.session.SessionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.spec.FloatPairSpec;
import app.spec.IndexedSpecs;
import app.spec.ValueSpec;

public final class SingleEventTimeline implements Provider, CueTimeline, IndexedSpecs {
    public final Object value;

    public SingleEventTimeline(DependencyBundle bundle) {
        this.value = bundle;
    }

    @Override // app.provider.Provider
    public Object get() {
        ServiceProvider<SessionService> sessionProvider = ((DependencyBundle) this.value).sessionProvider;
        // Fails here if the bundle holds no session provider, rather than returning null.
        AppHelpers.checkNotNullReturn(sessionProvider);
        return sessionProvider;
    }

    @Override // app.text.CueTimeline
    public List getCues(long timeUs) {
        // The cues apply from time 0 on. For example, a time of 5 returns the whole list and a
        // time of -1 returns an empty list.
        return timeUs >= 0 ? (List) this.value : Collections.emptyList();
    }

    @Override // app.text.CueTimeline
    public long getEventTime(int index) {
        // Only index 0 exists, matching the count of 1 below. Any other index fails the argument
        // check.
        ArrayChecks.checkArgument(index == 0);
        return 0;
    }

    @Override // app.text.CueTimeline
    public int getEventTimeCount() {
        return 1;
    }

    @Override // app.text.CueTimeline
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0. From 0 onward no event is left, so the result
        // is -1.
        return timeUs < 0 ? 0 : -1;
    }

    public SingleEventTimeline(ArrayList list) {
        // The list is wrapped read-only, so getCues callers cannot change it through the returned
        // list.
        this.value = Collections.unmodifiableList(list);
    }

    @Override // app.spec.IndexedSpecs
    public ValueSpec get(int index) {
        // The index is ignored, and the same pair is returned for every position.
        return (FloatPairSpec) this.value;
    }

    public SingleEventTimeline(float first, float second) {
        this.value = new FloatPairSpec(first, second, 4);
    }
}
