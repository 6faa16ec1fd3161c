package app.filter

import ad.provider.ActionInfo

interface InterceptFilter {
    /**
     * @param placement the placement name
     * @return true: can intercept, false: can't intercept
     */
    fun shouldIntercept(adId: String?, adType: ActionInfo, placement: String, actionFlag: Boolean): Boolean
}
