// Stand-in for the Smaato SDK (not the real SDK): the parts of the SDK its log lines belong to; only the one the app names.
package com.smaato.sdk.core.log;

public enum LogDomain {
    BROWSER
}
