// Stand-in for the Smaato SDK (not the real SDK): log levels.
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
