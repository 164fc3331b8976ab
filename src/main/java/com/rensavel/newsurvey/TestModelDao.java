/*
 * Maps TestModel objects to the two-column TEST_MODEL table for greenDAO. Properties gives each
 * column its index; bindValues writes an entity into a statement, and readKey and readEntity read
 * a cursor row back, all using the same column order. The id column is the primary key: when an
 * entity is inserted with a null id, updateKeyAfterInsert copies the row id SQLite assigned back
 * into it.
 */
package com.rensavel.newsurvey;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEST_MODEL".
 */
public class TestModelDao extends AbstractDao<TestModel, Long> {

    public static final String TABLENAME = "TEST_MODEL";

    /**
     * Properties of entity TestModel.
     */
    public static class Properties {
        /**
         * Indexes 0 and 1 must match the column order in createTable, bindValues and readEntity;
         * id maps to the _id column and is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public TestModelDao(DaoConfig config) {
        super(config);
    }

    public TestModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestModel entity) {
        // Cleared first because a reused statement would otherwise keep the previous entity's
        // values in any slot this entity leaves unbound; unbound slots are written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which lets SQLite choose the row id for the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same code works
        // when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TestModel readEntity(Cursor cursor, int offset) {
        return new TestModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // name
    }

    @Override
    public void readEntity(Cursor cursor, TestModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(TestModel entity, long rowId) {
        // Stores the new row id in the entity so that later updates and deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TestModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TestModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
