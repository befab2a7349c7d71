/*
 * Groups shape contents into one node of a vector animation tree. Its children are built from
 * factories, and the first factory that is a TransformAnimatable becomes the group transform,
 * whose changes invalidate the drawable. Drawing, bounds and path queries walk the children from
 * last to first, through a scratch matrix made from the parent matrix and the group transform.
 * When the drawable applies opacity to layers, a partly transparent group with two or more drawing
 * children is drawn into one saved layer. Key path lookups match this group's name and then go on
 * to the children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** 그룹노드 */
public final class ContentGroup implements DrawingContent, PathHolder, DataSource.Listener, KeyPathElement {
    /**
     * Paint used only to carry the group alpha into saveLayer.
     */
    public final CompatPaint layerPaint = new CompatPaint();
    public final RectF bounds = new RectF();
    /**
     * Null when no item is a TransformAnimatable; the group then adds no transform and its opacity
     * counts as 100.
     */
    @Nullable public ShapeTransform transform;
    /**
     * Kept in factory order; drawing and path building go from the end to the start, so the first
     * content ends up on top.
     */
    public final List<ShapeContent2> contents;
    /**
     * Scratch rect that each child writes its bounds into before it is merged.
     */
    public final RectF tempBounds = new RectF();
    public final LottieDrawable drawable;
    public final String name;
    /**
     * Scratch matrix that getBounds, getPath and draw each overwrite.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final boolean hidden;

    /**
     * Built lazily by getPathContents and then cached.
     */
    @Nullable
    public ArrayList<PathHolder> pathContents;

    public ContentGroup(LottieDrawable lottieDrawable, BaseShapeLayer layer, ShapeGroup shapeGroup, Easing loader) {
        this(lottieDrawable, layer, shapeGroup.name, shapeGroup.hidden,
                createContents(lottieDrawable, layer, loader, shapeGroup.items),
                findTransform(shapeGroup.items));
    }

    /**
     * Items whose factory returns null are skipped, so the result can be shorter than items.
     */
    private static ArrayList<ShapeContent2> createContents(LottieDrawable drawable,
                                                           BaseShapeLayer layer,
                                                           Easing loader,
                                                           List<ContentFactory> items) {
        ArrayList<ShapeContent2> result = new ArrayList<>(items.size());

        for (int i = 0; i < items.size(); i++) {
            ContentFactory factory = items.get(i);
            ShapeContent2 factoryContent = factory.createContent(drawable, loader, layer);

            if (factoryContent != null) {
                result.add(factoryContent);
            }
        }

        return result;
    }

    /**
     * The first TransformAnimatable in item order wins; any later ones are ignored.
     */
    @Nullable
    private static TransformAnimatable findTransform(List<ContentFactory> facotries) {
        ContentFactory factory;

        for (int i = 0; i < facotries.size(); i++) {
            factory = (ContentFactory) facotries.get(i);

            if (factory instanceof TransformAnimatable) {
                return (TransformAnimatable) factory;
            }
        }

        return null;
    }

    public ContentGroup(LottieDrawable lottieDrawable, BaseShapeLayer layer, String name, boolean hidden, ArrayList<ShapeContent2> shapes, @Nullable TransformAnimatable transformAnimatable) {
        this.name = name;
        this.drawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = shapes;

        if (transformAnimatable != null) {
            this.transform = new ShapeTransform(transformAnimatable);
            this.transform.addAnimationsToLayer(layer);
            this.transform.addListener(this);
        }

        // Visitors are collected from last to first, and the next loop reverses that again; for
        // contents [A*, B, C*], iteratorVisitors is [C, A], and the visits run A then C.
        ArrayList<ListIteratorVisitor> iteratorVisitors = new ArrayList();
        for (int i = shapes.size() - 1; i >= 0; i--) {
            ShapeContent2 content = shapes.get(i);
            if (content instanceof ListIteratorVisitor) {
                iteratorVisitors.add((ListIteratorVisitor) content);
            }
        }

        for (int i = iteratorVisitors.size() - 1; i >= 0; i--) {
            ListIteratorVisitor visitor = iteratorVisitors.get(i);
            // Each visitor gets a fresh ListIterator over the live contents list, placed after its
            // last element.
            visitor.visit(shapes.listIterator(shapes.size()));
        }
    }

