/*
 * Corner-size rule that never returns more than the configured radius, nor more than half of the
 * shorter side of the bounds. Two instances are equal exactly when their radii compare equal with
 * ==.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/**
 * 把圆角半径限制在给定值和矩形短边一半之间的较小值。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CappedCornerRadius implements CornerRadiusProvider {

    /**
     * 它的作用是存储允许的最大圆角半径值。
     */
    public final float radius;

    // 构造函数
    public CappedCornerRadius(float radius) {
        this.radius = radius;
    }

    // --- 以下是核心功能方法 ---

    // 1. computeRadius 方法：取 radius 与短边一半中较小的值。

    // 2. equals 方法——是一个标准方法，用于比较两个对象是否相等

    // 3. hashCode 方法——基于 radius 计算哈希值。
    @Override
    public final int hashCode() {
        // Hashes the same single value that equals compares.
        return Arrays.hashCode(new Object[]{
                Float.valueOf(this.radius)
        });
    }

    /**
     * Example: bounds of 100 by 40 with radius 30 give min(30, min(50, 20)) = 20; with radius 12
     * the result is 12.
     */
    @Override
    public final float computeRadius(@NonNull RectF bounds) {
        // 计算一个基准圆角半径。这个基准是宽度的一半和高度的一半中较小的那个。
        float halfShortestSide = Math.min(bounds.width() / 2, bounds.height() / 2);

        // 返回两个值中较小的一个。
        // 如果 radius 小于计算出的半径（halfShortestSide），就返回 radius；
        // 否则，返回计算出的半径，这样就确保了圆角不会过大。
        return Math.min(radius, halfShortestSide);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CappedCornerRadius)) {
            return false;
        }
        // 直接比较半径
        return this.radius == ((CappedCornerRadius) obj).radius;
    }
}
