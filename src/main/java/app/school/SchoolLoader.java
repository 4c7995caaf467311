package app.school;

import android.database.Cursor;
import app.model.School;
import java.util.concurrent.Callable;
import z1.b0_2;
import z1.y_2;

public final class SchoolLoader implements Callable {
    public final int variant;
    public final SchoolDao database;
    public final b0_2 query;

    public SchoolLoader(SchoolDao database, b0_2 query, int variant) {
        this.variant = variant;
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.n();
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    School school;
                    Cursor cursor = h9.l_2.Z((y_2) this.database.database, this.query);
                    try {
                        int idIndex = da.h_2.j(cursor, "");
                        int udiseIndex = da.h_2.j(cursor, "udise");
                        int nameIndex = da.h_2.j(cursor, "name");
                        int clusterIndex = da.h_2.j(cursor, "cluster");
                        int bitIndex = da.h_2.j(cursor, "bit");
                        int blockIndex = da.h_2.j(cursor, "block");
                        int districtIndex = da.h_2.j(cursor, "district");
                        int hm1Index = da.h_2.j(cursor, "");
                        int hm2Index = da.h_2.j(cursor, "");
                        int orgIndex = da.h_2.j(cursor, "org");
                        int mottoIndex = da.h_2.j(cursor, "motto");
                        int addressIndex = da.h_2.j(cursor, "address");
                        if (cursor.moveToFirst()) {
                            int id = cursor.getInt(idIndex);
                            String udise = cursor.isNull(udiseIndex) ? null : cursor.getString(udiseIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String cluster = cursor.isNull(clusterIndex) ? null : cursor.getString(clusterIndex);
                            String bit = cursor.isNull(bitIndex) ? null : cursor.getString(bitIndex);
                            String block = cursor.isNull(blockIndex) ? null : cursor.getString(blockIndex);
                            String district = cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex);
                            String hm1 = cursor.isNull(hm1Index) ? null : cursor.getString(hm1Index);
                            String hm2 = cursor.isNull(hm2Index) ? null : cursor.getString(hm2Index);
                            String org = cursor.isNull(orgIndex) ? null : cursor.getString(orgIndex);
                            school = new School(id, udise, name, cluster, bit, block, district, hm1, hm2, org, cursor.isNull(mottoIndex) ? null : cursor.getString(mottoIndex), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex));
                        } else {
                            school = null;
                        }
                    } finally {
                        cursor.close();
                    }
                    return school;
                }
            default:
                {
                    // Single-column count query; 0 when no row comes back
                    Cursor cursor = h9.l_2.Z((y_2) this.database.database, this.query);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                    }
                }
        }
    }
}
