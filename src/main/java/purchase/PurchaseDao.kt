package purchase

import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao

/** The purchase-history DAO as PurchaseDatabase hands it out. */
interface PurchaseDao : PurchaseHistoryDao
