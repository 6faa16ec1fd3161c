// Stand-in for AppLovin (not the real SDK): a message of the SDK's communicator.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
