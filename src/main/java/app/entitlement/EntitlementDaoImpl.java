package app.entitlement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl;

import java.util.ArrayList;

import n2.l_2;

import r2.f_2;

public final class EntitlementDaoImpl implements LocalEntitlementDao {
    public final LocalEntitlementsDatabase_Impl __db;
    public final EntitlementInsertAdapter __insertAdapterOfLocalEntitlement;
    public final DeleteByEntitlementIdQuery __preparedStmtOfDeleteById;

    public EntitlementDaoImpl(@NonNull LocalEntitlementsDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfLocalEntitlement = new EntitlementInsertAdapter(database);
        new EntitlementDeleteAdapter(database);
        this.__preparedStmtOfDeleteById = new DeleteByEntitlementIdQuery(database);
        new DeleteAllEntitlementsQuery(database);
    }

    @Override
    public final void insert(LocalEntitlement localEntitlement) {
        this.__db.b();
        this.__db.c();
        try {
            // n() is reached only if h() returns normally, and j() runs in the finally block
            // either way.
            this.__insertAdapterOfLocalEntitlement.h(localEntitlement);
            this.__db.n();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final ArrayList getAll() {
        l_2 query = l_2.d(0, "SELECT * FROM local_entitlements");
        this.__db.b();
        Cursor cursor = this.__db.l(query, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int idIndex = p2.a_2.a(cursor, "id");
            int entitlementIdIndex = p2.a_2.a(cursor, "entitlement_id");
            int productIdentifierIndex = p2.a_2.a(cursor, "product_identifier");
            int purchaseDateIndex = p2.a_2.a(cursor, "purchase_date_ms");
            int expiresDateIndex = p2.a_2.a(cursor, "expires_date_ms");
            // Sized from the row count, so an empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id is checked for null and kept as null; the other columns are read
                // directly.
                arrayList.add(new LocalEntitlement(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.getString(entitlementIdIndex), cursor.getString(productIdentifierIndex), cursor.getLong(purchaseDateIndex), cursor.getLong(expiresDateIndex)));
            }
            return arrayList;
        } finally {
            // The cursor and the query are released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteById(String str) {
        this.__db.b();
        // The statement is bound before the try, and the outer finally passes it to d() whether or
        // not execution succeeds.
        f_2 statement = this.__preparedStmtOfDeleteById.a();
        statement.x(1, str);
        try {
            this.__db.c();
            try {
                // As in insert, n() follows only a successful C(), and j() always runs.
                statement.C();
                this.__db.n();
            } finally {
                this.__db.j();
            }
        } finally {
            this.__preparedStmtOfDeleteById.d(statement);
        }
    }
}
