/*
 * Maps MasterModel objects to and from the MASTER_MODEL SQLite table for the greenDAO framework.
 * Schema helpers create or drop the table, along with a unique index on CONSNO. The Properties
 * ordinals, the column order in createTable, the 1-based bind positions and the cursor offsets all
 * follow one fixed order, with loccd first and _id last, so a new column has to be added at the
 * same place in each. On insert, bindValues fills the statement, SQLite assigns _id when it is
 * bound as NULL, and updateKeyAfterInsert copies that row id back onto the object.
 */
package velritia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MASTER_MODEL".
*/
public class MasterModelDao extends AbstractDao<MasterModel, Long> { 

    /**
     * Must match the quoted table name in createTable and dropTable, which spell the name out
     * rather than using this constant.
     */
    public static final String TABLENAME = "MASTER_MODEL";

    /**
     * Properties of entity MasterModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the cursor column offset in readEntity
         * and is one less than the bind position in bindValues. For example, Mtrno has ordinal 10,
         * is read from offset + 10 and is bound at position 11.
         */
        public final static Property Loccd = new Property(0, String.class, "loccd", false, "LOCCD");
        public final static Property Consno = new Property(1, String.class, "consno", false, "CONSNO");
        public final static Property Grno = new Property(2, String.class, "grno", false, "GRNO");
        public final static Property Ivrs = new Property(3, String.class, "ivrs", false, "IVRS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Sanload = new Property(6, String.class, "sanload", false, "SANLOAD");
        public final static Property Loadunit = new Property(7, String.class, "loadunit", false, "LOADUNIT");
        public final static Property Contdmd = new Property(8, String.class, "contdmd", false, "CONTDMD");
        public final static Property Contdmdunit = new Property(9, String.class, "contdmdunit", false, "CONTDMDUNIT");
        public final static Property Mtrno = new Property(10, String.class, "mtrno", false, "MTRNO");
        public final static Property Phase = new Property(11, String.class, "phase", false, "PHASE");
        public final static Property Trfcatg = new Property(12, String.class, "trfcatg", false, "TRFCATG");
        public final static Property Saralflg = new Property(13, String.class, "saralflg", false, "SARALFLG");
        public final static Property Billingtype = new Property(14, String.class, "billingtype", false, "BILLINGTYPE");
        public final static Property Rdno = new Property(15, String.class, "rdno", false, "RDNO");
        /**
         * Id is the only property flagged as primary key, and its column is named _id rather than
         * ID. Its ordinal, 16, is the offset readKey uses.
         */
        public final static Property Id = new Property(16, Long.class, "id", true, "_id");
    }


