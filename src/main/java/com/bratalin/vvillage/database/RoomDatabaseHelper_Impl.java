/*
 * Builds and checks the on-device SQLite schema behind RoomDatabaseHelper, and hands out one
 * data-access object per table, each created on first use. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks do four jobs: create or drop the twelve tables, record the schema
 * identity hash, verify the live schema after an upgrade, and forward open and create events to
 * registered callbacks. The helper itself comes from the factory held in the
 * DatabaseConfiguration. createInvalidationTracker lists the same twelve table names so change
 * observers can watch them. Table names, column lists and the hash string must stay in step across
 * createAllTables, validateMigration, the tracker list and the DAO getters.
 */
package com.bratalin.vvillage.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.bratalin.vvillage.Interface.AdvertiseDao;
import com.bratalin.vvillage.Interface.AdvertiseDaoImpl;
import com.bratalin.vvillage.Interface.DevelopByDao;
import com.bratalin.vvillage.Interface.DevelopByDaoImpl;
import com.bratalin.vvillage.Interface.VillageFamilyDaoImpl;
import com.bratalin.vvillage.Interface.GalleryDao;
import com.bratalin.vvillage.Interface.GalleryDaoImpl;
import com.bratalin.vvillage.Interface.ImportantNumberDao;
import com.bratalin.vvillage.Interface.ImportantNumberDaoImpl;
import com.bratalin.vvillage.Interface.MemberDetailDao;
import com.bratalin.vvillage.Interface.MemberDetailDaoImpl;
import com.bratalin.vvillage.Interface.NewsDao;
import com.bratalin.vvillage.Interface.NewsDaoImpl;
import com.bratalin.vvillage.Interface.OurDetailsDao;
import com.bratalin.vvillage.Interface.OurDetailsDaoImpl;
import com.bratalin.vvillage.Interface.ParivarMemberDao;
import com.bratalin.vvillage.Interface.ParivarMemberDaoImpl;
import com.bratalin.vvillage.Interface.ParivarNameDao;
import com.bratalin.vvillage.Interface.ParivarNameDaoImpl;
import com.bratalin.vvillage.Interface.StudyCategoryDao;
import com.bratalin.vvillage.Interface.StudyCategoryDaoImpl;
import com.bratalin.vvillage.Interface.StudyDetailsDao;
import com.bratalin.vvillage.Interface.StudyDetailsDaoImpl;
import com.bratalin.vvillage.Interface.VillageFamilyDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for RoomDatabaseHelper. It works through the inherited mDatabase and
 * mCallbacks fields: onOpen below fills the first and reads the second.
 */
public class RoomDatabaseHelper_Impl extends RoomDatabaseHelper {
    /**
     * Cached DAO instances, one per table, each null until its getter first runs and never reset
     * to null in this class. volatile lets a getter's unlocked fast path see a fully built object
     * once another thread has published it inside the synchronized block. Without it, the
     * double-checked lock could hand out a DAO whose constructor writes are not yet visible.
     */
    private volatile AdvertiseDao advertiesDao;

    /**
     * Filled by galleryDao() on first call; shares the same publication rules as every other
     * cached DAO field.
     */
    private volatile GalleryDao galleryDao;

    private volatile MemberDetailDao memberDetailDao;

    private volatile ParivarMemberDao parivarMemberDao;

    private volatile ParivarNameDao parivarNameDao;

    private volatile StudyCategoryDao studyCategoryDao;

    /**
     * Filled by studyDetailsDao(); Study_Details and Study_Category are separate tables with
     * separate DAOs, so caching one never creates the other.
     */
    private volatile StudyDetailsDao studyDetailsDao;

    private volatile OurDetailsDao ourDetailsDao;

    /**
     * Filled by developByDao(); its table is the only one keyed on number instead of id.
     */
    private volatile DevelopByDao developByDao;

    private volatile ImportantNumberDao importantNumberDao;

    private volatile VillageFamilyDao villageFamilyDao;

    /**
     * Last of the twelve cached fields; the count matches the twelve tables and the twelve getters
     * below.
     */
    private volatile NewsDao newsDao;

