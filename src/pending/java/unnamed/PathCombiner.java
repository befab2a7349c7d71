/*
 * Combines the paths of the shape contents that come before it in a content list into one path,
 * following the merge settings. visit first takes over those path holders and removes them from
 * the list. getPath then either appends every child path (MERGE) or runs an Android Path.op
 * boolean operation between the first child and the other children. The three Path fields are
 * reset and reused on every call, so getPath returns the same Path object each time and each call
 * overwrites the last result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op requires API 19.
 */
@TargetApi(19)
public final class PathCombiner implements PathHolder, ListIteratorVisitor {
    /**
     * Filled by visit walking backward, so index 0 holds the content just before this combiner in
     * the list.
     */
    public final ArrayList<PathHolder> children = new ArrayList<>();
    public final Path firstPath;
    public final Path resultPath;
    public final MergeSettings settings;
    public final Path sumPath;

    public PathCombiner(MergeSettings mergeSettings) {
        this.firstPath = new Path();
        this.sumPath = new Path();
        this.resultPath = new Path();
        this.settings = mergeSettings;
    }

    // Combines the first child's path with the union of all later children using the given op
    @TargetApi(19)
    public final void applyOp(Path.Op op) {
        this.sumPath.reset();
        this.firstPath.reset();
        int i;
        // Runs from the last child down to index 1, so child 0 never enters sumPath. With three
        // children, indices 2 and 1 are appended there.
        for (i = this.children.size() - 1; i >= 1; i--) {
            PathHolder pathHolder = (PathHolder) this.children.get(i);
            if (pathHolder instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathHolder;
                List pathContents = contentGroup.getPathContents();
                for (int j = pathContents.size() - 1; j >= 0; j--) {
                    pathHolder = (PathHolder) pathContents.get(j);
                    Path path = pathHolder.getPath();
                    ShapeTransform shapeTransform = contentGroup.transform;
                    Matrix matrix;
                    // A group without its own transform uses its matrix reset to identity. The
                    // transform changes the Path object the content returned, in place.
                    if (shapeTransform != null) {
                        matrix = shapeTransform.getMatrix();
                    } else {
                        matrix = contentGroup.matrix;
                        matrix.reset();
                    }
                    path.transform(matrix);
                    this.sumPath.addPath(path);
                }
            } else {
                this.sumPath.addPath(pathHolder.getPath());
            }
        }
        i = 0;
        // Needs at least one child; with none, get(0) throws IndexOutOfBoundsException.
        PathHolder firstHolder = (PathHolder) this.children.get(0);
        if (firstHolder instanceof ContentGroup) {
            ContentGroup firstGroup = (ContentGroup) firstHolder;
            List firstContents = firstGroup.getPathContents();
            while (i < firstContents.size()) {
                firstHolder = (PathHolder) firstContents.get(i);
                Path contentPath = firstHolder.getPath();
                ShapeTransform firstTransform = firstGroup.transform;
                Matrix firstMatrix;
                if (firstTransform != null) {
                    firstMatrix = firstTransform.getMatrix();
                } else {
                    firstMatrix = firstGroup.matrix;
                    firstMatrix.reset();
                }
                contentPath.transform(firstMatrix);
                this.firstPath.addPath(contentPath);
                i++;
            }
        } else {
            // Copies the first child's path, so later changes to firstPath do not touch the
            // child's own Path.
            this.firstPath.set(firstHolder.getPath());
        }
        // The result is op(first, sum). For SUBTRACT, REVERSE_DIFFERENCE removes the first child's
        // path from the others. For INTERSECT, only the area shared by the first child and the
        // others is kept.
        this.resultPath.op(this.firstPath, this.sumPath, op);
    }

    @Override
    public final void setContents(List<ShapeContent> list, List<ShapeContent> list2) {
        // Passes the content lists on to every child.
        for (int i = 0; i < this.children.size(); i++) {
            ((PathHolder) this.children.get(i)).setContents(list, list2);
        }
    }

    // Takes over every path content that comes before this one
    @Override
    public final void visit(ListIterator<ShapeContent> listIterator) {
        // Moves the iterator back past this item itself. If this item is not found, the iterator
        // ends at the start and the next loop adds nothing.
        while (listIterator.hasPrevious()) {
            if (listIterator.previous() == this) {
                break;
            }
        }
        // Contents that are not path holders are skipped and stay in the list.
        while (listIterator.hasPrevious()) {
            ShapeContent shapeContent = (ShapeContent) listIterator.previous();
            if (shapeContent instanceof PathHolder) {
                this.children.add((PathHolder) shapeContent);
                listIterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        this.resultPath.reset();
        // A hidden combiner yields the empty, freshly reset path.
        if (this.settings.hidden) {
            return this.resultPath;
        }
        int i = 0;
        switch (this.settings.mode) {
            case MERGE:
                // Appends the paths without a boolean operation, so overlapping areas are not
                // resolved.
                while (i < this.children.size()) {
                    this.resultPath.addPath(((PathHolder) this.children.get(i)).getPath());
                    i++;
                }
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
            default:
                // Any other mode leaves the result empty.
                break;
        }
        return this.resultPath;
    }
}
