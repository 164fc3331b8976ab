/*
 * Maps DTRMaster objects to rows of the DTRMASTER SQLite table for greenDAO, which calls these
 * hooks while inserting, updating and loading. createTable and dropTable manage the schema. The
 * two bindValues overloads write an entity's nineteen fields into a prepared statement, and the
 * readEntity overloads read them back from a cursor. All of them, and the Properties constants,
 * rely on one shared column order, id at 0 through eflag4 at 18, so adding or moving a column
 * means changing each of them together. The primary key is the nullable Long id, filled in by
 * updateKeyAfterInsert when SQLite generates it.
 */
package com.rensavel.newsurvey.download_feeder.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DTRMasterDao extends AbstractDao<DTRMaster, Long>{

    /**
     * Table name as used in the schema SQL below. That SQL spells the name out literally rather
     * than reading this constant, so a rename has to touch both.
     */
    public static final String TABLENAME = "DTRMASTER";

    public DTRMasterDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * Form used when the DAO belongs to a session; the session is handed to AbstractDao together
     * with the table configuration.
     */
    public DTRMasterDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * Runs two statements: the table, then an index on _id. With ifNotExists true both carry IF
     * NOT EXISTS, so calling it on a database that already has them does nothing. With false, a
     * second call fails because SQLite rejects creating an existing table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and generates a value when an
        // insert leaves it NULL. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"DTRMASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LOCID\" TEXT," + // 1: locid
                "\"DTRCODE\" TEXT," + // 2: dtrcode
                "\"REGION\" TEXT," + // 3: region
                "\"CIRCLE\" TEXT," + // 4: circle
                "\"DIVISION\" TEXT," + // 5: division
                "\"DC\" TEXT," + // 6: dc
                "\"DCCODE\" TEXT," +// 7: dccode
                "\"FEEDERCODE11\" TEXT," + // 8: feedercode11
                "\"FEEDERNAME\" TEXT," + // 9: feedername
                "\"DTRNAME\" TEXT," + // 10: dtrname
                "\"CAPACITY\" TEXT," + // 11: capacity
                "\"NEWCODE\" TEXT," +// 12: newcode
                "\"LENGTHOFLINE\" TEXT," +//13: lengthofline
                "\"STATUS\" TEXT," +//14: status
                "\"EFLAG1\" TEXT," + //15: eflag1
                "\"EFLAG2\" TEXT," +// 16: eflag2
                "\"EFLAG3\" TEXT," +// 17: eflag3
                "\"EFLAG4\" TEXT);"); // 18: eflag4
        //Creating normal index ID DESC
        db.execSQL("CREATE INDEX " + constraint + "IDX_DTRMASTER__id__id_DESC" +
                " ON \"DTRMASTER\" (\"_id\" ASC,\"_id\" DESC);");
    }

    /**
     * SQLite removes the table's index along with the table. With ifExists false, dropping a table
     * that does not exist raises an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTRMASTER\"";
        db.execSQL(sql);
    }

    /**
     * Serves greenDAO's Database wrapper. The SQLiteStatement overload below must bind exactly the
     * same values at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DTRMaster entity) {
        // The clear matters because greenDAO reuses prepared statements. A field that is null in
        // this entity is skipped below; without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind positions are one-based, one more than the column index: id goes to 1 for column 0,
        // locid to 2 for column 1, and eflag4 to 19 for column 18. A null id stays unbound, so
        // SQLite assigns the key itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String locid = entity.getLocid();
        if (locid != null) {
            stmt.bindString(2, locid);
        }

        String dtrcode = entity.getDtrcode();
        if (dtrcode != null) {
            stmt.bindString(3, dtrcode);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }

        String circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(5, circle);
        }

        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(6, division);
        }

        String dc = entity.getDc();
        if (dc != null) {
            stmt.bindString(7, dc);
        }

        String dccode = entity.getDccode();
        if (dccode != null) {
            stmt.bindString(8, dccode);
        }

        String feedercode11 = entity.getFeedercode11();
        if (feedercode11 != null) {
            stmt.bindString(9, feedercode11);
        }

        String feedername = entity.getFeedername();
        if (feedername != null) {
            stmt.bindString(10, feedername);
        }

        String dtrname = entity.getDtrname();
        if (dtrname != null) {
            stmt.bindString(11, dtrname);
        }

        String capacity = entity.getCapacity();
        if (capacity != null) {
            stmt.bindString(12, capacity);
        }

        // Newcode binds at 13 and lengthofline at 14, following the table order rather than the
        // order of the accessors in DTRMaster.
        String newcode = entity.getNewcode();
        if (newcode != null) {
            stmt.bindString(13, newcode);
        }

        String lengthofline = entity.getLengthofline();
        if (lengthofline != null) {
            stmt.bindString(14, lengthofline);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }

        String eflag1 = entity.getEflag1();
        if (eflag1 != null) {
            stmt.bindString(16, eflag1);
        }

        String eflag2 = entity.getEflag2();
        if (eflag2 != null) {
            stmt.bindString(17, eflag2);
        }

        String eflag3 = entity.getEflag3();
        if (eflag3 != null) {
            stmt.bindString(18, eflag3);
        }

        String eflag4 = entity.getEflag4();
        if (eflag4 != null) {
            stmt.bindString(19, eflag4);
        }

    }

    /**
     * Same binding for a raw Android SQLiteStatement; keep it in step with the Database overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DTRMaster entity) {
        // Cleared for the same reason as above, so a null field binds as NULL rather than as a
        // leftover value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String locid = entity.getLocid();
        if (locid != null) {
            stmt.bindString(2, locid);
        }

        String dtrcode = entity.getDtrcode();
        if (dtrcode != null) {
            stmt.bindString(3, dtrcode);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }

        String circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(5, circle);
        }

        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(6, division);
        }

        String dc = entity.getDc();
        if (dc != null) {
            stmt.bindString(7, dc);
        }

        String dccode = entity.getDccode();
        if (dccode != null) {
            stmt.bindString(8, dccode);
        }

        String feedercode11 = entity.getFeedercode11();
        if (feedercode11 != null) {
            stmt.bindString(9, feedercode11);
        }

        String feedername = entity.getFeedername();
        if (feedername != null) {
            stmt.bindString(10, feedername);
        }

        String dtrname = entity.getDtrname();
        if (dtrname != null) {
            stmt.bindString(11, dtrname);
        }

        String capacity = entity.getCapacity();
        if (capacity != null) {
            stmt.bindString(12, capacity);
        }

        String newcode = entity.getNewcode();
        if (newcode != null) {
            stmt.bindString(13, newcode);
        }

        String lengthofline = entity.getLengthofline();
        if (lengthofline != null) {
            stmt.bindString(14, lengthofline);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }

        String eflag1 = entity.getEflag1();
        if (eflag1 != null) {
            stmt.bindString(16, eflag1);
        }

        String eflag2 = entity.getEflag2();
        if (eflag2 != null) {
            stmt.bindString(17, eflag2);
        }

        String eflag3 = entity.getEflag3();
        if (eflag3 != null) {
            stmt.bindString(18, eflag3);
        }

        String eflag4 = entity.getEflag4();
        if (eflag4 != null) {
            stmt.bindString(19, eflag4);
        }

    }

    /**
     * Offset is where this entity's columns begin in the cursor row, so other columns can come
     * before them. The key is the first of them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DTRMaster readEntity(Cursor cursor, int offset) {
        // The id column is checked with isNull because Cursor.getLong may read NULL as 0, which
        // would look like a real key. The values go to the constructor by position, so they must
        // follow its parameter order.
        DTRMaster entity = new DTRMaster( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // locid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dtrcode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // circle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // division
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dccode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // feedercode11
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // feedername
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dtrname
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // capacity
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // newcode
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lengthofline
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // eflag1
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // eflag2
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // eflag3
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // eflag4
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place and overwrites every field, setting null where the
     * cursor holds NULL, so unsaved in-memory edits are lost. Column offsets match the
     * constructor-based overload above.
     */
    @Override
    public void readEntity(Cursor cursor, DTRMaster entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDtrcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCircle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDivision(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDccode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeedercode11(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeedername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDtrname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCapacity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNewcode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLengthofline(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEflag1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEflag2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEflag3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEflag4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        
    }

    /**
     * greenDAO calls this after an insert with the rowid SQLite returned. Storing it on the entity
     * makes later updates and deletes target the new row. Example: inserting an entity whose id is
     * null into an empty table gives rowId 1, and getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(DTRMaster entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(DTRMaster entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id without a null check on the entity, so callers must pass a
     * real entity. True means the entity already carries a row key.
     */
    @Override
    public boolean hasKey(DTRMaster entity) {
        return entity.getId() != null;
    }

    /**
     * Allows greenDAO's update operations for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity DTRMaster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor column index used in readEntity, and only Id is
         * marked as the primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Locid = new Property(1, String.class, "locid", false, "LOCID");
        public final static Property Dtrcode = new Property(2, String.class, "dtrcode", false, "DTRCODE");
        public final static Property Region = new Property(3, String.class, "region", false, "REGION");
        public final static Property Circle = new Property(4, String.class, "circle", false, "CIRCLE");
        public final static Property Division = new Property(5, String.class, "division", false, "DIVISION");
        public final static Property Dc = new Property(6, String.class, "dc", false, "DC");
        public final static Property Dccode = new Property(7, String.class, "dccode", false, "DCCODE");
        public final static Property Feedercode11 = new Property(8, String.class, "feedercode11", false, "FEEDERCODE11");
        public final static Property Feedername = new Property(9, String.class, "feedername", false, "FEEDERNAME");
        public final static Property Dtrname = new Property(10, String.class, "dtrname", false, "DTRNAME");
        public final static Property Capacity = new Property(11, String.class, "capacity", false, "CAPACITY");
        public final static Property Newcode = new Property(12, String.class, "newcode", false, "NEWCODE");
        public final static Property Lengthofline = new Property(13, String.class, "lengthofline", false, "LENGTHOFLINE");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property Eflag1 = new Property(15, String.class, "eflag1", false, "EFLAG1");
        public final static Property Eflag2 = new Property(16, String.class, "eflag2", false, "EFLAG2");
        public final static Property Eflag3 = new Property(17, String.class, "eflag3", false, "EFLAG3");
        public final static Property Eflag4 = new Property(18, String.class, "eflag4", false, "EFLAG4");

    }
}
