/*
 * Maps UploadedRecordsModel objects to rows of the UPLOADED_RECORDS_MODEL SQLite table through
 * greenDAO's AbstractDao. The table has 35 nullable TEXT columns and a trailing INTEGER "_id"
 * primary key. Writing goes through bindValues, which copies each getter into a prepared
 * statement. Reading goes through readEntity and readKey, which pull columns from a cursor by
 * position. All of these paths depend on a single column order, the Property ordinals 0 to 35, so
 * the schema, binders and readers must change together.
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
 * DAO for table "UPLOADED_RECORDS_MODEL".
 */
public class UploadedRecordsModelDao extends AbstractDao<UploadedRecordsModel, Long> {

    /**
     * The same table name is also spelled out as a literal inside the createTable and dropTable
     * SQL, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "UPLOADED_RECORDS_MODEL";

    /**
     * Properties of entity UploadedRecordsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. That number is the column's position in
         * createTable and the cursor offset readEntity adds, and it is one less than the bind
         * index used in bindValues. For example, Cons_id has ordinal 0 and is bound at index 1.
         */
        public final static Property Cons_id = new Property(0, String.class, "cons_id", false, "CONS_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Billingtype = new Property(3, String.class, "billingtype", false, "BILLINGTYPE");
        public final static Property Datesurvey = new Property(4, String.class, "datesurvey", false, "DATESURVEY");
        public final static Property Readername = new Property(5, String.class, "readername", false, "READERNAME");
        public final static Property Readerid = new Property(6, String.class, "readerid", false, "READERID");
        /**
         * Lat and Lng are declared as String and stored in TEXT columns. A QueryBuilder comparison
         * on them, such as greater-than, therefore compares text: "10" sorts before "9".
         */
        public final static Property Lat = new Property(7, String.class, "lat", false, "LAT");
        public final static Property Lng = new Property(8, String.class, "lng", false, "LNG");
        public final static Property Metercond = new Property(9, String.class, "metercond", false, "METERCOND");
        public final static Property Meterdeftype = new Property(10, String.class, "meterdeftype", false, "METERDEFTYPE");
        public final static Property Meterstage2 = new Property(11, String.class, "meterstage2", false, "METERSTAGE2");
        public final static Property Grno = new Property(12, String.class, "grno", false, "GRNO");
        public final static Property Rdno = new Property(13, String.class, "rdno", false, "RDNO");
        public final static Property Loccode = new Property(14, String.class, "loccode", false, "LOCCODE");
        public final static Property Readerremark = new Property(15, String.class, "readerremark", false, "READERREMARK");
        /**
         * Currentreading is also TEXT, so ordering or range queries on it compare character by
         * character rather than numerically.
         */
        public final static Property Currentreading = new Property(16, String.class, "currentreading", false, "CURRENTREADING");
        public final static Property Status = new Property(17, String.class, "status", false, "STATUS");
        public final static Property Extra1 = new Property(18, String.class, "extra1", false, "EXTRA1");
        public final static Property Extra2 = new Property(19, String.class, "extra2", false, "EXTRA2");
        public final static Property Extra3 = new Property(20, String.class, "extra3", false, "EXTRA3");
        public final static Property Extra4 = new Property(21, String.class, "extra4", false, "EXTRA4");
        public final static Property Extra5 = new Property(22, String.class, "extra5", false, "EXTRA5");
        public final static Property Param1 = new Property(23, String.class, "param1", false, "PARAM1");
        public final static Property Param2 = new Property(24, String.class, "param2", false, "PARAM2");
        public final static Property Param3 = new Property(25, String.class, "param3", false, "PARAM3");
        public final static Property Param4 = new Property(26, String.class, "param4", false, "PARAM4");
        public final static Property Param5 = new Property(27, String.class, "param5", false, "PARAM5");
        public final static Property Value1 = new Property(28, String.class, "value1", false, "VALUE1");
        public final static Property Value2 = new Property(29, String.class, "value2", false, "VALUE2");
        public final static Property Value3 = new Property(30, String.class, "value3", false, "VALUE3");
        public final static Property Value4 = new Property(31, String.class, "value4", false, "VALUE4");
        public final static Property Value5 = new Property(32, String.class, "value5", false, "VALUE5");
        public final static Property Reading_photo1 = new Property(33, String.class, "reading_photo1", false, "READING_PHOTO1");
        public final static Property Reading_photo2 = new Property(34, String.class, "reading_photo2", false, "READING_PHOTO2");
        /**
         * This is the only property whose primary-key flag is true. Its column name "_id" differs
         * from the field name "id", and as the last ordinal it sits at cursor offset 35 and bind
         * index 36.
         */
        public final static Property Id = new Property(35, Long.class, "id", true, "_id");
    }


