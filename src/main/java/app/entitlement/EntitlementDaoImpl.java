/*
 * Implements LocalEntitlementDao on the Room database passed to the constructor. The constructor
 * builds the adapters and shared statements once, all tied to that same database. insert writes
 * one entity through the insert adapter inside a transaction. getAll reads every row into
 * LocalEntitlements objects. deleteById binds an entitlement id to the shared delete statement and
 * runs it inside a transaction.
 */
package app.entitlement;

import android.database.Cursor;

import androidx.annotation.NonNull;

import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase_Impl;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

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
    public final void insert(LocalEntitlements localEntitlement) {
        // Room checks here that this blocking call is not made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if insert() returns normally, and endTransaction() runs in the finally block
            // either way.
            this.__insertAdapterOfLocalEntitlement.insert(localEntitlement);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query is taken from Room's pool with zero arguments and must go back through
        // release(), which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM local_entitlements", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column makes
            // the call throw before any row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int entitlementIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entitlement_id");
            int productIdentifierIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "product_identifier");
            int purchaseDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchase_date_ms");
            int expiresDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expires_date_ms");
            // The cursor's row count only sets the list's starting capacity; an empty table
            // returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is checked for NULL first because getInt would turn a NULL into 0, so a
                // missing id stays null in the entity.
                arrayList.add(new LocalEntitlements(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), cursor.getString(entitlementIdIndex), cursor.getString(productIdentifierIndex), cursor.getLong(purchaseDateIndex), cursor.getLong(expiresDateIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteById(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the try, and the outer finally passes it to release() whether or
        // not execution succeeds.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        // An id that matches no row simply deletes nothing; it does not raise an error.
        statement.bindString(1, str);
        try {
            this.__db.beginTransaction();
            try {
                // As in insert, setTransactionSuccessful() follows only a successful executeUpdateDelete(), and endTransaction() always runs.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // release() hands the statement back to the shared statement so later calls can reuse
            // it.
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }
}
