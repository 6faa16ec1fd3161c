/*
 * Exception carrying an ad load error and unit id in its message.
 */
package com.synerix.android.basead3.exception

import adcore.AdError

class AdLoadFailException(val adError: AdError?, adUnitId: String?) :
    Exception("$adError, adUnitId=$adUnitId") {
}
