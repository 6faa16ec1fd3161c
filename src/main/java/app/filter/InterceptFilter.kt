package app.filter

import ad.provider.ActionInfo

interface InterceptFilter {
    /**
     * @param actionName the action name
     * @return true: can intercept, false: can't intercept
     */
    fun canIntercept(host: String, actionInfo: ActionInfo, actionName: String, allowDownload: Boolean): Boolean
}
