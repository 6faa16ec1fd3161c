package selnevia.instagram.video.downloader.photo.purchase.local;

import app.entitlement.EntitlementDaoImpl;
import app.entitlement.LocalEntitlementDao;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n2.g_2;
import n2.j_2;
import n2.k_2;

public final class LocalEntitlementsDatabase_Impl extends LocalEntitlementsDatabase {
    public static final int VERSION;
    public volatile EntitlementDaoImpl entitlementsDao;

    /** Creates, drops, opens and validates the `local_entitlements` schema. */
    final class SchemaDelegate
    extends k_2.a_2 {
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void a(@NonNull s2.c_2 db) {
            // Keep this column list in step with the expected columns in f(). IF NOT EXISTS makes
            // the statement a no-op when the table is already there.
            db.B("CREATE TABLE IF NOT EXISTS `local_entitlements` (`id` INTEGER, `entitlement_id` TEXT NOT NULL, `product_identifier` TEXT NOT NULL, `purchase_date_ms` INTEGER NOT NULL, `expires_date_ms` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps one row with id 42, so running this again overwrites it
            // instead of adding a duplicate. The hash literal must equal the first hash passed to
            // the helper in e().
            db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442e6a4c3895703498f29f3f42f3c756')");
        }

        @Override
        public final void b(@NonNull s2.c_2 db) {
            db.B("DROP TABLE IF EXISTS `local_entitlements`");
            // The callback list can be null, so it is checked before the loop.
            ArrayList callbacks = LocalEntitlementsDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void c(@NonNull s2.c_2 db) {
            ArrayList callbacks = LocalEntitlementsDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.getClass();
                }
            }
        }

        @Override
        public final void d(@NonNull s2.c_2 db) {
            // The database is stored and k(db) runs before any callback fires, so callbacks see
            // this instance already holding the opened database.
            LocalEntitlementsDatabase_Impl.this.a = db;
            LocalEntitlementsDatabase_Impl.this.k(db);
            ArrayList callbacks = LocalEntitlementsDatabase_Impl.this.f;
            if (callbacks != null) {
                for (j_2.b_2 callback : (ArrayList<j_2.b_2>) callbacks) {
                    callback.a(db);
                }
            }
        }

        @Override
        public final void e(@NonNull s2.c_2 db) {
            p2.b_2.a(db);
        }

        @Override
        @NonNull
        public final k_2.b_2 f(@NonNull s2.c_2 db) {
            HashMap hashMap = new HashMap(5);
            // The first argument is 1 only for the PRIMARY KEY column and the fifth is true only
            // for NOT NULL columns, matching the CREATE statement in a().
            hashMap.put("id", new p2.c_2.a_2(1, "id", "INTEGER", null, false, 1));
            hashMap.put("entitlement_id", new p2.c_2.a_2(0, "entitlement_id", "TEXT", null, true, 1));
            hashMap.put("product_identifier", new p2.c_2.a_2(0, "product_identifier", "TEXT", null, true, 1));
            hashMap.put("purchase_date_ms", new p2.c_2.a_2(0, "purchase_date_ms", "INTEGER", null, true, 1));
            hashMap.put("expires_date_ms", new p2.c_2.a_2(0, "expires_date_ms", "INTEGER", null, true, 1));
            HashSet hashSet = new HashSet(0);
            Set set = new HashSet(0);
            p2.c_2 expected = new p2.c_2("local_entitlements", hashMap, hashSet, set);
            p2.c_2 existing = p2.c_2.a(db, "local_entitlements");
            // A mismatch returns a failed result that holds both the expected and the found
            // description. No exception is thrown here.
            if (!expected.equals(existing)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("local_entitlements(selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlements).\n Expected:\n");
                stringBuilder.append(expected);
                stringBuilder.append("\n Found:\n");
                stringBuilder.append(existing);
                return new k_2.b_2(false, stringBuilder.toString());
            }
            return new k_2.b_2(true, null);
        }
    }

    static {
        VERSION = 0;
    }

    public LocalEntitlementsDatabase_Impl() {
    }

    @Override
    @NonNull
    public final g_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new g_2(this, hashMap, hashMap2, "local_entitlements");
    }

    @Override
    @NonNull
    public final r2.c_2 e(@NonNull n2.b_2 config) {
        // Schema version 1.
        k_2 openHelper = new k_2(config, new SchemaDelegate(1), "442e6a4c3895703498f29f3f42f3c756", "e9c580fb3670d5817b74130b5fd51c52");
        Context context = config.a;
        r2.c_2.b_2 configuration = new r2.c_2.b_2(context, config.b, openHelper, false, false);
        return config.c.a(configuration);
    }

    @Override
    @NonNull
    public final List f(@NonNull LinkedHashMap map) {
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    @Override
    @NonNull
    public final Set<Class<Object>> h() {
        HashSet<Class<Object>> hashSet = new HashSet<>();
        return hashSet;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // The DAO interface maps to an empty list.
        hashMap.put(LocalEntitlementDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final LocalEntitlementDao getEntitlementsDao() {
        // Double-checked lazy creation. The volatile read skips the lock once the DAO exists, and
        // the re-check inside the lock makes concurrent first calls share one instance.
        if (this.entitlementsDao != null) {
            return this.entitlementsDao;
        }
        EntitlementDaoImpl dao;
        synchronized (this) {
            if (this.entitlementsDao == null) {
                this.entitlementsDao = new EntitlementDaoImpl(this);
            }
            dao = this.entitlementsDao;
        }
        return dao;
    }
}
