/*
 * Immutable value holding an architecture, a library name and a build ID, exposed through the
 * BuildIdEntry getters. All three must be non-null, because equals and hashCode call methods on
 * each of them.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BuildIdMapping extends CrashReportModel.ExitInfo.BuildIdEntry {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping( String arch, String libraryName, String buildId ) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this ) {
            return true;
        }
        // Compares against any BuildIdEntry through its getters, so an instance can equal a
        // different implementation that holds the same three values.
        if ( obj instanceof CrashReportModel.ExitInfo.BuildIdEntry ) {
            CrashReportModel.ExitInfo.BuildIdEntry entry = (CrashReportModel.ExitInfo.BuildIdEntry) obj;
            return this.arch.equals( entry.getArch() ) && this.libraryName.equals( entry.getLibraryName() ) && this.buildId.equals( entry.getBuildId() );
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in turn by XOR and multiplication by 1000003, so the hash depends
        // on field order and swapping two values usually changes it.
        return ( ( ( ( this.arch.hashCode() ^ 1000003 ) * 1000003 ) ^ this.libraryName.hashCode() ) * 1000003 ) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder( "BuildIdMappingForArch{arch=" );
        sb.append( this.arch );
        sb.append( ", libraryName=" );
        sb.append( this.libraryName );
        sb.append( ", buildId=" );
        return ComposeHelpers.appendTwo( sb, this.buildId, "}" );
    }

    @Override
    @NonNull
    public final String getArch() {
        return this.arch;
    }

    @Override
    @NonNull
    public final String getBuildId() {
        return this.buildId;
    }

    @Override
    @NonNull
    public final String getLibraryName() {
        return this.libraryName;
    }
}
