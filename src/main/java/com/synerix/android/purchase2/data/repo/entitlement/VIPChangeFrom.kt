/*
 * Lists the sources of a VIP status change, each paired with a lowercase string value.
 */
package com.synerix.android.purchase2.data.repo.entitlement

enum class VIPChangeFrom(val value: String) {
    LOCAL("local"), LOCAL_GIVE("local_give"), SERVER_REFRESH("server_refresh"),
    SERVER_REFRESH_WEB_ORDER("server_refresh_web_order"),
    SERVER_REFRESH_WEB_ORDER_LOGOUT("server_refresh_web_order_logout"),
    SERVER_PURCHASE("server_purchase");

}
