package purchase

import androidx.room.RoomDatabase
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao_Impl

/** PurchaseDatabase's DAO: the generated purchase-history DAO on that database. */
class PurchaseDaoImpl(db: RoomDatabase) : PurchaseDao, PurchaseHistoryDao by PurchaseHistoryDao_Impl(db)
