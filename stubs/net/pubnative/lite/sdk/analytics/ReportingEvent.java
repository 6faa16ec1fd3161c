// Stand-in for HyBid (not the real SDK): an analytics event.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
