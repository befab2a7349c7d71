/*
 * Image result carrying a drawable, the request metadata and a throwable, with equality based on
 * all three values.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResult2 extends ImageResult2 {
	public final Drawable drawable;
	public final RequestMetadata request;
	public final Throwable throwable;
	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		// Two results are equal only when drawable, request and throwable all match through
		// areEqual, which treats two nulls as equal.
		if (this == obj) {
			return true;
		}
		if (obj instanceof DrawableResult2) {
			Drawable drawable = ((DrawableResult2) obj).drawable;
			if (KotlinIntrinsics.areEqual(this.drawable, drawable)) {
				if (KotlinIntrinsics.areEqual(request, ((DrawableResult2) obj).request)) {
					if (KotlinIntrinsics.areEqual(throwable, ((DrawableResult2) obj).throwable)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	@Override
	public final Drawable getDrawable() {
		return drawable;
	}
	@Override
	public final RequestMetadata getRequest() {
		return request;
	}
	@Override // java.lang.Object
	public final int hashCode() {
		// Combines the hashes as (drawableHash*31 + requestHash)*31 + throwableHash, using 0 for a
		// null drawable. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
		int i = 0;
		Drawable drawable = this.drawable;
		int hashCode = (drawable != null ? drawable.hashCode() : i) * 31;
		RequestMetadata request = this.request;
		return throwable.hashCode() + ((request.hashCode() + hashCode) * 31);
	}
	public DrawableResult2(Drawable drawable, RequestMetadata request, Throwable throwable) {
		this.drawable = drawable;
		this.request = request;
		this.throwable = throwable;
	}
}
