// Stand-in for the Smaato SDK (not the real SDK): a loaded ad as the repository hands it on.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
