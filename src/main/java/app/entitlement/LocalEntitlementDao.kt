/*
 * Stores local entitlement records, returns them all and removes them by id.
 */
package app.entitlement

interface LocalEntitlementDao {

    fun insert(localEntitlement: LocalEntitlements)

    fun getAll(): ArrayList<LocalEntitlements>

    fun deleteById(id: String)
}
