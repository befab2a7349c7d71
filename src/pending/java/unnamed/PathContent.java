/*
 * Supplies a cached Android Path for one shape. The constructor registers the shape's keyframe
 * animation with the layer and listens for its updates. resolveContents sends simultaneous trim
 * contents to trimPaths and collects earlier Transform contents for the animation. getPath
 * rebuilds the path only when pathValid is false, which onValueChanged sets on any animation
 * change while also invalidating the drawable.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathHolder, KeyframeAnimation.Listener {
    public final Path path = new Path();
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final PathMorphKeyframe shapeContent;
    public boolean pathValid;
    public final TrimPaths trimPaths = new TrimPaths();

    @Override
    public final void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    public PathContent(LottieDrawable lottieDrawable, BaseShapeLayer layer, ShapePath2 shapePath) {
        this.hidden = shapePath.hidden;
        this.lottieDrawable = lottieDrawable;
        shapeContent = new PathMorphKeyframe((List) shapePath.shapeValue.keyframes);
        layer.addContent(shapeContent);
        shapeContent.addUpdateListener(this);
    }

    @Override
    public final void resolveContents(List<ShapeContent2> contentsBefore, List<ShapeContent2> contentsAfter) {
        List<Transform> transforms = null;
        for (int i = 0, size = contentsBefore.size(); i < size; i++) {
            ShapeContent2 shapeContent = contentsBefore.get(i);
            if (shapeContent instanceof TransformAnimationContent) {
                TransformAnimationContent animationContent = (TransformAnimationContent) shapeContent;
                // Only SIMULTANEOUSLY contents are trimmed here and listened to; others of this
                // type fall through to the Transform check below.
                if (animationContent.type == MergeMode.Mode.SIMULTANEOUSLY) {
                    ((List) trimPaths.contents).add(animationContent);
                    animationContent.addUpdateListener(this);
                    continue;
                }
            }

            if (shapeContent instanceof Transform) {
                if (transforms == null) {
                    transforms = new ArrayList<>();
                }
                transforms.add((Transform) shapeContent);
            }
        }
        // Stays null when no transforms precede this shape.
        shapeContent.transforms = (List) transforms;
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path path = (Path) shapeContent.getPath();
        // A null path from the animation returns the empty path without marking it valid, so the
        // next call tries again.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);
        // The animation's path is copied, filled even-odd and then trimmed, so the trimming never
        // alters the animation's own path.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        pathValid = true;

        return this.path;
    }
}
