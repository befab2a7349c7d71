/*
 * Value object tying a crash report to a session id and a report file, with equality and hash over
 * all three.
 */
package unnamed;

import java.io.File;

public final class CrashReportWithSession extends SessionCrashReport {
    public final CrashReport report;
    public final File reportFile;
    public final String sessionId;

    public CrashReportWithSession(CrashReportData crashReport, String str, File file) {
        report = crashReport;
        // Only sessionId is checked for null; equals and hashCode call methods on report and
        // reportFile, so those need to be non-null as well.
        if (str != null) {
            sessionId = str;
            reportFile = file;
            return;
        }
        throw new NullPointerException("Null sessionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the SessionCrashReport getters, so any other implementation holding
        // equal values counts as equal.
        if (obj instanceof SessionCrashReport) {
            SessionCrashReport other = (SessionCrashReport) obj;
            return this.report.equals(other.getReport()) && this.sessionId.equals(other.getSessionId()) && this.reportFile.equals(other.getReportFile());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes with XOR and the multiplier 1000003 in report, session, file
        // order; the int arithmetic wraps on overflow.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final CrashReport getReport() {
        return this.report;
    }

    @Override
    public final File getReportFile() {
        return this.reportFile;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CrashlyticsReportWithSessionId{report=");
        sb.append(this.report);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", reportFile=");
        sb.append(this.reportFile);
        sb.append("}");
        return sb.toString();
    }
}
