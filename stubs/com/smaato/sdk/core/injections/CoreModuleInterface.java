// Stand-in for the Smaato SDK (not the real SDK): the core module; registers with the dependency registry (the stand-in registry keeps nothing).
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class CoreModuleInterface {
    public static void w(CoreModuleInterface module, DiRegistry registry) {
    }
}
