/*
 * Provides three static comparators that sort ParivarMember, VillageFamily and ImportantNumber
 * objects by name in ascending order, ignoring case by upper-casing both names. Separately,
 * subclasses of this abstract type carry a name and an integer order, and compareByName compares
 * two such objects by name with case counted.
 */
package com.bratalin.vvillage.utils;

import android.support.annotation.NonNull;

import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.model.VillageFamily;

import java.util.Comparator;

public abstract class SortComparators {
    /**
     * Stored and returned as is; none of the comparators here read it.
     */
    int order;
    String name;

    public SortComparators() {
    }

    public SortComparators(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public static Comparator<ParivarMember> labelComparator = new Comparator<ParivarMember>() {
        public int compare(ParivarMember p1, ParivarMember p2) {
            // toUpperCase uses the default locale, and a null name throws NullPointerException.
            // For example, "ram" and "Ram" compare equal, and "Amit" sorts before "bhavesh"
            // because "AMIT" precedes "BHAVESH".
            String Name1 = p1.getName().toUpperCase();
            String Name2 = p2.getName().toUpperCase();
//ascending order
            return Name1.compareTo(Name2);
        }
    };
    public static Comparator<VillageFamily> titleComparator = new Comparator<VillageFamily>() {
        public int compare(VillageFamily p1, VillageFamily p2) {
            // Same case-insensitive ascending rule as labelComparator, applied to family names.
            String Name1 = p1.getName().toUpperCase();
            String Name2 = p2.getName().toUpperCase();
//ascending order
            return Name1.compareTo(Name2);


        }
    };
    public static Comparator<ImportantNumber> nameComparator = new Comparator<ImportantNumber>() {
        public int compare(ImportantNumber p1, ImportantNumber p2) {
            // Same rule again, applied to important-number entries.
            String Name1 = p1.getName().toUpperCase();
            String Name2 = p2.getName().toUpperCase();
//ascending order
            return Name1.compareTo(Name2);
        }
    };

    public int compareByName(@NonNull SortComparators o) {
        // Unlike the static comparators, this comparison is case-sensitive. "Zed" sorts before
        // "adam" because uppercase letters come before lowercase ones in UTF-16 order. A null name
        // on either side throws NullPointerException.
        return this.name.compareTo(o.getName());
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
