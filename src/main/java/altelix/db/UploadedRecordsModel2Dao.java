/*
 * Maps UploadedRecordsModel2 entities onto the UPLOADED_RECORDS_MODEL2 SQLite table through
 * greenDAO's AbstractDao, which calls the methods here. createTable and dropTable create and
 * remove the table and its unique index. On writes the base class calls bindValues to copy the
 * entity's 29 fields into a prepared statement, then updateKeyAfterInsert to store the new row id.
 * On reads it calls readKey and readEntity to rebuild entities from cursor rows. Each field's
 * Properties ordinal, its column position in createTable, its bind index minus one and its cursor
 * offset must all agree, so adding or moving a field means editing every one of these places
 * together.
 */
package altelix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOADED_RECORDS_MODEL2".
*/
public class UploadedRecordsModel2Dao extends AbstractDao<UploadedRecordsModel2, Long> {

    /**
     * The table name as a constant for callers; createTable and dropTable spell the name out in
     * their SQL strings instead, so a rename must change those strings as well.
     */
    public static final String TABLENAME = "UPLOADED_RECORDS_MODEL2";

    /**
     * Properties of entity UploadedRecordsModel2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and in the cursor block
         * that readEntity reads. bindValues binds each field at ordinal plus one because statement
         * parameters start at 1. Id is the only property flagged as key, and it maps to the column
         * _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Consumerno is the column covered by the unique index created in createTable, so two rows
         * cannot hold the same non-null consumer number.
         */
        public final static Property Consumerno = new Property(1, String.class, "consumerno", false, "CONSUMERNO");
        public final static Property Consumername = new Property(2, String.class, "consumername", false, "CONSUMERNAME");
        public final static Property Groupno = new Property(3, String.class, "groupno", false, "GROUPNO");
        public final static Property Rdno = new Property(4, String.class, "rdno", false, "RDNO");
        public final static Property Loccode = new Property(5, String.class, "loccode", false, "LOCCODE");
        public final static Property Feedercode = new Property(6, String.class, "feedercode", false, "FEEDERCODE");
        public final static Property Feedername = new Property(7, String.class, "feedername", false, "FEEDERNAME");
        public final static Property FeederCatg = new Property(8, String.class, "feederCatg", false, "FEEDER_CATG");
        public final static Property Dtrcode = new Property(9, String.class, "dtrcode", false, "DTRCODE");
        public final static Property Dtrlocid = new Property(10, String.class, "dtrlocid", false, "DTRLOCID");
        public final static Property DtrName = new Property(11, String.class, "dtrName", false, "DTR_NAME");
        public final static Property MeterReaderId = new Property(12, String.class, "meterReaderId", false, "METER_READER_ID");
        public final static Property MeterReaderName = new Property(13, String.class, "meterReaderName", false, "METER_READER_NAME");
        public final static Property Lat = new Property(14, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(15, String.class, "lng", false, "LNG");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
        /**
         * Date_uploaded and Time are plain TEXT columns, so ordering or comparing them in a query
         * compares strings, not dates or times.
         */
        public final static Property Date_uploaded = new Property(17, String.class, "date_uploaded", false, "DATE_UPLOADED");
        public final static Property Time = new Property(18, String.class, "time", false, "TIME");
        /**
         * The ten flag columns take ordinals 19 to 28 and close the row. A new property would take
         * ordinal 29 and needs matching changes in createTable, both bindValues methods and both
         * readEntity methods.
         */
        public final static Property EFlag1 = new Property(19, String.class, "eFlag1", false, "E_FLAG1");
        public final static Property EFlag2 = new Property(20, String.class, "eFlag2", false, "E_FLAG2");
        public final static Property EFlag3 = new Property(21, String.class, "eFlag3", false, "E_FLAG3");
        public final static Property EFlag4 = new Property(22, String.class, "eFlag4", false, "E_FLAG4");
        public final static Property EFlag5 = new Property(23, String.class, "eFlag5", false, "E_FLAG5");
        public final static Property EFlag6 = new Property(24, String.class, "eFlag6", false, "E_FLAG6");
        public final static Property EFlag7 = new Property(25, String.class, "eFlag7", false, "E_FLAG7");
        public final static Property EFlag8 = new Property(26, String.class, "eFlag8", false, "E_FLAG8");
        public final static Property EFlag9 = new Property(27, String.class, "eFlag9", false, "E_FLAG9");
        public final static Property EFlag10 = new Property(28, String.class, "eFlag10", false, "E_FLAG10");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public UploadedRecordsModel2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands a DaoSession to the base class.
     */
    public UploadedRecordsModel2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the CREATE TABLE and the CREATE UNIQUE INDEX statements.
        // With ifNotExists true a repeated call does nothing; with false a second call fails as
        // soon as the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so
        // an insert without an id lets SQLite choose one. Every other column is nullable TEXT,
        // including LAT and LNG. The unique index that follows lists CONSUMERNO twice, ascending
        // then descending. In effect, an insert whose consumer number already exists raises a
        // constraint error. Rows with a NULL consumer number can still repeat, because SQLite
        // treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOADED_RECORDS_MODEL2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONSUMERNO\" TEXT," + // 1: consumerno
                "\"CONSUMERNAME\" TEXT," + // 2: consumername
                "\"GROUPNO\" TEXT," + // 3: groupno
                "\"RDNO\" TEXT," + // 4: rdno
                "\"LOCCODE\" TEXT," + // 5: loccode
                "\"FEEDERCODE\" TEXT," + // 6: feedercode
                "\"FEEDERNAME\" TEXT," + // 7: feedername
                "\"FEEDER_CATG\" TEXT," + // 8: feederCatg
                "\"DTRCODE\" TEXT," + // 9: dtrcode
                "\"DTRLOCID\" TEXT," + // 10: dtrlocid
                "\"DTR_NAME\" TEXT," + // 11: dtrName
                "\"METER_READER_ID\" TEXT," + // 12: meterReaderId
                "\"METER_READER_NAME\" TEXT," + // 13: meterReaderName
                "\"LAT\" TEXT," + // 14: lat
                "\"LNG\" TEXT," + // 15: lng
                "\"STATUS\" TEXT," + // 16: status
                "\"DATE_UPLOADED\" TEXT," + // 17: date_uploaded
                "\"TIME\" TEXT," + // 18: time
                "\"E_FLAG1\" TEXT," + // 19: eFlag1
                "\"E_FLAG2\" TEXT," + // 20: eFlag2
                "\"E_FLAG3\" TEXT," + // 21: eFlag3
                "\"E_FLAG4\" TEXT," + // 22: eFlag4
                "\"E_FLAG5\" TEXT," + // 23: eFlag5
                "\"E_FLAG6\" TEXT," + // 24: eFlag6
                "\"E_FLAG7\" TEXT," + // 25: eFlag7
                "\"E_FLAG8\" TEXT," + // 26: eFlag8
                "\"E_FLAG9\" TEXT," + // 27: eFlag9
                "\"E_FLAG10\" TEXT);"); // 28: eFlag10
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_UPLOADED_RECORDS_MODEL2_CONSUMERNO_CONSUMERNO_DESC ON \"UPLOADED_RECORDS_MODEL2\"" +
                " (\"CONSUMERNO\" ASC,\"CONSUMERNO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws. SQLite removes the
        // table's indexes along with the table, so the unique index needs no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOADED_RECORDS_MODEL2\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a greenDAO DatabaseStatement before an insert or update. This
     * overload and the SQLiteStatement overload below must stay in step, with the same 29
     * parameter indices in the same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadedRecordsModel2 entity) {
        // Clearing first resets every parameter to NULL. Null fields below are skipped rather than
        // bound, so without this a reused statement would keep the previous entity's value for
        // them. For example, if the last entity had status "A" and this one has none, status ends
        // up NULL only because of this call.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the next rowid on insert;
        // updateKeyAfterInsert then copies that id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // From here on, each String field binds at its Properties ordinal plus one. For example,
        // consumerno with ordinal 1 goes to parameter 2, and eFlag10 with ordinal 28 goes to
        // parameter 29.
        String consumerno = entity.getConsumerno();
        if (consumerno != null) {
            stmt.bindString(2, consumerno);
        }
 
        String consumername = entity.getConsumername();
        if (consumername != null) {
            stmt.bindString(3, consumername);
        }
 
        String groupno = entity.getGroupno();
        if (groupno != null) {
            stmt.bindString(4, groupno);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(5, rdno);
        }
 
        String loccode = entity.getLoccode();
        if (loccode != null) {
            stmt.bindString(6, loccode);
        }
 
        String feedercode = entity.getFeedercode();
        if (feedercode != null) {
            stmt.bindString(7, feedercode);
        }
 
        String feedername = entity.getFeedername();
        if (feedername != null) {
            stmt.bindString(8, feedername);
        }
 
        String feederCatg = entity.getFeederCatg();
        if (feederCatg != null) {
            stmt.bindString(9, feederCatg);
        }
 
        String dtrcode = entity.getDtrcode();
        if (dtrcode != null) {
            stmt.bindString(10, dtrcode);
        }
 
        String dtrlocid = entity.getDtrlocid();
        if (dtrlocid != null) {
            stmt.bindString(11, dtrlocid);
        }
 
        String dtrName = entity.getDtrName();
        if (dtrName != null) {
            stmt.bindString(12, dtrName);
        }
 
        String meterReaderId = entity.getMeterReaderId();
        if (meterReaderId != null) {
            stmt.bindString(13, meterReaderId);
        }
 
        String meterReaderName = entity.getMeterReaderName();
        if (meterReaderName != null) {
            stmt.bindString(14, meterReaderName);
        }
 
        // Latitude and longitude are bound exactly as the entity holds them, as text, with no
        // numeric parsing or range check here.
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(15, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(16, lng);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String date_uploaded = entity.getDate_uploaded();
        if (date_uploaded != null) {
            stmt.bindString(18, date_uploaded);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(19, time);
        }
 
        String eFlag1 = entity.getEFlag1();
        if (eFlag1 != null) {
            stmt.bindString(20, eFlag1);
        }
 
        String eFlag2 = entity.getEFlag2();
        if (eFlag2 != null) {
            stmt.bindString(21, eFlag2);
        }
 
        String eFlag3 = entity.getEFlag3();
        if (eFlag3 != null) {
            stmt.bindString(22, eFlag3);
        }
 
        String eFlag4 = entity.getEFlag4();
        if (eFlag4 != null) {
            stmt.bindString(23, eFlag4);
        }
 
        String eFlag5 = entity.getEFlag5();
        if (eFlag5 != null) {
            stmt.bindString(24, eFlag5);
        }
 
        String eFlag6 = entity.getEFlag6();
        if (eFlag6 != null) {
            stmt.bindString(25, eFlag6);
        }
 
        String eFlag7 = entity.getEFlag7();
        if (eFlag7 != null) {
            stmt.bindString(26, eFlag7);
        }
 
        String eFlag8 = entity.getEFlag8();
        if (eFlag8 != null) {
            stmt.bindString(27, eFlag8);
        }
 
        String eFlag9 = entity.getEFlag9();
        if (eFlag9 != null) {
            stmt.bindString(28, eFlag9);
        }
 
        // Parameter 29 is the last placeholder and corresponds to E_FLAG10, the final column in
        // createTable order.
        String eFlag10 = entity.getEFlag10();
        if (eFlag10 != null) {
            stmt.bindString(29, eFlag10);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload above, for a plain Android
     * SQLiteStatement; any change to one must be repeated in the other with identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadedRecordsModel2 entity) {
        // As in the other overload, clearing makes skipped null fields bind as NULL instead of
        // keeping values from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String consumerno = entity.getConsumerno();
        if (consumerno != null) {
            stmt.bindString(2, consumerno);
        }
 
        String consumername = entity.getConsumername();
        if (consumername != null) {
            stmt.bindString(3, consumername);
        }
 
        String groupno = entity.getGroupno();
        if (groupno != null) {
            stmt.bindString(4, groupno);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(5, rdno);
        }
 
        String loccode = entity.getLoccode();
        if (loccode != null) {
            stmt.bindString(6, loccode);
        }
 
        String feedercode = entity.getFeedercode();
        if (feedercode != null) {
            stmt.bindString(7, feedercode);
        }
 
        String feedername = entity.getFeedername();
        if (feedername != null) {
            stmt.bindString(8, feedername);
        }
 
        String feederCatg = entity.getFeederCatg();
        if (feederCatg != null) {
            stmt.bindString(9, feederCatg);
        }
 
        String dtrcode = entity.getDtrcode();
        if (dtrcode != null) {
            stmt.bindString(10, dtrcode);
        }
 
        String dtrlocid = entity.getDtrlocid();
        if (dtrlocid != null) {
            stmt.bindString(11, dtrlocid);
        }
 
        String dtrName = entity.getDtrName();
        if (dtrName != null) {
            stmt.bindString(12, dtrName);
        }
 
        String meterReaderId = entity.getMeterReaderId();
        if (meterReaderId != null) {
            stmt.bindString(13, meterReaderId);
        }
 
        String meterReaderName = entity.getMeterReaderName();
        if (meterReaderName != null) {
            stmt.bindString(14, meterReaderName);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(15, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(16, lng);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
 
        String date_uploaded = entity.getDate_uploaded();
        if (date_uploaded != null) {
            stmt.bindString(18, date_uploaded);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(19, time);
        }
 
        String eFlag1 = entity.getEFlag1();
        if (eFlag1 != null) {
            stmt.bindString(20, eFlag1);
        }
 
        String eFlag2 = entity.getEFlag2();
        if (eFlag2 != null) {
            stmt.bindString(21, eFlag2);
        }
 
        String eFlag3 = entity.getEFlag3();
        if (eFlag3 != null) {
            stmt.bindString(22, eFlag3);
        }
 
        String eFlag4 = entity.getEFlag4();
        if (eFlag4 != null) {
            stmt.bindString(23, eFlag4);
        }
 
        String eFlag5 = entity.getEFlag5();
        if (eFlag5 != null) {
            stmt.bindString(24, eFlag5);
        }
 
        String eFlag6 = entity.getEFlag6();
        if (eFlag6 != null) {
            stmt.bindString(25, eFlag6);
        }
 
        String eFlag7 = entity.getEFlag7();
        if (eFlag7 != null) {
            stmt.bindString(26, eFlag7);
        }
 
        String eFlag8 = entity.getEFlag8();
        if (eFlag8 != null) {
            stmt.bindString(27, eFlag8);
        }
 
        String eFlag9 = entity.getEFlag9();
        if (eFlag9 != null) {
            stmt.bindString(28, eFlag9);
        }
 
        String eFlag10 = entity.getEFlag10();
        if (eFlag10 != null) {
            stmt.bindString(29, eFlag10);
        }
    }

    /**
     * Reads only the primary key, which is the first column of the entity's block starting at
     * offset. The isNull check returns null for a NULL column, so a missing key stays distinct
     * from a real numeric id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UploadedRecordsModel2 readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 29 consecutive columns starting at offset, in Properties
        // ordinal order. The offset lets the same code read rows whose columns do not begin at
        // column 0. For example, with offset 5 the id comes from column 5 and eFlag10 from column
        // 33. Each column is tested with isNull first, so a SQL NULL comes back as Java null.
        UploadedRecordsModel2 entity = new UploadedRecordsModel2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // consumerno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // consumername
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rdno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loccode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feedercode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // feedername
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // feederCatg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dtrcode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dtrlocid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dtrName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // meterReaderId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // meterReaderName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lat
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lng
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // date_uploaded
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // eFlag1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // eFlag2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // eFlag3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // eFlag4
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // eFlag5
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // eFlag6
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // eFlag7
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // eFlag8
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // eFlag9
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // eFlag10
        );
        // Constructor arguments are matched by position only, so their order here must equal the
        // entity constructor's parameter order. Since nearly all of them are Strings, a swap would
        // still compile and quietly put values into the wrong fields.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadedRecordsModel2 entity, int offset) {
        // Refills an existing entity in place, using the same column layout and offset as the
        // constructor-based readEntity. It overwrites every field, so a NULL column sets the field
        // to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsumerno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConsumername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRdno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoccode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeedercode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeedername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFeederCatg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDtrcode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDtrlocid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDtrName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMeterReaderId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMeterReaderName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLat(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLng(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDate_uploaded(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEFlag1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEFlag2(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEFlag3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEFlag4(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setEFlag5(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEFlag6(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEFlag7(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEFlag8(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEFlag9(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEFlag10(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UploadedRecordsModel2 entity, long rowId) {
        // After an insert, SQLite reports the row id. Storing it in the entity lets later updates
        // and deletes of this object reach the right row, and the same value is returned as the
        // key. For example, inserting an entity with a null id into a table whose largest rowid is
        // 41 normally yields 42, which then becomes entity.getId(). If the entity already had an
        // explicit id, rowId equals that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UploadedRecordsModel2 entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UploadedRecordsModel2 entity) {
        // Unlike getKey, this dereferences the entity directly, so it must not be called with
        // null. A true result means the entity already carries an id, such as one set by an
        // earlier insert or read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that entities of this type can be updated, not
        // only inserted and read.
        return true;
    }
    
}