    public MasterModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to AbstractDao along with the config.
     */
    public MasterModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both statements, so with ifNotExists true a second call does
        // nothing instead of failing on either the table or the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid alias, so
        // binding NULL there lets SQLite pick the next key.
        db.execSQL("CREATE TABLE " + constraint + "\"MASTER_MODEL\" (" + //
                "\"LOCCD\" TEXT," + // 0: loccd
                "\"CONSNO\" TEXT," + // 1: consno
                "\"GRNO\" TEXT," + // 2: grno
                "\"IVRS\" TEXT," + // 3: ivrs
                "\"NAME\" TEXT," + // 4: name
                "\"ADDRESS\" TEXT," + // 5: address
                "\"SANLOAD\" TEXT," + // 6: sanload
                "\"LOADUNIT\" TEXT," + // 7: loadunit
                "\"CONTDMD\" TEXT," + // 8: contdmd
                "\"CONTDMDUNIT\" TEXT," + // 9: contdmdunit
                "\"MTRNO\" TEXT," + // 10: mtrno
                "\"PHASE\" TEXT," + // 11: phase
                "\"TRFCATG\" TEXT," + // 12: trfcatg
                "\"SARALFLG\" TEXT," + // 13: saralflg
                "\"BILLINGTYPE\" TEXT," + // 14: billingtype
                "\"RDNO\" TEXT," + // 15: rdno
                "\"_id\" INTEGER PRIMARY KEY );"); // 16: id
        // Inserting a second row whose CONSNO equals an existing row's CONSNO fails with a
        // constraint error. Rows with a NULL CONSNO do not conflict, because SQLite treats NULLs
        // as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MASTER_MODEL_CONSNO_CONSNO_DESC ON \"MASTER_MODEL\"" +
                " (\"CONSNO\" ASC,\"CONSNO\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, no error is raised when the table is absent; SQLite removes the
        // CONSNO index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MASTER_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binding order must match the column order in createTable, with positions starting at 1:
     * loccd at 1 through _id at 17. This overload takes greenDAO's DatabaseStatement wrapper, and
     * the SQLiteStatement overload below repeats the same steps, so the two must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MasterModel entity) {
        // clearBindings first resets every parameter to NULL. A field skipped below for being null
        // is then written as NULL rather than keeping a value bound for an earlier entity on a
        // reused statement.
        stmt.clearBindings();
 
        String loccd = entity.getLoccd();
        if (loccd != null) {
            stmt.bindString(1, loccd);
        }
 
        String consno = entity.getConsno();
        if (consno != null) {
            stmt.bindString(2, consno);
        }
 
        String grno = entity.getGrno();
        if (grno != null) {
            stmt.bindString(3, grno);
        }
 
        String ivrs = entity.getIvrs();
        if (ivrs != null) {
            stmt.bindString(4, ivrs);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String sanload = entity.getSanload();
        if (sanload != null) {
            stmt.bindString(7, sanload);
        }
 
        String loadunit = entity.getLoadunit();
        if (loadunit != null) {
            stmt.bindString(8, loadunit);
        }
 
        String contdmd = entity.getContdmd();
        if (contdmd != null) {
            stmt.bindString(9, contdmd);
        }
 
        String contdmdunit = entity.getContdmdunit();
        if (contdmdunit != null) {
            stmt.bindString(10, contdmdunit);
        }
 
        String mtrno = entity.getMtrno();
        if (mtrno != null) {
            stmt.bindString(11, mtrno);
        }
 
        String phase = entity.getPhase();
        if (phase != null) {
            stmt.bindString(12, phase);
        }
 
        String trfcatg = entity.getTrfcatg();
        if (trfcatg != null) {
            stmt.bindString(13, trfcatg);
        }
 
        String saralflg = entity.getSaralflg();
        if (saralflg != null) {
            stmt.bindString(14, saralflg);
        }
 
        String billingtype = entity.getBillingtype();
        if (billingtype != null) {
            stmt.bindString(15, billingtype);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(16, rdno);
        }
 
        // A null id leaves position 17 as NULL, which on insert lets SQLite assign _id. A non-null
        // id is stored as given, so inserting an id already in the table clashes with the primary
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, done against Android's SQLiteStatement
     * directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MasterModel entity) {
        stmt.clearBindings();
 
        String loccd = entity.getLoccd();
        if (loccd != null) {
            stmt.bindString(1, loccd);
        }
 
        String consno = entity.getConsno();
        if (consno != null) {
            stmt.bindString(2, consno);
        }
 
        String grno = entity.getGrno();
        if (grno != null) {
            stmt.bindString(3, grno);
        }
 
        String ivrs = entity.getIvrs();
        if (ivrs != null) {
            stmt.bindString(4, ivrs);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String sanload = entity.getSanload();
        if (sanload != null) {
            stmt.bindString(7, sanload);
        }
 
        String loadunit = entity.getLoadunit();
        if (loadunit != null) {
            stmt.bindString(8, loadunit);
        }
 
        String contdmd = entity.getContdmd();
        if (contdmd != null) {
            stmt.bindString(9, contdmd);
        }
 
        String contdmdunit = entity.getContdmdunit();
        if (contdmdunit != null) {
            stmt.bindString(10, contdmdunit);
        }
 
        String mtrno = entity.getMtrno();
        if (mtrno != null) {
            stmt.bindString(11, mtrno);
        }
 
        String phase = entity.getPhase();
        if (phase != null) {
            stmt.bindString(12, phase);
        }
 
        String trfcatg = entity.getTrfcatg();
        if (trfcatg != null) {
            stmt.bindString(13, trfcatg);
        }
 
        String saralflg = entity.getSaralflg();
        if (saralflg != null) {
            stmt.bindString(14, saralflg);
        }
 
        String billingtype = entity.getBillingtype();
        if (billingtype != null) {
            stmt.bindString(15, billingtype);
        }
 
        String rdno = entity.getRdno();
        if (rdno != null) {
            stmt.bindString(16, rdno);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the last of the 17 columns, so with offset 0 it is column 16. Checking isNull
        // first turns a NULL column into a null Long.
        return cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
    }    

    /** @inheritdoc */
    @Override
    public MasterModel readEntity(Cursor cursor, int offset) {
        // Builds a new object through the all-fields constructor, whose parameter order must match
        // these offsets. offset is where this table's columns begin in the cursor row: with offset
        // 3, loccd comes from column 3 and id from column 19.
        MasterModel entity = new MasterModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loccd
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // consno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ivrs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sanload
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loadunit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contdmd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contdmdunit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mtrno
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phase
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trfcatg
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // saralflg
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // billingtype
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rdno
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MasterModel entity, int offset) {
        // Fills an existing object in place instead of allocating a new one. Every field, id
        // included, is replaced, and a NULL column sets the field to null.
        entity.setLoccd(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConsno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIvrs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSanload(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoadunit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContdmd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContdmdunit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMtrno(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhase(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTrfcatg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaralflg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBillingtype(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRdno(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MasterModel entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Writing it onto the entity makes
        // getKey return it and hasKey return true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MasterModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MasterModel entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // object. A false result means the object carries no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that MasterModel objects can be changed in place, for
        // example by receiving their key after insert.
        return true;
    }

}