    /**
     * This constructor passes only the config to AbstractDao, so the DAO has no session attached.
     */
    public UploadedRecordsModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes the DaoSession to AbstractDao along with the config, linking the DAO
     * to that session.
     */
    public UploadedRecordsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both CREATE statements. With ifNotExists true, a repeat
        // call skips both the table and the index; with false, either statement throws if its
        // object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL, so every field may be stored as NULL. Declaring "_id" as
        // INTEGER PRIMARY KEY makes it SQLite's rowid, which is why an insert with a null id gets
        // a number assigned. The unique index that follows covers only CONS_ID: a second row with
        // the same non-null cons_id fails with a constraint error, while SQLite lets any number of
        // rows hold a NULL cons_id.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOADED_RECORDS_MODEL\" (" +
                "\"CONS_ID\" TEXT," + // 0: cons_id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"BILLINGTYPE\" TEXT," + // 3: billingtype
                "\"DATESURVEY\" TEXT," + // 4: datesurvey
                "\"READERNAME\" TEXT," + // 5: readername
                "\"READERID\" TEXT," + // 6: readerid
                "\"LAT\" TEXT," + // 7: lat
                "\"LNG\" TEXT," + // 8: lng
                "\"METERCOND\" TEXT," + // 9: metercond
                "\"METERDEFTYPE\" TEXT," + // 10: meterdeftype
                "\"METERSTAGE2\" TEXT," + // 11: meterstage2
                "\"GRNO\" TEXT," + // 12: grno
                "\"RDNO\" TEXT," + // 13: rdno
                "\"LOCCODE\" TEXT," + // 14: loccode
                "\"READERREMARK\" TEXT," + // 15: readerremark
                "\"CURRENTREADING\" TEXT," + // 16: currentreading
                "\"STATUS\" TEXT," + // 17: status
                "\"EXTRA1\" TEXT," + // 18: extra1
                "\"EXTRA2\" TEXT," + // 19: extra2
                "\"EXTRA3\" TEXT," + // 20: extra3
                "\"EXTRA4\" TEXT," + // 21: extra4
                "\"EXTRA5\" TEXT," + // 22: extra5
                "\"PARAM1\" TEXT," + // 23: param1
                "\"PARAM2\" TEXT," + // 24: param2
                "\"PARAM3\" TEXT," + // 25: param3
                "\"PARAM4\" TEXT," + // 26: param4
                "\"PARAM5\" TEXT," + // 27: param5
                "\"VALUE1\" TEXT," + // 28: value1
                "\"VALUE2\" TEXT," + // 29: value2
                "\"VALUE3\" TEXT," + // 30: value3
                "\"VALUE4\" TEXT," + // 31: value4
                "\"VALUE5\" TEXT," + // 32: value5
                "\"READING_PHOTO1\" TEXT," + // 33: reading_photo1
                "\"READING_PHOTO2\" TEXT," + // 34: reading_photo2
                "\"_id\" INTEGER PRIMARY KEY );"); // 35: id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_UPLOADED_RECORDS_MODEL_CONS_ID_CONS_ID_DESC ON \"UPLOADED_RECORDS_MODEL\"" +
                " (\"CONS_ID\" ASC,\"CONS_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the unique CONS_ID index created with it.
        // With ifExists false, the statement throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOADED_RECORDS_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a greenDAO statement in ordinal order, using ordinal + 1 as
     * the 1-based SQLite parameter index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadedRecordsModel entity) {
        // Prepared statements are reused across entities, and their bindings persist. Clearing
        // first resets every parameter to NULL, so a field skipped below because it is null cannot
        // inherit the previous entity's value.
        stmt.clearBindings();
 
        // A null cons_id stays unbound and is stored as NULL, which the unique index accepts for
        // many rows.
        String cons_id = entity.getCons_id();
        if (cons_id != null) {
            stmt.bindString(1, cons_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String billingtype = entity.getBillingtype();
        if (billingtype != null) {
            stmt.bindString(4, billingtype);
        }
 
        // As an example of the index rule, datesurvey has ordinal 4, so it is bound at 5 here and
        // read back at offset + 4 in readEntity.
        String datesurvey = entity.getDatesurvey();
        if (datesurvey != null) {
            stmt.bindString(5, datesurvey);
        }
 
        String readername = entity.getReadername();
        if (readername != null) {
            stmt.bindString(6, readername);
        }
 
        String readerid = entity.getReaderid();
        if (readerid != null) {
            stmt.bindString(7, readerid);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(8, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(9, lng);
        }
 
        String metercond = entity.getMetercond();
        if (metercond != null) {
            stmt.bindString(10, metercond);
        }
 
        String meterdeftype = entity.getMeterdeftype();
        if (meterdeftype != null) {
            stmt.bindString(11, meterdeftype);
        }
 
        String meterstage2 = entity.getMeterstage2();
        if (meterstage2 != null) {
            stmt.bindString(12, meterstage2);
        }
 
        String grno = entity.getGrno();
        if (grno != null) {
            stmt.bindString(13, grno);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(14, rdno);
        }
 
        String loccode = entity.getLoccode();
        if (loccode != null) {
            stmt.bindString(15, loccode);
        }
 
        String readerremark = entity.getReaderremark();
        if (readerremark != null) {
            stmt.bindString(16, readerremark);
        }
 
        // Every field in this class is a String and goes through bindString, so values such as
        // readings and coordinates are stored exactly as text.
        String currentreading = entity.getCurrentreading();
        if (currentreading != null) {
            stmt.bindString(17, currentreading);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(19, extra1);
        }
 
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(20, extra2);
        }
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(21, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(22, extra4);
        }
 
        String extra5 = entity.getExtra5();
        if (extra5 != null) {
            stmt.bindString(23, extra5);
        }
 
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(24, param1);
        }
 
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(25, param2);
        }
 
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(26, param3);
        }
 
        String param4 = entity.getParam4();
        if (param4 != null) {
            stmt.bindString(27, param4);
        }
 
        String param5 = entity.getParam5();
        if (param5 != null) {
            stmt.bindString(28, param5);
        }
 
        // The param and value groups occupy ordinals 23 to 32, so they bind at indexes 24 to 33 in
        // that order.
        String value1 = entity.getValue1();
        if (value1 != null) {
            stmt.bindString(29, value1);
        }
 
        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(30, value2);
        }
 
        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(31, value3);
        }
 
        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(32, value4);
        }
 
        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(33, value5);
        }
 
        String reading_photo1 = entity.getReading_photo1();
        if (reading_photo1 != null) {
            stmt.bindString(34, reading_photo1);
        }
 
        String reading_photo2 = entity.getReading_photo2();
        if (reading_photo2 != null) {
            stmt.bindString(35, reading_photo2);
        }
 
        // The id is bound last at index 36. A null id leaves the parameter NULL, so SQLite picks
        // the rowid on insert. A given id is used as-is, and reusing an existing one fails with a
        // primary-key constraint error.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(36, id);
        }
    }

    /**
     * Binds the entity to a plain Android SQLiteStatement using the same column-to-index mapping.
     * Any change to one bindValues overload has to be repeated here, or the two statement paths
     * will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadedRecordsModel entity) {
        // As in the other overload, clearing keeps unbound null fields from keeping values left
        // over from a previous bind.
        stmt.clearBindings();
 
        String cons_id = entity.getCons_id();
        if (cons_id != null) {
            stmt.bindString(1, cons_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String billingtype = entity.getBillingtype();
        if (billingtype != null) {
            stmt.bindString(4, billingtype);
        }
 
        String datesurvey = entity.getDatesurvey();
        if (datesurvey != null) {
            stmt.bindString(5, datesurvey);
        }
 
        String readername = entity.getReadername();
        if (readername != null) {
            stmt.bindString(6, readername);
        }
 
        String readerid = entity.getReaderid();
        if (readerid != null) {
            stmt.bindString(7, readerid);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(8, lat);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(9, lng);
        }
 
        String metercond = entity.getMetercond();
        if (metercond != null) {
            stmt.bindString(10, metercond);
        }
 
        String meterdeftype = entity.getMeterdeftype();
        if (meterdeftype != null) {
            stmt.bindString(11, meterdeftype);
        }
 
        String meterstage2 = entity.getMeterstage2();
        if (meterstage2 != null) {
            stmt.bindString(12, meterstage2);
        }
 
        String grno = entity.getGrno();
        if (grno != null) {
            stmt.bindString(13, grno);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(14, rdno);
        }
 
        String loccode = entity.getLoccode();
        if (loccode != null) {
            stmt.bindString(15, loccode);
        }
 
        String readerremark = entity.getReaderremark();
        if (readerremark != null) {
            stmt.bindString(16, readerremark);
        }
 
        String currentreading = entity.getCurrentreading();
        if (currentreading != null) {
            stmt.bindString(17, currentreading);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(19, extra1);
        }
 
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(20, extra2);
        }
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(21, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(22, extra4);
        }
 
        String extra5 = entity.getExtra5();
        if (extra5 != null) {
            stmt.bindString(23, extra5);
        }
 
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(24, param1);
        }
 
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(25, param2);
        }
 
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(26, param3);
        }
 
        String param4 = entity.getParam4();
        if (param4 != null) {
            stmt.bindString(27, param4);
        }
 
        String param5 = entity.getParam5();
        if (param5 != null) {
            stmt.bindString(28, param5);
        }
 
        String value1 = entity.getValue1();
        if (value1 != null) {
            stmt.bindString(29, value1);
        }
 
        String value2 = entity.getValue2();
        if (value2 != null) {
            stmt.bindString(30, value2);
        }
 
        String value3 = entity.getValue3();
        if (value3 != null) {
            stmt.bindString(31, value3);
        }
 
        String value4 = entity.getValue4();
        if (value4 != null) {
            stmt.bindString(32, value4);
        }
 
        String value5 = entity.getValue5();
        if (value5 != null) {
            stmt.bindString(33, value5);
        }
 
        // The two photo fields are bound at 34 and 35, right before the id, matching ordinals 33
        // and 34.
        String reading_photo1 = entity.getReading_photo1();
        if (reading_photo1 != null) {
            stmt.bindString(34, reading_photo1);
        }
 
        String reading_photo2 = entity.getReading_photo2();
        if (reading_photo2 != null) {
            stmt.bindString(35, reading_photo2);
        }
 
        // A null id again leaves the key NULL for SQLite to fill in on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(36, id);
        }
    }

    /**
     * Reads only the primary key, at column offset + 35. The offset is where this entity's columns
     * start in the cursor row: offset 0 reads column 35, and offset 36 reads column 71.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first yields a Java null for a NULL key, rather than whatever
        // Cursor.getLong returns for a NULL column.
        return cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35);
    }    

    /** @inheritdoc */
    @Override
    public UploadedRecordsModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 35, so they must match the parameter
        // order of the UploadedRecordsModel constructor. Each NULL column becomes a null field.
        UploadedRecordsModel entity = new UploadedRecordsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cons_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // billingtype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // datesurvey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readername
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // readerid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lng
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // metercond
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // meterdeftype
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // meterstage2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // grno
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rdno
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // loccode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // readerremark
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // currentreading
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // extra1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // extra2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // extra3
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // extra4
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // extra5
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // param1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // param2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // param3
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // param4
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // param5
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // value1
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // value2
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // value3
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // value4
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // value5
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // reading_photo1
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // reading_photo2
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35) // id
        );
        // Each call returns a freshly built instance; the cursor itself is not moved.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UploadedRecordsModel entity, int offset) {
        // Refills an existing entity in place. Every setter is called, so a NULL column overwrites
        // any earlier value in that field with null.
        entity.setCons_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBillingtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDatesurvey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReadername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReaderid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLng(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMetercond(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMeterdeftype(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMeterstage2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrno(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRdno(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLoccode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReaderremark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCurrentreading(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExtra1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExtra2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExtra3(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setExtra4(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExtra5(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setParam1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setParam2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setParam3(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setParam4(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setParam5(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Columns 28 to 32 are read into value1 to value5, mirroring bind indexes 29 to 33.
        entity.setValue1(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setValue2(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setValue3(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setValue4(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setValue5(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setReading_photo1(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setReading_photo2(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The id is read as a Long at offset + 35, the same column readKey uses.
        entity.setId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UploadedRecordsModel entity, long rowId) {
        // Writes the rowid SQLite reported back into the entity, so hasKey becomes true
        // afterwards. For example, rowId 7 makes getId() return 7.
        entity.setId(rowId);
        // The same rowid is returned as the entity's key.
        return rowId;
    }
    
    /**
     * Returns the id as the entity's key, which is null for an entity whose id has not been set.
     */
    @Override
    public Long getKey(UploadedRecordsModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Treats a non-null id as meaning the entity has a key. A null id means none has been assigned
     * yet.
     */
    @Override
    public boolean hasKey(UploadedRecordsModel entity) {
        // This calls getId() directly, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type may be updated after they are
     * stored.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
