/*
 * Keeps one Page per tree level in a map sorted by level, plus a transient maxIndex. The replay
 * constructor rebuilds those pages by stepping through every leaf index below a given length.
 * setPage replaces a level's page with one built from the existing page and new digests. maxIndex
 * is written and read by hand because it is transient.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;

public final class PageTree implements Serializable {
    private static final long serialVersionUID = -3464451825208522308L;
    public final TreeMap pages;
    public transient long maxIndex;

    public final void setPage(int pageIndex, byte[] prevNodeDigest, byte[] prevPageNodeDigest, HeaderWritingDigest currPagePartDigest) {
        // The level must already hold a page, or requireNonNull throws; this is why the replay
        // creates a page first.
        pages.put(pageIndex, new Page(Objects.requireNonNull((Page)this.pages.get(pageIndex)), prevNodeDigest, prevPageNodeDigest, currPagePartDigest));
    }

    public PageTree(long maxIndex) {
        this.pages = new TreeMap();
        this.maxIndex = maxIndex;
    }

    public PageTree(PageTree other, long maxIndex) {
        this.pages = new TreeMap();

        Integer i;
        // The loop header does the work: it reads each key of the other tree and wraps that page
        // in a new Page under the same key. maxIndex comes from the argument, not from the other
        // tree.
        for(Iterator iterator = other.pages.keySet().iterator(); iterator.hasNext(); pages.put(i, new Page((Page)other.pages.get(i)))) {
            i = (Integer)iterator.next();
        }

        this.maxIndex = maxIndex;
    }

    public PageTree(TreeConfig treeConfig, long length, byte[] overlappingDigestBuffer, byte[] overlappingLeafBuffer) {
        this.pages = new TreeMap();
        this.maxIndex = (1L << treeConfig.bits) - 1L;

        // replays the page updates for every index before the given length
        for(long currIndex = 0L; currIndex < length; ++currIndex) {

            NodeConfig nodeConfig = treeConfig.nodeConfig;
            int shift = nodeConfig.shift;

            // Splits the index into a node and a position within it; with shift 2, index 5 gives
            // node 1, part 1.
            long currNodeIndex = currIndex >> shift;
            long partMask = (1L << shift) - 1L;
            int currPagePartIndex = (int)(currIndex & partMask);

            HeaderWritingDigest.Builder builder = (HeaderWritingDigest.Builder) new HeaderWritingDigest.Builder()
                    .setNodeIndex(currNodeIndex);
            builder.partIndex = currPagePartIndex;
            HeaderWritingDigest currPagePartDigest = new HeaderWritingDigest(builder);

            int maxLeavesOnPage = 1 << shift;

            // The last part of a node (part 3 when shift is 2) skips the level-0 update.
            if(currPagePartIndex < maxLeavesOnPage - 1) {
                // Level 0 starts a fresh page when none exists or at part 0 of each node.
                if(pages.get(0) == null || currPagePartIndex == 0) {
                    pages.put(0, new Page(nodeConfig, overlappingDigestBuffer, overlappingLeafBuffer, currPagePartDigest));
                }

                setPage(0, overlappingDigestBuffer, overlappingLeafBuffer ,currPagePartDigest);
            }

            for(int level = 1; level < treeConfig.levels; ++level) {
                // Each higher level takes the next shift bits of the node index as its part and
                // moves up; currNodeIndex carries over between levels.
                currPagePartIndex = (int)(currNodeIndex & partMask);
                currNodeIndex >>= shift;

                builder = (HeaderWritingDigest.Builder) ((HeaderWritingDigest.Builder) new HeaderWritingDigest.Builder()
                        .setLevel(level))
                        .setNodeIndex(currNodeIndex);
                builder.partIndex = currPagePartIndex;
                currPagePartDigest = new HeaderWritingDigest(builder);

                // With shift 2 at level 1, the page is rebuilt when the index is a non-zero
                // multiple of 16.
                boolean previousNodeComplete1 = currIndex != 0L && currIndex % (long)Math.pow(maxLeavesOnPage, level + 1) == 0L;
                if(pages.get(level) == null || previousNodeComplete1) {
                    pages.put(level, new Page(nodeConfig, overlappingDigestBuffer, overlappingLeafBuffer, currPagePartDigest));
                }

                // With shift 2 at level 1, this holds at indexes 3, 7, 11 and so on.
                boolean previousNodeComplete = currIndex != 0L && (currIndex + 1L) % (long)Math.pow(maxLeavesOnPage, level) == 0L;

                if(currPagePartIndex < maxLeavesOnPage - 1 && previousNodeComplete) {
                    setPage(level, overlappingDigestBuffer, overlappingLeafBuffer, currPagePartDigest);
                }
            }
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        // If no bytes are reported after the default fields, maxIndex is left at 0.
        this.maxIndex = ois.available() != 0?ois.readLong():0L;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
        oos.writeLong(this.maxIndex);
    }

}
