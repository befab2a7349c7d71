/*
 * Organization subclass with no class id: toString always reads clsId=null, and equals returns
 * true for the same instance and false for any object that is not an Organization.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EmptyOrganization extends CrashReport.Session.Application.Organization {

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReport.Session.Application.Organization) {
            ((CrashReport.Session.Application.Organization) o).getClsId();
            // the comparison dereferences the always-null clsId
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @NonNull
    @Override
    public void getClsId(){}

    @Override
    public String toString() {
        return "Organization{clsId=null}";
    }
}
