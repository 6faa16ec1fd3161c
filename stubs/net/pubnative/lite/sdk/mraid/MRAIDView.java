// Stand-in for HyBid (not the real SDK): the MRAID ad view; counts the state change events it would send to the ad.
package net.pubnative.lite.sdk.mraid;

public class MRAIDView {
    private int stateChangeEvents;

    /** Tells the ad its state changed. */
    public void fireStateChangeEvent() {
        stateChangeEvents++;
    }

    private String lastCommand;

    /** A command the ad sent to the view. */
    public static void a(MRAIDView view, String command) {
        view.lastCommand = command;
    }

    public String getLastCommand() { return lastCommand; }

    public int getStateChangeEvents() { return stateChangeEvents; }

    private int steps;

    /** Runs one of the view's delayed steps. */
    public static void i(MRAIDView view) {
        view.steps++;
    }

    public int getSteps() { return steps; }

    /** Runs another delayed step of the view. */
    public static void f(MRAIDView view) {
        view.steps++;
    }

    /** Runs yet another delayed step of the view. */
    public static void b(MRAIDView view) {
        view.steps++;
    }

    private int clicks;

    /** A tap on the view's close control. */
    public static void j(MRAIDView view, android.view.View clicked) {
        view.clicks++;
    }

    public int getClicks() { return clicks; }
}
