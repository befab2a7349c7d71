/*
 * Image result holding a drawable, a sampled flag and a data source.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableState extends ImageResult
{
	public final Drawable drawable;
	public final boolean isSampled;
	public final DataSource2 dataSource;
	
	public DrawableState(Drawable drawable, boolean isSampled, DataSource2 dataSource)
	{
		this.drawable = drawable;
		this.isSampled = isSampled;
		this.dataSource = dataSource;
	}
	
	@Override
	public final boolean equals(Object other)
	{
		if(this == other) return true;
		else if(!(other instanceof DrawableState)) return false;
		DrawableState buddy = (DrawableState)other;
		// The data source is compared by identity, the drawable through KotlinIntrinsics.areEqual.
		return KotlinIntrinsics.areEqual(drawable, buddy.drawable) && isSampled == buddy.isSampled && dataSource == buddy.dataSource;
	}
	
	@Override
	public final int hashCode()
	{
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		return ((drawable.hashCode() * 31 + (isSampled ? 1231 : 1237)) * 31 + dataSource.hashCode());
	}
}
