/*
 * Defines the Room database for twelve entity tables and exposes twelve DAO accessors, handed out
 * as one lazily built shared instance. Callers get the database through getInstance and then call
 * a DAO accessor on it. Queries may run on the main thread. A schema version change wipes and
 * recreates the database file instead of migrating it. clearInstance drops the cached reference so
 * that the next getInstance builds a fresh one.
 */
package com.bratalin.vvillage.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.bratalin.vvillage.Interface.AdvertiseDao;
import com.bratalin.vvillage.Interface.DevelopByDao;
import com.bratalin.vvillage.Interface.GalleryDao;
import com.bratalin.vvillage.Interface.ImportantNumberDao;
import com.bratalin.vvillage.Interface.MemberDetailDao;
import com.bratalin.vvillage.Interface.NewsDao;
import com.bratalin.vvillage.Interface.OurDetailsDao;
import com.bratalin.vvillage.Interface.ParivarMemberDao;
import com.bratalin.vvillage.Interface.ParivarNameDao;
import com.bratalin.vvillage.Interface.StudyCategoryDao;
import com.bratalin.vvillage.Interface.StudyDetailsDao;
import com.bratalin.vvillage.Interface.VillageFamilyDao;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.model.DeveloperInfo;
import com.bratalin.vvillage.model.FamilyName;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.model.NewsItem;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.model.StudyCategory;
import com.bratalin.vvillage.model.StudyDetails;
import com.bratalin.vvillage.model.VillageFamily;

/**
 * Room compares version = 1 with the version stored in the file. With
 * fallbackToDestructiveMigration, raising it after an entity change deletes the stored rows
 * instead of migrating them.
 */
@Database(entities = {Advertisement.class, GalleryItem.class, MemberDetail.class, ParivarMember.class, FamilyName.class, StudyCategory.class,
        StudyDetails.class, OurDetails.class, DeveloperInfo.class, ImportantNumber.class, VillageFamily.class, NewsItem.class}, version = 1)
public abstract class RoomDatabaseHelper extends RoomDatabase {
    public abstract AdvertiseDao advertiseDao();
    public abstract GalleryDao galleryDao();
    public abstract MemberDetailDao memberDetailDao();
    public abstract ParivarMemberDao parivarMemberDao();
    public abstract ParivarNameDao parivarNameDao();
    public abstract StudyCategoryDao studyCategoryDao();
    public abstract StudyDetailsDao studyDetailsDao();
    public abstract OurDetailsDao ourDetailsDao();
    public abstract DevelopByDao developByDao();
    public abstract VillageFamilyDao villageFamilyDao();
    public abstract ImportantNumberDao importantNumberDao();
    public abstract NewsDao newsDao();
    // Shared by every caller. It is null until the first getInstance call and again after
    // clearInstance.
    private static RoomDatabaseHelper instance;

    // Only the first call, or the first call after clearInstance, uses the context. Later calls
    // return the cached object and ignore the context they pass.
    public static RoomDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    // Opens or creates "jikyali.db". allowMainThreadQueries is what lets the fragments query DAOs
    // directly inside onCreateView on the UI thread.
    private static RoomDatabaseHelper buildDatabase(Context context) {
        return Room.databaseBuilder(context, RoomDatabaseHelper.class, "jikyali.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    // Only resets the static reference, even though this is an instance method. Existing holders
    // of the old object keep using it.
    public void clearInstance() {
        instance = null;
    }
}
