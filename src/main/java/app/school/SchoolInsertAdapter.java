package app.school;

import app.model.School;
import z1.f_2;
import z1.y_2;

public final class SchoolInsertAdapter extends f_2 {
    public final int variant;

    public SchoolInsertAdapter(y_2 database, int variant) {
        super(database, 1);
        this.variant = variant;
    }

    @Override
    public final String o() {
        switch (variant) {
            case 0:
                return "INSERT OR IGNORE INTO `tSchool` (`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tSchool` (`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void H(c2.h_2 statement, Object entity) {
        switch (variant) {
            case 0:
                bindSchool(statement, (School) entity);
                return;
            default:
                bindSchool(statement, (School) entity);
                return;
        }
    }

    public final void bindSchool(c2.h_2 statement, School school) {
        switch (variant) {
            case 0:
                {
                    statement.z(1, school.getId());
                    if (school.getUdise() == null) {
                        statement.G(2);
                    } else {
                        statement.x(2, school.getUdise());
                    }
                    String name = school.getName();
                    if (name == null) {
                        statement.G(3);
                    } else {
                        statement.x(3, name);
                    }
                    if (school.getCluster() == null) {
                        statement.G(4);
                    } else {
                        statement.x(4, school.getCluster());
                    }
                    if (school.getBit() == null) {
                        statement.G(5);
                    } else {
                        statement.x(5, school.getBit());
                    }
                    name = school.getBlock();
                    if (name == null) {
                        statement.G(6);
                    } else {
                        statement.x(6, name);
                    }
                    if (school.getDistrict() == null) {
                        statement.G(7);
                    } else {
                        statement.x(7, school.getDistrict());
                    }
                    name = school.getHm1();
                    if (name == null) {
                        statement.G(8);
                    } else {
                        statement.x(8, name);
                    }
                    name = school.getHm2();
                    if (name == null) {
                        statement.G(9);
                    } else {
                        statement.x(9, name);
                    }
                    if (school.getOrg() == null) {
                        statement.G(10);
                    } else {
                        statement.x(10, school.getOrg());
                    }
                    if (school.getMotto() == null) {
                        statement.G(11);
                    } else {
                        statement.x(11, school.getMotto());
                    }
                    if (school.getAddress() == null) {
                        statement.G(12);
                    } else {
                        statement.x(12, school.getAddress());
                    }
                    return;
                }
            default:
                {
                    statement.z(1, school.getId());
                    if (school.getUdise() == null) {
                        statement.G(2);
                    } else {
                        statement.x(2, school.getUdise());
                    }
                    String name = school.getName();
                    if (name == null) {
                        statement.G(3);
                    } else {
                        statement.x(3, name);
                    }
                    if (school.getCluster() == null) {
                        statement.G(4);
                    } else {
                        statement.x(4, school.getCluster());
                    }
                    if (school.getBit() == null) {
                        statement.G(5);
                    } else {
                        statement.x(5, school.getBit());
                    }
                    name = school.getBlock();
                    if (name == null) {
                        statement.G(6);
                    } else {
                        statement.x(6, name);
                    }
                    if (school.getDistrict() == null) {
                        statement.G(7);
                    } else {
                        statement.x(7, school.getDistrict());
                    }
                    name = school.getHm1();
                    if (name == null) {
                        statement.G(8);
                    } else {
                        statement.x(8, name);
                    }
                    name = school.getHm2();
                    if (name == null) {
                        statement.G(9);
                    } else {
                        statement.x(9, name);
                    }
                    if (school.getOrg() == null) {
                        statement.G(10);
                    } else {
                        statement.x(10, school.getOrg());
                    }
                    if (school.getMotto() == null) {
                        statement.G(11);
                    } else {
                        statement.x(11, school.getMotto());
                    }
                    if (school.getAddress() == null) {
                        statement.G(12);
                    } else {
                        statement.x(12, school.getAddress());
                    }
                    return;
                }
        }
    }
}
