/*
 * Immutable snapshot of one split-install session: its id, status, error code, byte progress,
 * module and language lists, resolution intent and split-file intents. equals compares against any
 * SessionState through its getters, so it can match other implementations and not only this class.
 * hashCode mixes the same nine values, so equal objects hash equal. toString lists every field for
 * logging. The getters return the stored references directly.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import java.util.List;

public final class SplitInstallSessionStateValue extends SessionState {
    
    public final int sessionId;
    
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    
    /**
     * The list fields and resolutionIntent may be null; equals, hashCode and toString all treat
     * null as a real value.
     */
    public final List moduleNames;
    
    public final List languages;
    
    public final PendingIntent resolutionIntent;
    public final List splitFileIntents;

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; anything that is not a SessionState returns false.
        if(obj != this) {
            if(obj instanceof SessionState) {
                SessionState other = (SessionState)obj;
                // The five scalar fields are compared first, and any mismatch falls through to the
                // false at the end.
                if((sessionId == other.getSessionId()) && (status == other.getStatus()) && (errorCode == other.getErrorCode()) && (bytesDownloaded == other.getBytesDownloaded()) && (totalBytesToDownload == other.getTotalBytesToDownload())) {
                    // Each nullable field must be null on both sides or equal by equals; a null on
                    // only one side makes the objects unequal.
                    if(moduleNames == null) {
                        if(other.getModuleNames() != null)
                            return false;
                    } else {
                        if(!moduleNames.equals(other.getModuleNames()))
                            return false;
                    }
                    if(languages == null) {
                        if(other.getLanguages() != null)
                            return false;
                    } else {
                        if(!languages.equals(other.getLanguages()))
                            return false;
                    }
                    if(resolutionIntent == null) {
                        if(other.getResolutionIntent() != null)
                            return false;
                    } else {
                        if(!resolutionIntent.equals(other.getResolutionIntent()))
                            return false;
                    }
                    // splitFileIntents is compared with the other object's getSplitFiles, the
                    // getter that exposes it.
                    if(splitFileIntents == null) {
                        if(other.getSplitFiles() != null)
                            return false;
                    } else {
                        if(!splitFileIntents.equals(other.getSplitFiles()))
                            return false;
                    }
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by a fixed constant and XORs in the next field, so field order
        // matters. Each long is folded to int by XORing its high and low halves: 0x100000005 gives
        // 5 ^ 1 = 4. A null field contributes 0, which matches equals treating two nulls as equal.
        return
        ((((((((sessionId ^ 0xf4243) * 0xf4243 ^ status) * 0xf4243 ^ errorCode) * 0xf4243 ^ (int)(bytesDownloaded ^ bytesDownloaded >>> 32)) * 0xf4243 ^ (int)(totalBytesToDownload ^ totalBytesToDownload >>> 32)) * 0xf4243 ^ (moduleNames == null ? 0 : moduleNames.hashCode())) * 0xf4243 ^ (languages == null ? 0 : languages.hashCode())) * 0xf4243 ^ (resolutionIntent == null ? 0 : resolutionIntent.hashCode())) * 0xf4243 ^ (splitFileIntents != null ? splitFileIntents.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null field into "null", so the lengths below never hit a null.
        String moduleNames = String.valueOf(this.moduleNames);
        String languages = String.valueOf(this.languages);
        String resolutionIntent = String.valueOf(this.resolutionIntent);
        String splitFileIntents = String.valueOf(this.splitFileIntents);
        // Presizes the builder with 251 characters plus the four variable strings, to leave room
        // for the fixed labels and the numbers.
        StringBuilder builder = new StringBuilder(moduleNames.length() + 251 + languages.length() + resolutionIntent.length() + splitFileIntents.length());
        builder.append("SplitInstallSessionState{sessionId=");
        builder.append(sessionId);
        builder.append(", status=");
        builder.append(status);
        builder.append(", errorCode=");
        builder.append(errorCode);
        builder.append(", bytesDownloaded=");
        builder.append(bytesDownloaded);
        builder.append(", totalBytesToDownload=");
        builder.append(totalBytesToDownload);
        builder.append(", moduleNamesNullable=");
        builder.append(moduleNames);
        builder.append(", languagesNullable=");
        builder.append(languages);
        builder.append(", resolutionIntent=");
        builder.append(resolutionIntent);
        builder.append(", splitFileIntents=");
        builder.append(splitFileIntents);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Stores the arguments as given, keeping the list and intent references it receives.
     */
    public SplitInstallSessionStateValue(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, @Nullable List moduleNames, @Nullable List languages, @Nullable PendingIntent resolutionIntent, @Nullable List splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public final long getBytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Still overridden for callers of the deprecated getter; it returns the field unchanged.
     */
    @Override
    @Deprecated
    @Nullable
    public final PendingIntent getResolutionIntent() {
        return resolutionIntent;
    }

    @Override
    public final int getSessionId() {
        return sessionId;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    @Nullable
    public final List getLanguages() {
        return languages;
    }

    @Override
    @Nullable
    public final List getModuleNames() {
        return moduleNames;
    }

    /**
     * Exposes splitFileIntents under the name that equals uses when comparing.
     */
    @Override
    @Nullable
    public final List getSplitFiles() {
        return splitFileIntents;
    }
}
