// Stand-in for AppLovin (not the real SDK): what a MAX adapter is given for a loaded ad.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {
    String getAdUnitId();

    Bundle getServerParameters();
}
