package network

/**
 * The purchase backend's request dispatcher that the app hands its auth client, one per [kind]
 * (the app's setup uses kind 1).
 */
class PurchaseRequestDispatcher(val kind: Int) : RequestDispatcher