    /**
     * Passes each child, from last to first, one shared list that holds the incoming contents plus
     * the children already handled; for incoming [P] and contents [a, b, c], c sees [P], b sees
     * [P, c], and a sees [P, c, b].
     */
    @Override
    public final void setContents(List<ShapeContent2> list, List<ShapeContent2> list2) {
        int mergedContentsSize = list.size() + contents.size();

        ArrayList<ShapeContent2> mergedContents = new ArrayList<>(mergedContentsSize);

        mergedContents.addAll(list);
        for (int i = contents.size() - 1; i >= 0; i--) {
            ShapeContent2 content = contents.get(i);
            content.setContents(mergedContents, contents.subList(0, i));
            mergedContents.add(content);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String name = this.name;
        // A group named "__container" always passes this check and does not add its name to the
        // path.
        if (!keyPath.matches(depth, name) && !"__container".equals(name)) {
            return;
        }

        if (!"__container".equals(name)) {
            // Throws NullPointerException when no partial key path was given.
            currentPartialKeyPath.getClass();
            KeyPath childKeyPath = new KeyPath(currentPartialKeyPath);
            childKeyPath.keys.add(name);
            // A full match records a copy of the path whose resolved element is this group.
            if (keyPath.fullyResolvesTo(depth, name)) {
                KeyPath resolvedKeyPath = new KeyPath(childKeyPath);
                resolvedKeyPath.resolvedElement = this;
                accumulator.add(resolvedKeyPath);
            }
            currentPartialKeyPath = childKeyPath;
        }

        if (!keyPath.propagateToChildren(depth, name)) {
            return;
        }

        // Child depth is the current depth plus the step that keyPath returns for this name.
        int newDepth = keyPath.incrementDepthBy(depth, name) + depth;

        int i = 0;
        while (true) {
            List<ShapeContent2> list = this.contents;
            if (i >= list.size()) {
                return;
            }
            ShapeContent2 content = list.get(i);
            if (content instanceof KeyPathElement) {
                KeyPathElement element = (KeyPathElement) content;

                element.resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
            }
            i++;
        }
    }

    /**
     * Merges each drawing child's bounds into outBounds without clearing it first, so the caller
     * sets the starting rect.
     */
    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean z) {
        this.matrix.set(matrix);

        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }

        this.tempBounds.set(0, 0, 0, 0);

        List<ShapeContent2> list = this.contents;

        for (int i = list.size() - 1; i >= 0; i--) {
            ShapeContent2 content = list.get(i);
            if (content instanceof DrawingContent) {
                DrawingContent drawingContent = (DrawingContent) content;
                Matrix groupMatrix = this.matrix;

                RectF childBounds = this.tempBounds;
                drawingContent.getBounds(childBounds, groupMatrix, z);
                outBounds.union(childBounds);
            }
        }

    }
    /**
     * Worked out once; later changes to contents are not reflected.
     */
    public final List<PathHolder> getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ShapeContent2 content = this.contents.get(i);
                if (content instanceof PathHolder) {
                    this.pathContents.add((PathHolder) content);
                }
            }
        }
        return this.pathContents;
    }

    /**
     * Callbacks only reach the group transform; with no transform the call does nothing.
     */
    @Override
    public final void addValueCallback(@Nullable LottieValueCallback lottieValueCallback, Object obj) {
        if (this.transform != null) {
            this.transform.applyValueCallback(lottieValueCallback, obj);
        }
    }

    /**
     * Uses only the group's own transform and not a parent matrix; the same Path object is
     * returned each time and rebuilt on every call, and it is left empty while the group is
     * hidden.
     */
    @Override
    public final Path getPath() {
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }

        this.path.reset();

        if (this.hidden) {
            return this.path;
        }

        List<ShapeContent2> list = this.contents;

        for (int i = list.size() - 1; i >= 0; i--) {
            ShapeContent2 content = list.get(i);

            if (content instanceof PathHolder) {
                this.path.addPath(((PathHolder) content).getPath(), this.matrix);
            }
        }

        return this.path;

    }
    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        int alpha;

        if (this.hidden) {
            return;
        }

        this.matrix.set(matrix);

        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // Opacity is a percentage that scales the parent alpha; with opacity 50 and
            // parentAlpha 255, the float math gives 127.5, which is truncated to 127.
            alpha = this.transform.opacity == null ? 100 : this.transform.opacity.getValue().intValue();
            parentAlpha = (int) (((float) alpha) / 100.0f * parentAlpha / 255.0f * 255);
        }

        boolean canUseLayer = false;

        // Alpha is applied to the group as a whole only when needed, so overlapping children fade
        // as one unit instead of each blending on its own.
        if (this.drawable.applyingOpacityToLayers) {
            boolean childLayers = false;
            int numberOfVisibleContents = 0;

            for (int i = 0; i < this.contents.size(); i++) {
                // Counting stops at the second drawing child, since two are enough to need a
                // layer.
                if (this.contents.get(i) instanceof DrawingContent && ++numberOfVisibleContents >= 2) {
                    childLayers = true;
                    break;
                }
            }

            if (childLayers && parentAlpha != 255) {
                canUseLayer = true;
            }
        }

        if (canUseLayer) {
            this.bounds.set(0, 0, 0, 0);
            getBounds(this.bounds, this.matrix, true);

            CompatPaint paint = this.layerPaint;
            paint.setAlpha(parentAlpha);

            PathUtils.saveLayer(canvas, this.bounds, this.layerPaint, 31);
        }

        if (canUseLayer) {
            // The layer paint applies the group alpha once on restore, so the children draw fully
            // opaque inside it.
            parentAlpha = 255;
        }

        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object content = this.contents.get(i);

            if (content instanceof DrawingContent) {
                DrawingContent drawingContent = (DrawingContent) content;
                Matrix groupMatrix = this.matrix;

                drawingContent.draw(canvas, groupMatrix, parentAlpha);
            }
        }

        if (canUseLayer) {
            // Matches the saveLayer above, which merges the layer back with layerPaint's alpha.
            canvas.restore();
        }
    }

    /**
     * Called when the group transform changes, so the drawable is asked to redraw.
     */
    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
