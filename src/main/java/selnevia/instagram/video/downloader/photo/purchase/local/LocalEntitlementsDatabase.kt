/*
 * Room database for local entitlements. The single instance comes from ServiceValueSupplier and is
 * cast on first use. entitlementsLazy hands out its DAO once, under synchronization.
 */
package selnevia.instagram.video.downloader.photo.purchase.local

import app.actions.ServiceValueSupplier
import app.entitlement.LocalEntitlementDao
import androidx.room.RoomDatabase

internal abstract class LocalEntitlementsDatabase : RoomDatabase() {
  abstract fun entitlementsDao(): LocalEntitlementDao

  override fun clearAllTables() {
    // Empties only the local_entitlements table.
    performClear(false, "local_entitlements")
  }

  companion object {
    /** Held while the database is built. */
    @JvmField
    val LOCK: Any = Any()

    /** The database, built on first use. */
    val instance: LocalEntitlementsDatabase by lazy {
      ServiceValueSupplier(4).invoke() as LocalEntitlementsDatabase
    }

    @JvmField
    val entitlementsLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
          instance.entitlementsDao()
        }
  }
}
