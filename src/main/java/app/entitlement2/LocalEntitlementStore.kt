package app.entitlement2

import purchase.EntitlementManager

/**
 * The entitlement source that puts the locally stored entitlements before the server's
 * (purchase.EntitlementManager does the merging).
 */
class LocalEntitlementStore : EntitlementSource by EntitlementManager()