    /**
     * Returns the open helper for this database; nothing in this method reads or writes tables
     * itself. The anonymous delegate holds all schema work, and the library calls it later when
     * the database file is created, upgraded or opened.
     */
    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // Delegate(1) fixes the schema version at 1, which RoomOpenHelper compares with the
        // version stored in the file to choose between creation, migration or rebuilding. The
        // trailing hash argument must equal the value written into room_master_table by
        // createAllTables; if the stored value differs, opening fails.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Backtick-quoted names must match the CREATE statements exactly, including the
                // spelling Adverties; a mismatch would leave the old table behind after a rebuild.
                _db.execSQL("DROP TABLE IF EXISTS `Adverties`");
                _db.execSQL("DROP TABLE IF EXISTS `Gallery`");
                _db.execSQL("DROP TABLE IF EXISTS `Member_Detail`");
                _db.execSQL("DROP TABLE IF EXISTS `All_Parivar_Member`");
                _db.execSQL("DROP TABLE IF EXISTS `Parivar_Name`");
                _db.execSQL("DROP TABLE IF EXISTS `Study_Category`");
                _db.execSQL("DROP TABLE IF EXISTS `Study_Details`");
                _db.execSQL("DROP TABLE IF EXISTS `Our_Details`");
                _db.execSQL("DROP TABLE IF EXISTS `Develop_By`");
                _db.execSQL("DROP TABLE IF EXISTS `Important_Number`");
                _db.execSQL("DROP TABLE IF EXISTS `Village_Family`");
                _db.execSQL("DROP TABLE IF EXISTS `News`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Nineteen columns with id as primary key; everything else is nullable. The column
                // Address keeps its capital A here and in validateMigration. TableInfo.read
                // reports names as declared, so changing the case in only one place would make the
                // schema check fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Adverties` (`id` TEXT NOT NULL, `business_name` TEXT, `logo` TEXT, `Address` TEXT, `image` TEXT, `image2` TEXT, `image3` TEXT, `image4` TEXT, `image5` TEXT, `information_text` TEXT, `owner_name` TEXT, `owner_name1` TEXT, `mob_no` TEXT, `mob_no1` TEXT, `text_color` TEXT, `website_link` TEXT, `status` TEXT, `statusDel` TEXT, `map_address` TEXT, PRIMARY KEY(`id`))");
                // Four columns; name, image and status may be NULL, and only id is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Gallery` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
                // Twelve columns. age and birth_date are stored as TEXT, so any ORDER BY on them
                // sorts by characters: an age of 9 sorts after 10 because the character 9 is
                // greater than 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Member_Detail` (`id` TEXT NOT NULL, `contact_id` TEXT, `name` TEXT, `first_char` TEXT, `relation` TEXT, `business` TEXT, `birth_date` TEXT, `mob_no` TEXT, `age` TEXT, `education` TEXT, `blood_group` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
                // Fifteen columns, the widest table after Adverties. business_Address is mixed
                // case and must be spelled identically in validateMigration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `All_Parivar_Member` (`id` TEXT NOT NULL, `surname` TEXT, `category_id` TEXT, `first_char` TEXT, `name` TEXT, `address` TEXT, `vadil_name` TEXT, `business` TEXT, `vadil_mob_no` TEXT, `business_Address` TEXT, `office_mob_no` TEXT, `home_mob_no` TEXT, `whatsapp_no1` TEXT, `whatsapp_no2` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
                // Two columns only; surname is nullable, so a row can exist with just its id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Parivar_Name` (`id` TEXT NOT NULL, `surname` TEXT, PRIMARY KEY(`id`))");
                // Three columns: id, name and status.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Study_Category` (`id` TEXT NOT NULL, `name` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
                // c_id is plain TEXT with no foreign key, so nothing in the schema ties it to a
                // Study_Category row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Study_Details` (`id` TEXT NOT NULL, `c_id` TEXT, `name` TEXT, `education` TEXT, `business` TEXT, `mob_no` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
                // Carries both status and statusDel like Adverties, but the tables are checked
                // independently, so changing one table's columns does not affect the other's
                // check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Our_Details` (`id` TEXT NOT NULL, `heading` TEXT, `name` TEXT, `mob_no` TEXT, `status` TEXT, `statusDel` TEXT, PRIMARY KEY(`id`))");
                // The key here is number, not id, and it is the third declared column. A row with
                // a NULL number is rejected, while logo, website and email may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Develop_By` (`logo` TEXT, `website` TEXT, `number` TEXT NOT NULL, `email` TEXT, PRIMARY KEY(`number`))");
                // Uses mobile_no where Member_Detail and Study_Details use mob_no; the DAO and
                // validation must use this exact column name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Important_Number` (`id` TEXT NOT NULL, `name` TEXT, `mobile_no` TEXT, PRIMARY KEY(`id`))");
                // parivar_id is plain TEXT with no foreign key, so a Village_Family row can
                // reference a parivar that has no Parivar_Name row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Village_Family` (`id` TEXT NOT NULL, `parivar_id` TEXT, `name` TEXT, `mobile_no` TEXT, PRIMARY KEY(`id`))");
                // datetime is TEXT, so any ordering on it is by characters, not by time value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `message` TEXT, `image` TEXT, `datetime` TEXT, PRIMARY KEY(`id`))");
                // Bookkeeping table that holds the schema identity hash, read back when the
                // database opens. It is created here, after the twelve data tables, and
                // dropAllTables does not remove it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, even when
                // createAllTables runs again after a rebuild. The hash literal must equal the one
                // passed to RoomOpenHelper, or the identity check on open fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"326c5f3035723e8ea32c1d99be9207ca\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the inherited field the database object uses for
                // later work.
                RoomDatabaseHelper_Impl.this.mDatabase = _db;
                // Sets up change tracking on this connection for the twelve tables listed in
                // createInvalidationTracker.
                RoomDatabaseHelper_Impl.this.internalInitInvalidationTracker(_db);
                // mCallbacks may be null when no callback was registered; the check skips the loop
                // in that case.
                if (RoomDatabaseHelper_Impl.this.mCallbacks != null) {
                    // Callbacks run in list order. The size is captured once, before the first
                    // call.
                    for (int _i = 0, _size = RoomDatabaseHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        RoomDatabaseHelper_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (RoomDatabaseHelper_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = RoomDatabaseHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        RoomDatabaseHelper_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 19 equals the column count. HashMap rounds it up to 32 buckets with a
                // resize threshold of 24, so the 19 puts never resize. Column arguments are name,
                // declared type, notNull, and position in the primary key, where 0 means not part
                // of the key.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsAdverties = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(19);
                // id is the only NOT NULL column and holds key position 1; every other Adverties
                // column below is nullable with position 0, as in the CREATE statement.
                _columnsAdverties.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsAdverties.put("business_name", new android.arch.persistence.room.util.TableInfo.Column("business_name", "TEXT", false, 0));
                _columnsAdverties.put("logo", new android.arch.persistence.room.util.TableInfo.Column("logo", "TEXT", false, 0));
                // Key and name are both Address with a capital A, matching the declared column; a
                // lowercase key here would not equal the name read from the file.
                _columnsAdverties.put("Address", new android.arch.persistence.room.util.TableInfo.Column("Address", "TEXT", false, 0));
                _columnsAdverties.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsAdverties.put("image2", new android.arch.persistence.room.util.TableInfo.Column("image2", "TEXT", false, 0));
                _columnsAdverties.put("image3", new android.arch.persistence.room.util.TableInfo.Column("image3", "TEXT", false, 0));
                _columnsAdverties.put("image4", new android.arch.persistence.room.util.TableInfo.Column("image4", "TEXT", false, 0));
                _columnsAdverties.put("image5", new android.arch.persistence.room.util.TableInfo.Column("image5", "TEXT", false, 0));
                _columnsAdverties.put("information_text", new android.arch.persistence.room.util.TableInfo.Column("information_text", "TEXT", false, 0));
                _columnsAdverties.put("owner_name", new android.arch.persistence.room.util.TableInfo.Column("owner_name", "TEXT", false, 0));
                _columnsAdverties.put("owner_name1", new android.arch.persistence.room.util.TableInfo.Column("owner_name1", "TEXT", false, 0));
                _columnsAdverties.put("mob_no", new android.arch.persistence.room.util.TableInfo.Column("mob_no", "TEXT", false, 0));
                _columnsAdverties.put("mob_no1", new android.arch.persistence.room.util.TableInfo.Column("mob_no1", "TEXT", false, 0));
                _columnsAdverties.put("text_color", new android.arch.persistence.room.util.TableInfo.Column("text_color", "TEXT", false, 0));
                _columnsAdverties.put("website_link", new android.arch.persistence.room.util.TableInfo.Column("website_link", "TEXT", false, 0));
                _columnsAdverties.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                _columnsAdverties.put("statusDel", new android.arch.persistence.room.util.TableInfo.Column("statusDel", "TEXT", false, 0));
                _columnsAdverties.put("map_address", new android.arch.persistence.room.util.TableInfo.Column("map_address", "TEXT", false, 0));
                // Empty because the CREATE statement declares no foreign keys. An index or foreign
                // key added to the file by other means would no longer match these empty sets.
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysAdverties = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesAdverties = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoAdverties = new android.arch.persistence.room.util.TableInfo("Adverties", _columnsAdverties, _foreignKeysAdverties, _indicesAdverties);
                // Reads the columns actually present in the file. A table that does not exist
                // comes back with no columns, so it fails the comparison below instead of passing
                // silently.
                final android.arch.persistence.room.util.TableInfo _existingAdverties = android.arch.persistence.room.util.TableInfo.read(_db, "Adverties");
                // Worked case: if an upgrade left Adverties without map_address, the found side
                // has 18 columns against the expected 19, equals is false, and opening stops here.
                if (!_infoAdverties.equals(_existingAdverties)) {
                    // The message names the table and its model class and prints both schemas in
                    // full, so the differing column can be read straight from the exception.
                    throw new IllegalStateException("Migration didn't properly handle Adverties(com.bratalin.vvillage.Model.AdvertiesArrayData).\n"
                            + " Expected:\n" + _infoAdverties + "\n"
                            + " Found:\n" + _existingAdverties);
                }
                // Capacity 4 becomes 8 buckets with a threshold of 6, enough for the four Gallery
                // columns without a resize.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsGallery = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsGallery.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsGallery.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsGallery.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsGallery.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysGallery = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesGallery = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                // Expected Gallery shape: id required at key position 1, with name, image and
                // status optional.
                final android.arch.persistence.room.util.TableInfo _infoGallery = new android.arch.persistence.room.util.TableInfo("Gallery", _columnsGallery, _foreignKeysGallery, _indicesGallery);
                final android.arch.persistence.room.util.TableInfo _existingGallery = android.arch.persistence.room.util.TableInfo.read(_db, "Gallery");
                if (!_infoGallery.equals(_existingGallery)) {
                    throw new IllegalStateException("Migration didn't properly handle Gallery(com.bratalin.vvillage.Model.GallaryArrayData).\n"
                            + " Expected:\n" + _infoGallery + "\n"
                            + " Found:\n" + _existingGallery);
                }
                // Capacity 12 becomes 16 buckets with a threshold of 12. HashMap resizes only when
                // the size goes above the threshold, so the twelfth put still fits.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsMemberDetail = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(12);
                _columnsMemberDetail.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsMemberDetail.put("contact_id", new android.arch.persistence.room.util.TableInfo.Column("contact_id", "TEXT", false, 0));
                _columnsMemberDetail.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsMemberDetail.put("first_char", new android.arch.persistence.room.util.TableInfo.Column("first_char", "TEXT", false, 0));
                _columnsMemberDetail.put("relation", new android.arch.persistence.room.util.TableInfo.Column("relation", "TEXT", false, 0));
                _columnsMemberDetail.put("business", new android.arch.persistence.room.util.TableInfo.Column("business", "TEXT", false, 0));
                // birth_date is checked as TEXT; declaring it with another type in a migration
                // would change the type reported by the file and fail the comparison.
                _columnsMemberDetail.put("birth_date", new android.arch.persistence.room.util.TableInfo.Column("birth_date", "TEXT", false, 0));
                _columnsMemberDetail.put("mob_no", new android.arch.persistence.room.util.TableInfo.Column("mob_no", "TEXT", false, 0));
                _columnsMemberDetail.put("age", new android.arch.persistence.room.util.TableInfo.Column("age", "TEXT", false, 0));
                _columnsMemberDetail.put("education", new android.arch.persistence.room.util.TableInfo.Column("education", "TEXT", false, 0));
                _columnsMemberDetail.put("blood_group", new android.arch.persistence.room.util.TableInfo.Column("blood_group", "TEXT", false, 0));
                _columnsMemberDetail.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysMemberDetail = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesMemberDetail = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoMemberDetail = new android.arch.persistence.room.util.TableInfo("Member_Detail", _columnsMemberDetail, _foreignKeysMemberDetail, _indicesMemberDetail);
                final android.arch.persistence.room.util.TableInfo _existingMemberDetail = android.arch.persistence.room.util.TableInfo.read(_db, "Member_Detail");
                if (!_infoMemberDetail.equals(_existingMemberDetail)) {
                    throw new IllegalStateException("Migration didn't properly handle Member_Detail(com.bratalin.vvillage.Model.ContectFullDatailsArrayData).\n"
                            + " Expected:\n" + _infoMemberDetail + "\n"
                            + " Found:\n" + _existingMemberDetail);
                }
                // Capacity 15 becomes 16 buckets with a threshold of 12, so the 13th of these 15
                // puts triggers one internal resize to 32 buckets. This changes only speed, not
                // the result.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsAllParivarMember = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(15);
                _columnsAllParivarMember.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsAllParivarMember.put("surname", new android.arch.persistence.room.util.TableInfo.Column("surname", "TEXT", false, 0));
                _columnsAllParivarMember.put("category_id", new android.arch.persistence.room.util.TableInfo.Column("category_id", "TEXT", false, 0));
                _columnsAllParivarMember.put("first_char", new android.arch.persistence.room.util.TableInfo.Column("first_char", "TEXT", false, 0));
                _columnsAllParivarMember.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsAllParivarMember.put("address", new android.arch.persistence.room.util.TableInfo.Column("address", "TEXT", false, 0));
                _columnsAllParivarMember.put("vadil_name", new android.arch.persistence.room.util.TableInfo.Column("vadil_name", "TEXT", false, 0));
                _columnsAllParivarMember.put("business", new android.arch.persistence.room.util.TableInfo.Column("business", "TEXT", false, 0));
                _columnsAllParivarMember.put("vadil_mob_no", new android.arch.persistence.room.util.TableInfo.Column("vadil_mob_no", "TEXT", false, 0));
                // Mixed-case key mirrors the declared column business_Address; key and name must
                // both match the CREATE statement.
                _columnsAllParivarMember.put("business_Address", new android.arch.persistence.room.util.TableInfo.Column("business_Address", "TEXT", false, 0));
                _columnsAllParivarMember.put("office_mob_no", new android.arch.persistence.room.util.TableInfo.Column("office_mob_no", "TEXT", false, 0));
                _columnsAllParivarMember.put("home_mob_no", new android.arch.persistence.room.util.TableInfo.Column("home_mob_no", "TEXT", false, 0));
                _columnsAllParivarMember.put("whatsapp_no1", new android.arch.persistence.room.util.TableInfo.Column("whatsapp_no1", "TEXT", false, 0));
                _columnsAllParivarMember.put("whatsapp_no2", new android.arch.persistence.room.util.TableInfo.Column("whatsapp_no2", "TEXT", false, 0));
                _columnsAllParivarMember.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysAllParivarMember = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesAllParivarMember = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                // Table name All_Parivar_Member must match the name used in createAllTables,
                // dropAllTables and the tracker list.
                final android.arch.persistence.room.util.TableInfo _infoAllParivarMember = new android.arch.persistence.room.util.TableInfo("All_Parivar_Member", _columnsAllParivarMember, _foreignKeysAllParivarMember, _indicesAllParivarMember);
                final android.arch.persistence.room.util.TableInfo _existingAllParivarMember = android.arch.persistence.room.util.TableInfo.read(_db, "All_Parivar_Member");
                if (!_infoAllParivarMember.equals(_existingAllParivarMember)) {
                    throw new IllegalStateException("Migration didn't properly handle All_Parivar_Member(com.bratalin.vvillage.Model.ContectArrayData).\n"
                            + " Expected:\n" + _infoAllParivarMember + "\n"
                            + " Found:\n" + _existingAllParivarMember);
                }
                // Two-column table; only id is NOT NULL.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsParivarName = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
                _columnsParivarName.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsParivarName.put("surname", new android.arch.persistence.room.util.TableInfo.Column("surname", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysParivarName = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesParivarName = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoParivarName = new android.arch.persistence.room.util.TableInfo("Parivar_Name", _columnsParivarName, _foreignKeysParivarName, _indicesParivarName);
                final android.arch.persistence.room.util.TableInfo _existingParivarName = android.arch.persistence.room.util.TableInfo.read(_db, "Parivar_Name");
                if (!_infoParivarName.equals(_existingParivarName)) {
                    throw new IllegalStateException("Migration didn't properly handle Parivar_Name(com.bratalin.vvillage.Model.CategoryArrayData).\n"
                            + " Expected:\n" + _infoParivarName + "\n"
                            + " Found:\n" + _existingParivarName);
                }
                // Three columns: id as key, with name and status nullable.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsStudyCategory = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
                _columnsStudyCategory.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsStudyCategory.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsStudyCategory.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysStudyCategory = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesStudyCategory = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoStudyCategory = new android.arch.persistence.room.util.TableInfo("Study_Category", _columnsStudyCategory, _foreignKeysStudyCategory, _indicesStudyCategory);
                final android.arch.persistence.room.util.TableInfo _existingStudyCategory = android.arch.persistence.room.util.TableInfo.read(_db, "Study_Category");
                if (!_infoStudyCategory.equals(_existingStudyCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle Study_Category(com.bratalin.vvillage.Model.Study_Cat_ListArrayData).\n"
                            + " Expected:\n" + _infoStudyCategory + "\n"
                            + " Found:\n" + _existingStudyCategory);
                }
                // Capacity 7 becomes 8 buckets with a threshold of 6, so the seventh put causes
                // one internal resize.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsStudyDetails = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
                _columnsStudyDetails.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                // c_id is an ordinary nullable column; the empty foreign-key set below confirms no
                // link to Study_Category is expected.
                _columnsStudyDetails.put("c_id", new android.arch.persistence.room.util.TableInfo.Column("c_id", "TEXT", false, 0));
                _columnsStudyDetails.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsStudyDetails.put("education", new android.arch.persistence.room.util.TableInfo.Column("education", "TEXT", false, 0));
                _columnsStudyDetails.put("business", new android.arch.persistence.room.util.TableInfo.Column("business", "TEXT", false, 0));
                _columnsStudyDetails.put("mob_no", new android.arch.persistence.room.util.TableInfo.Column("mob_no", "TEXT", false, 0));
                _columnsStudyDetails.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysStudyDetails = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesStudyDetails = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoStudyDetails = new android.arch.persistence.room.util.TableInfo("Study_Details", _columnsStudyDetails, _foreignKeysStudyDetails, _indicesStudyDetails);
                final android.arch.persistence.room.util.TableInfo _existingStudyDetails = android.arch.persistence.room.util.TableInfo.read(_db, "Study_Details");
                if (!_infoStudyDetails.equals(_existingStudyDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle Study_Details(com.bratalin.vvillage.Model.Study_Cat_DetailsArrayData).\n"
                            + " Expected:\n" + _infoStudyDetails + "\n"
                            + " Found:\n" + _existingStudyDetails);
                }
                // Same six columns as the Our_Details CREATE statement; status and statusDel are
                // checked here independently of the same-named Adverties columns.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsOurDetails = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(6);
                _columnsOurDetails.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsOurDetails.put("heading", new android.arch.persistence.room.util.TableInfo.Column("heading", "TEXT", false, 0));
                _columnsOurDetails.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsOurDetails.put("mob_no", new android.arch.persistence.room.util.TableInfo.Column("mob_no", "TEXT", false, 0));
                _columnsOurDetails.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
                _columnsOurDetails.put("statusDel", new android.arch.persistence.room.util.TableInfo.Column("statusDel", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysOurDetails = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesOurDetails = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoOurDetails = new android.arch.persistence.room.util.TableInfo("Our_Details", _columnsOurDetails, _foreignKeysOurDetails, _indicesOurDetails);
                final android.arch.persistence.room.util.TableInfo _existingOurDetails = android.arch.persistence.room.util.TableInfo.read(_db, "Our_Details");
                if (!_infoOurDetails.equals(_existingOurDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle Our_Details(com.bratalin.vvillage.Model.OurdetailArrayData).\n"
                            + " Expected:\n" + _infoOurDetails + "\n"
                            + " Found:\n" + _existingOurDetails);
                }
                // Columns are listed in declared order, though map order does not affect the
                // comparison.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsDevelopBy = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsDevelopBy.put("logo", new android.arch.persistence.room.util.TableInfo.Column("logo", "TEXT", false, 0));
                _columnsDevelopBy.put("website", new android.arch.persistence.room.util.TableInfo.Column("website", "TEXT", false, 0));
                // number is NOT NULL with key position 1 even though it is the third column,
                // because the position counts within the primary key, not within the column list.
                _columnsDevelopBy.put("number", new android.arch.persistence.room.util.TableInfo.Column("number", "TEXT", true, 1));
                _columnsDevelopBy.put("email", new android.arch.persistence.room.util.TableInfo.Column("email", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysDevelopBy = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesDevelopBy = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoDevelopBy = new android.arch.persistence.room.util.TableInfo("Develop_By", _columnsDevelopBy, _foreignKeysDevelopBy, _indicesDevelopBy);
                final android.arch.persistence.room.util.TableInfo _existingDevelopBy = android.arch.persistence.room.util.TableInfo.read(_db, "Develop_By");
                if (!_infoDevelopBy.equals(_existingDevelopBy)) {
                    throw new IllegalStateException("Migration didn't properly handle Develop_By(com.bratalin.vvillage.Model.DevlopinfoArrayData).\n"
                            + " Expected:\n" + _infoDevelopBy + "\n"
                            + " Found:\n" + _existingDevelopBy);
                }
                // Expects mobile_no, not mob_no; a migration that used the other spelling would
                // fail here.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsImportantNumber = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
                _columnsImportantNumber.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsImportantNumber.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsImportantNumber.put("mobile_no", new android.arch.persistence.room.util.TableInfo.Column("mobile_no", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysImportantNumber = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesImportantNumber = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoImportantNumber = new android.arch.persistence.room.util.TableInfo("Important_Number", _columnsImportantNumber, _foreignKeysImportantNumber, _indicesImportantNumber);
                final android.arch.persistence.room.util.TableInfo _existingImportantNumber = android.arch.persistence.room.util.TableInfo.read(_db, "Important_Number");
                if (!_infoImportantNumber.equals(_existingImportantNumber)) {
                    throw new IllegalStateException("Migration didn't properly handle Important_Number(com.bratalin.vvillage.Model.ImportantNumberArrayData).\n"
                            + " Expected:\n" + _infoImportantNumber + "\n"
                            + " Found:\n" + _existingImportantNumber);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsVillageFamily = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsVillageFamily.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                // parivar_id is nullable TEXT with no foreign key, matching the plain column in
                // the CREATE statement.
                _columnsVillageFamily.put("parivar_id", new android.arch.persistence.room.util.TableInfo.Column("parivar_id", "TEXT", false, 0));
                _columnsVillageFamily.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsVillageFamily.put("mobile_no", new android.arch.persistence.room.util.TableInfo.Column("mobile_no", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysVillageFamily = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesVillageFamily = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoVillageFamily = new android.arch.persistence.room.util.TableInfo("Village_Family", _columnsVillageFamily, _foreignKeysVillageFamily, _indicesVillageFamily);
                final android.arch.persistence.room.util.TableInfo _existingVillageFamily = android.arch.persistence.room.util.TableInfo.read(_db, "Village_Family");
                if (!_infoVillageFamily.equals(_existingVillageFamily)) {
                    throw new IllegalStateException("Migration didn't properly handle Village_Family(com.bratalin.vvillage.Model.VillageFamilyArrayData).\n"
                            + " Expected:\n" + _infoVillageFamily + "\n"
                            + " Found:\n" + _existingVillageFamily);
                }
                // Last table checked; a pass here means every table matched and the open can
                // continue.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsNews = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
                _columnsNews.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
                _columnsNews.put("message", new android.arch.persistence.room.util.TableInfo.Column("message", "TEXT", false, 0));
                _columnsNews.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
                _columnsNews.put("datetime", new android.arch.persistence.room.util.TableInfo.Column("datetime", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysNews = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesNews = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoNews = new android.arch.persistence.room.util.TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
                // Reads the News table from the file so its datetime column can be compared as
                // TEXT.
                final android.arch.persistence.room.util.TableInfo _existingNews = android.arch.persistence.room.util.TableInfo.read(_db, "News");
                if (!_infoNews.equals(_existingNews)) {
                    throw new IllegalStateException("Migration didn't properly handle News(com.bratalin.vvillage.Model.NewsDataArrayData).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
            }
        }, "326c5f3035723e8ea32c1d99be9207ca");
        // Wraps the delegate in a library configuration. The context and database name come from
        // the caller's DatabaseConfiguration, and the RoomOpenHelper becomes the callback that
        // receives create, upgrade and open events.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory held in the configuration builds the actual helper; this method only
        // supplies the configuration built above.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Adverties","Gallery","Member_Detail","All_Parivar_Member","Parivar_Name","Study_Category","Study_Details","Our_Details","Develop_By","Important_Number","Village_Family","News");
    }

    /**
     * advertiseDao returns the Advertise DAO.
     */
    @Override
    public AdvertiseDao advertiseDao() {
        // Fast path without locking: once the field is set, every later call returns the same
        // instance.
        if (advertiesDao != null) {
            return advertiesDao;
        } else {
            // Locks on this database object, the monitor all twelve getters share, so two threads
            // building different DAOs at the same moment still wait for each other.
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock; without it, two instances could be
                // built.
                if(advertiesDao == null) {
                    // The DAO is constructed with this database object as its argument.
                    advertiesDao = new AdvertiseDaoImpl(this);
                }
                // Returned while still holding the lock, so the caller gets the instance this
                // thread built or found already set.
                return advertiesDao;
            }
        }
    }

    /**
     * galleryDao returns the Gallery DAO. The lazy creation matches advertiseDao.
     */
    @Override
    public GalleryDao galleryDao() {
        // Unlocked read; a non-null value was published by an earlier synchronized write, which
        // the volatile field makes visible here.
        if (galleryDao != null) {
            return galleryDao;
        } else {
            synchronized(this) {
                // A thread that waited on the lock finds the field already set here and skips
                // construction.
                if(galleryDao == null) {
                    galleryDao = new GalleryDaoImpl(this);
                }
                return galleryDao;
            }
        }
    }

    /**
     * memberDetailDao returns the MemberDetail DAO.
     */
    @Override
    public MemberDetailDao memberDetailDao() {
        // Returns without locking on every call after the first successful one.
        if (memberDetailDao != null) {
            return memberDetailDao;
        } else {
            synchronized(this) {
                // Only the first thread past this check constructs the DAO; later threads see it
                // set.
                if(memberDetailDao == null) {
                    memberDetailDao = new MemberDetailDaoImpl(this);
                }
                return memberDetailDao;
            }
        }
    }

    /**
     * parivarMemberDao returns the ParivarMember DAO.
     */
    @Override
    public ParivarMemberDao parivarMemberDao() {
        // A null field means no thread has finished creating this DAO yet, so the slow path
        // follows.
        if (parivarMemberDao != null) {
            return parivarMemberDao;
        } else {
            synchronized(this) {
                // The repeated null test prevents a second construction when two threads raced
                // past the unlocked check.
                if(parivarMemberDao == null) {
                    parivarMemberDao = new ParivarMemberDaoImpl(this);
                }
                return parivarMemberDao;
            }
        }
    }

    /**
     * parivarNameDao returns the ParivarName DAO.
     */
    @Override
    public ParivarNameDao parivarNameDao() {
        // The field only moves from null to set, so a non-null read can be returned at once.
        if (parivarNameDao != null) {
            return parivarNameDao;
        } else {
            synchronized(this) {
                // Guards construction so at most one ParivarNameDaoImpl is ever assigned to the
                // field.
                if(parivarNameDao == null) {
                    parivarNameDao = new ParivarNameDaoImpl(this);
                }
                return parivarNameDao;
            }
        }
    }

    /**
     * studyCategoryDao returns the StudyCategory DAO.
     */
    @Override
    public StudyCategoryDao studyCategoryDao() {
        // Reads the volatile field once for the fast path; a null read falls through to the locked
        // block.
        if (studyCategoryDao != null) {
            return studyCategoryDao;
        } else {
            synchronized(this) {
                // Re-tested under the lock because the unlocked read above may be stale.
                if(studyCategoryDao == null) {
                    studyCategoryDao = new StudyCategoryDaoImpl(this);
                }
                return studyCategoryDao;
            }
        }
    }

    /**
     * studyDetailsDao returns the StudyDetails DAO.
     */
    @Override
    public StudyDetailsDao studyDetailsDao() {
        // Unlocked fast path for callers after the first.
        if (studyDetailsDao != null) {
            return studyDetailsDao;
        } else {
            synchronized(this) {
                // At most one instance is created, even under concurrent first calls.
                if(studyDetailsDao == null) {
                    studyDetailsDao = new StudyDetailsDaoImpl(this);
                }
                return studyDetailsDao;
            }
        }
    }

    /**
     * ourDetailsDao returns the OurDetails DAO.
     */
    @Override
    public OurDetailsDao ourDetailsDao() {
        // Returns the cached DAO without entering the shared monitor.
        if (ourDetailsDao != null) {
            return ourDetailsDao;
        } else {
            synchronized(this) {
                // Second null test under the lock, as in the other getters.
                if(ourDetailsDao == null) {
                    ourDetailsDao = new OurDetailsDaoImpl(this);
                }
                return ourDetailsDao;
            }
        }
    }

    /**
     * developByDao returns the DevelopBy DAO.
     */
    @Override
    public DevelopByDao developByDao() {
        // Skips locking once the Develop_By DAO exists.
        if (developByDao != null) {
            return developByDao;
        } else {
            synchronized(this) {
                // Construction happens only while holding the shared lock, so the volatile write
                // is published once.
                if(developByDao == null) {
                    developByDao = new DevelopByDaoImpl(this);
                }
                return developByDao;
            }
        }
    }

    /**
     * importantNumberDao returns the ImportantNumber DAO.
     */
    @Override
    public ImportantNumberDao importantNumberDao() {
        // Cached instance returned directly when already built.
        if (importantNumberDao != null) {
            return importantNumberDao;
        } else {
            synchronized(this) {
                // Protects against two threads building the DAO after both saw null above.
                if(importantNumberDao == null) {
                    importantNumberDao = new ImportantNumberDaoImpl(this);
                }
                return importantNumberDao;
            }
        }
    }

    /**
     * villageFamilyDao returns the VillageFamily DAO.
     */
    @Override
    public VillageFamilyDao villageFamilyDao() {
        // Lock-free return after the first successful call.
        if (villageFamilyDao != null) {
            return villageFamilyDao;
        } else {
            synchronized(this) {
                // Null re-check under the shared monitor keeps the field assigned exactly once.
                if(villageFamilyDao == null) {
                    villageFamilyDao = new VillageFamilyDaoImpl(this);
                }
                return villageFamilyDao;
            }
        }
    }

    /**
     * newsDao returns the News DAO.
     */
    @Override
    public NewsDao newsDao() {
        // Unlocked check on the last of the twelve cached DAOs.
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized(this) {
                // Builds the News DAO only if no other thread did so while this one waited for the
                // lock.
                if(newsDao == null) {
                    newsDao = new NewsDaoImpl(this);
                }
                // The value returned here is the one every later fast-path call will return.
                return newsDao;
            }
        }
    }
}
