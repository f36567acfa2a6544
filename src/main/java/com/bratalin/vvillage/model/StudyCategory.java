/*
 * Room entity for the table Study_Category, also parsed by Gson through its SerializedName keys,
 * with an id, a name and a status string.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Study_Category")
public class StudyCategory {


        @SerializedName("status")
        private String status;

        /**
         * The id is kept exactly as the server sends it; it must be non-null because it is the
         * primary key and is not generated.
         */
        @PrimaryKey(autoGenerate = false)
        @NonNull
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        /**
         * Room uses this constructor because the empty one is ignored; status is not a parameter,
         * so Room fills it through setStatus.
         */
        public StudyCategory(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Ignore
        public StudyCategory() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
