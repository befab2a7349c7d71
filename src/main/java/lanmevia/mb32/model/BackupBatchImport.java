/*
 * An ArrayList of BackupBatchImportList whose Object-typed contains, indexOf, lastIndexOf and
 * remove reject other types before searching, returning false or -1, and otherwise delegate
 * through typed overloads to ArrayList. size and removeByIndex route through getSize and removeAt.
 */
package lanmevia.mb32.model;

import java.util.ArrayList;

public final class BackupBatchImport extends ArrayList<BackupBatchImportList> {
    public BackupBatchImport() {
    }

    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds a null entry.
        return !(obj instanceof BackupBatchImportList) ? false : this.contains((BackupBatchImportList)obj);
    }

    public boolean contains(BackupBatchImportList element) {
        return super.contains(element);
    }

    public final int indexOf(Object obj) {
        return !(obj instanceof BackupBatchImportList) ? -1 : this.indexOf((BackupBatchImportList)obj);
    }

    public int indexOf(BackupBatchImportList element) {
        return super.indexOf(element);
    }

    public final int lastIndexOf(Object obj) {
        return !(obj instanceof BackupBatchImportList) ? -1 : this.lastIndexOf((BackupBatchImportList)obj);
    }

    public int lastIndexOf(BackupBatchImportList element) {
        return super.lastIndexOf(element);
    }

    public final boolean remove(Object obj) {
        return !(obj instanceof BackupBatchImportList) ? false : this.remove((BackupBatchImportList)obj);
    }

    public boolean remove(BackupBatchImportList expectedElement) {
        return super.remove(expectedElement);
    }

    public final int size() {
        return this.getSize();
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Goes to ArrayList.remove(int), removing by position and returning the removed element, not
     * matching by value.
     */
    public final BackupBatchImportList removeByIndex(int index) {
        return this.removeAt(index);
    }

    public BackupBatchImportList removeAt(int index) {
        return (BackupBatchImportList)super.remove(index);
    }
}
