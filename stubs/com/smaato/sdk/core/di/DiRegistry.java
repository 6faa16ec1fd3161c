// Stand-in for the Smaato SDK (not the real SDK): the registry of the SDK's dependency injection; the stand-in keeps nothing.
package com.smaato.sdk.core.di;

public final class DiRegistry {
}
