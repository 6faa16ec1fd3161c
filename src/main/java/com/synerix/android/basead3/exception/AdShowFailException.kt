/*
 * Exception for a failed ad show, naming error, unit and placement.
 */
package com.synerix.android.basead3.exception

import adcore.AdError

class AdShowFailException(val adError: AdError?, adUnitId: String, placement: String) :
    Exception("$adError, adUnitId=$adUnitId, placement=$placement")
