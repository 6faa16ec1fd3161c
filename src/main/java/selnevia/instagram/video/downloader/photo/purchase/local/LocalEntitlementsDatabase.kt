package selnevia.instagram.video.downloader.photo.purchase.local

import app.actions.ServiceValueSupplier
import app.entitlement.LocalEntitlementDao
import androidx.room.RoomDatabase

internal abstract class LocalEntitlementsDatabase : RoomDatabase() {
  abstract fun entitlementsDao(): LocalEntitlementDao

  companion object {
    /**
     * Resolved once on first access under a lock, so every thread gets the same DAO instance.
     */
    @JvmField
    val entitlementsLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
          ServiceValueSupplier.getInstance().entitlementsDao
        }
  }
}
