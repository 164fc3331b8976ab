/*
 * Maps FeederMaster objects to and from rows of the SQLite table FEEDER_MASTER through greenDAO's
 * AbstractDao, keyed by a Long stored in the "_id" column. The Properties ordinals (0 to 23) fix
 * one column order that the CREATE TABLE statement, the cursor offsets in readEntity and the
 * statement positions in bindValues (ordinal plus one) all share, so a column added or moved must
 * change in all of them together. AbstractDao calls bindValues when it writes rows, readKey and
 * readEntity when it reads them, and updateKeyAfterInsert after an insert. createTable and
 * dropTable are static schema helpers that must be run against the database before this DAO reads
 * or writes rows.
 */
package com.rensavel.newsurvey.download_feeder.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FEEDER_MASTER".
*/
public class FeederMasterDao extends AbstractDao<FeederMaster, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out as a literal rather than using
     * this constant, so a rename has to touch both places.
     */
    public static final String TABLENAME = "FEEDER_MASTER";

    /**
     * Properties of entity FeederMaster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the entity key; "_id" is declared INTEGER
         * PRIMARY KEY in createTable, so SQLite can supply its value when the entity's id is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every other property is a non-key String whose ordinal is both its column position in
         * CREATE TABLE and its offset from the start of the entity's columns in a cursor;
         * QueryBuilder conditions built from these objects use the column names exactly as spelled
         * here.
         */
        public final static Property Region = new Property(1, String.class, "region", false, "REGION");
        public final static Property Circle = new Property(2, String.class, "circle", false, "CIRCLE");
        public final static Property Division = new Property(3, String.class, "division", false, "DIVISION");
        public final static Property Ehvcode = new Property(4, String.class, "ehvcode", false, "EHVCODE");
        public final static Property Ehvname = new Property(5, String.class, "ehvname", false, "EHVNAME");
        public final static Property Fed33code = new Property(6, String.class, "fed33code", false, "FED33CODE");
        public final static Property Fed33name = new Property(7, String.class, "fed33name", false, "FED33NAME");
        public final static Property Dccode = new Property(8, String.class, "dccode", false, "DCCODE");
        public final static Property Dcname = new Property(9, String.class, "dcname", false, "DCNAME");
        public final static Property Sscode = new Property(10, String.class, "sscode", false, "SSCODE");
        public final static Property Ssname = new Property(11, String.class, "ssname", false, "SSNAME");
        public final static Property Fed11code = new Property(12, String.class, "fed11code", false, "FED11CODE");
        public final static Property Fed11name = new Property(13, String.class, "fed11name", false, "FED11NAME");
        public final static Property Catagory = new Property(14, String.class, "catagory", false, "CATAGORY");
        public final static Property Constcode1 = new Property(15, String.class, "constcode1", false, "CONSTCODE1");
        public final static Property Contname1 = new Property(16, String.class, "contname1", false, "CONTNAME1");
        public final static Property Areaaff = new Property(17, String.class, "areaaff", false, "AREAAFF");
        public final static Property Constcode2 = new Property(18, String.class, "constcode2", false, "CONSTCODE2");
        public final static Property Constname2 = new Property(19, String.class, "constname2", false, "CONSTNAME2");
        public final static Property Constcode3 = new Property(20, String.class, "constcode3", false, "CONSTCODE3");
        public final static Property Constname3 = new Property(21, String.class, "constname3", false, "CONSTNAME3");
        public final static Property Inchargename = new Property(22, String.class, "inchargename", false, "INCHARGENAME");
        public final static Property Inchargemobno = new Property(23, String.class, "inchargemobno", false, "INCHARGEMOBNO");
    }


    /**
     * Passes only the config to AbstractDao, with no session attached.
     */
    public FeederMasterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the config and the owning DaoSession up to AbstractDao.
     */
    public FeederMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index below, so with ifNotExists false SQLite rejects
        // the table statement if the table is already present, and with true an existing table or
        // index is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the TEXT columns carries NOT NULL, so any field may be stored as NULL, which
        // matches bindValues skipping null fields; the index that follows is created over the
        // "_id" column.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDER_MASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REGION\" TEXT," + // 1: region
                "\"CIRCLE\" TEXT," + // 2: circle
                "\"DIVISION\" TEXT," + // 3: division
                "\"EHVCODE\" TEXT," + // 4: ehvcode
                "\"EHVNAME\" TEXT," + // 5: ehvname
                "\"FED33CODE\" TEXT," + // 6: fed33code
                "\"FED33NAME\" TEXT," + // 7: fed33name
                "\"DCCODE\" TEXT," + // 8: dccode
                "\"DCNAME\" TEXT," + // 9: dcname
                "\"SSCODE\" TEXT," + // 10: sscode
                "\"SSNAME\" TEXT," + // 11: ssname
                "\"FED11CODE\" TEXT," + // 12: fed11code
                "\"FED11NAME\" TEXT," + // 13: fed11name
                "\"CATAGORY\" TEXT," + // 14: catagory
                "\"CONSTCODE1\" TEXT," + // 15: constcode1
                "\"CONTNAME1\" TEXT," + // 16: contname1
                "\"AREAAFF\" TEXT," + // 17: areaaff
                "\"CONSTCODE2\" TEXT," + // 18: constcode2
                "\"CONSTNAME2\" TEXT," + // 19: constname2
                "\"CONSTCODE3\" TEXT," + // 20: constcode3
                "\"CONSTNAME3\" TEXT," + // 21: constname3
                "\"INCHARGENAME\" TEXT," + // 22: inchargename
                "\"INCHARGEMOBNO\" TEXT);"); // 23: inchargemobno
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEEDER_MASTER__id__id_DESC" +
                " ON \"FEEDER_MASTER\"" +
                " (\"_id\" ASC,\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing; dropping the
        // table also removes the index that createTable added to it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDER_MASTER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FeederMaster entity) {
        // Compiled statements can be reused for many entities, and null fields below are skipped
        // rather than bound; clearing first resets every parameter to NULL, so a null field here
        // cannot keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the rowid itself and
        // updateKeyAfterInsert then copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each parameter index is the field's Property ordinal plus one, because statement
        // parameters count from 1 while ordinals count from 0; for example, region (ordinal 1)
        // binds to 2 and inchargemobno (ordinal 23) binds to 24.
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(2, region);
        }
 
        String circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(3, circle);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(4, division);
        }
 
        String ehvcode = entity.getEhvcode();
        if (ehvcode != null) {
            stmt.bindString(5, ehvcode);
        }
 
        String ehvname = entity.getEhvname();
        if (ehvname != null) {
            stmt.bindString(6, ehvname);
        }
 
        String fed33code = entity.getFed33code();
        if (fed33code != null) {
            stmt.bindString(7, fed33code);
        }
 
        String fed33name = entity.getFed33name();
        if (fed33name != null) {
            stmt.bindString(8, fed33name);
        }
 
        String dccode = entity.getDccode();
        if (dccode != null) {
            stmt.bindString(9, dccode);
        }
 
        String dcname = entity.getDcname();
        if (dcname != null) {
            stmt.bindString(10, dcname);
        }
 
        String sscode = entity.getSscode();
        if (sscode != null) {
            stmt.bindString(11, sscode);
        }
 
        String ssname = entity.getSsname();
        if (ssname != null) {
            stmt.bindString(12, ssname);
        }
 
        String fed11code = entity.getFed11code();
        if (fed11code != null) {
            stmt.bindString(13, fed11code);
        }
 
        String fed11name = entity.getFed11name();
        if (fed11name != null) {
            stmt.bindString(14, fed11name);
        }
 
        String catagory = entity.getCatagory();
        if (catagory != null) {
            stmt.bindString(15, catagory);
        }
 
        String constcode1 = entity.getConstcode1();
        if (constcode1 != null) {
            stmt.bindString(16, constcode1);
        }
 
        String contname1 = entity.getContname1();
        if (contname1 != null) {
            stmt.bindString(17, contname1);
        }
 
        String areaaff = entity.getAreaaff();
        if (areaaff != null) {
            stmt.bindString(18, areaaff);
        }
 
        String constcode2 = entity.getConstcode2();
        if (constcode2 != null) {
            stmt.bindString(19, constcode2);
        }
 
        String constname2 = entity.getConstname2();
        if (constname2 != null) {
            stmt.bindString(20, constname2);
        }
 
        String constcode3 = entity.getConstcode3();
        if (constcode3 != null) {
            stmt.bindString(21, constcode3);
        }
 
        String constname3 = entity.getConstname3();
        if (constname3 != null) {
            stmt.bindString(22, constname3);
        }
 
        String inchargename = entity.getInchargename();
        if (inchargename != null) {
            stmt.bindString(23, inchargename);
        }
 
        String inchargemobno = entity.getInchargemobno();
        if (inchargemobno != null) {
            stmt.bindString(24, inchargemobno);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeederMaster entity) {
        // Does the same binding for Android's SQLiteStatement; its indexes and null handling must
        // stay identical to the DatabaseStatement overload above, or rows would be written
        // differently depending on which statement type is in use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(2, region);
        }
 
        String circle = entity.getCircle();
        if (circle != null) {
            stmt.bindString(3, circle);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(4, division);
        }
 
        String ehvcode = entity.getEhvcode();
        if (ehvcode != null) {
            stmt.bindString(5, ehvcode);
        }
 
        String ehvname = entity.getEhvname();
        if (ehvname != null) {
            stmt.bindString(6, ehvname);
        }
 
        String fed33code = entity.getFed33code();
        if (fed33code != null) {
            stmt.bindString(7, fed33code);
        }
 
        String fed33name = entity.getFed33name();
        if (fed33name != null) {
            stmt.bindString(8, fed33name);
        }
 
        String dccode = entity.getDccode();
        if (dccode != null) {
            stmt.bindString(9, dccode);
        }
 
        String dcname = entity.getDcname();
        if (dcname != null) {
            stmt.bindString(10, dcname);
        }
 
        String sscode = entity.getSscode();
        if (sscode != null) {
            stmt.bindString(11, sscode);
        }
 
        String ssname = entity.getSsname();
        if (ssname != null) {
            stmt.bindString(12, ssname);
        }
 
        String fed11code = entity.getFed11code();
        if (fed11code != null) {
            stmt.bindString(13, fed11code);
        }
 
        String fed11name = entity.getFed11name();
        if (fed11name != null) {
            stmt.bindString(14, fed11name);
        }
 
        String catagory = entity.getCatagory();
        if (catagory != null) {
            stmt.bindString(15, catagory);
        }
 
        String constcode1 = entity.getConstcode1();
        if (constcode1 != null) {
            stmt.bindString(16, constcode1);
        }
 
        String contname1 = entity.getContname1();
        if (contname1 != null) {
            stmt.bindString(17, contname1);
        }
 
        String areaaff = entity.getAreaaff();
        if (areaaff != null) {
            stmt.bindString(18, areaaff);
        }
 
        String constcode2 = entity.getConstcode2();
        if (constcode2 != null) {
            stmt.bindString(19, constcode2);
        }
 
        String constname2 = entity.getConstname2();
        if (constname2 != null) {
            stmt.bindString(20, constname2);
        }
 
        String constcode3 = entity.getConstcode3();
        if (constcode3 != null) {
            stmt.bindString(21, constcode3);
        }
 
        String constname3 = entity.getConstname3();
        if (constname3 != null) {
            stmt.bindString(22, constname3);
        }
 
        String inchargename = entity.getInchargename();
        if (inchargename != null) {
            stmt.bindString(23, inchargename);
        }
 
        String inchargemobno = entity.getInchargemobno();
        if (inchargemobno != null) {
            stmt.bindString(24, inchargemobno);
        }
    }

    /**
     * Reads only the key column, at offset + 0; a NULL there gives null rather than 0, because
     * getLong would report 0 for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FeederMaster readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order and each column is read at offset + ordinal, so with
        // offset 5 (entity columns starting at cursor column 5) the id comes from column 5, region
        // from 6 and inchargemobno from 28; the order must match the parameter order of the
        // FeederMaster constructor.
        FeederMaster entity = new FeederMaster(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // region
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // circle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // division
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ehvcode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ehvname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fed33code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fed33name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dccode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dcname
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sscode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ssname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fed11code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fed11name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // catagory
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // constcode1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // contname1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // areaaff
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // constcode2
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // constname2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // constcode3
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // constname3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // inchargename
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // inchargemobno
        );
        // Each call builds a new instance, unlike the overload below that fills an existing one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FeederMaster entity, int offset) {
        // Overwrites every field of the given entity in place from the same offsets as the
        // constructor form, setting a field to null when its column is NULL, so no earlier value
        // survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCircle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDivision(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEhvcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEhvname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFed33code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFed33name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDccode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDcname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSscode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSsname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFed11code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFed11name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCatagory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setConstcode1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContname1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAreaaff(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setConstcode2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setConstname2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setConstcode3(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setConstname3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInchargename(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setInchargemobno(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FeederMaster entity, long rowId) {
        // rowId is the row id reported by the insert; for this table it equals "_id" because that
        // column is the INTEGER PRIMARY KEY, so storing it in the entity lets later updates and
        // deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FeederMaster entity) {
        // A null entity yields a null key here rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FeederMaster entity) {
        // Expects a non-null entity; a new FeederMaster whose id was never set returns false,
        // marking it as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update and refresh operations for this entity type,
        // and both rely on the key being set.
        return true;
    }
    
}
