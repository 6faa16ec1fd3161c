// Stand-in for AppLovin (not the real SDK): the SDK's message service; keeps the last message it was handed.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    private static AppLovinCommunicatorMessage last;

    public static void c(AppLovinCommunicatorMessage message) {
        last = message;
    }

    public static AppLovinCommunicatorMessage getLast() { return last; }
}
