/*
 * Immutable pair of a total byte count and a map of asset pack states, equal to any PackStates
 * whose two accessors return equal values.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashMap;
import java.util.Map;

public final class AssetPackStates extends PackStates
{
	public final long totalBytes;
	public final Map packStates;
	
	public AssetPackStates(long totalBytes, HashMap packStates)
	{
		this.totalBytes = totalBytes;
		this.packStates = packStates;
	}
	
	@Override
	public final Map<String, AssetPackState> packStates()
	{
		return packStates;
	}
	
	@Override
	public final long totalBytes()
	{
		return totalBytes;
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this) return true;
		if(obj instanceof PackStates)
		{
			PackStates assetPackStates = (PackStates)obj;
			return totalBytes == assetPackStates.totalBytes() && packStates.equals(assetPackStates.packStates());
		}
		return false;
	}
	
	@Override
	public final int hashCode()
	{
		final long totalBytes = this.totalBytes;
		// Folds the long into an int by xoring its high and low halves, then mixes in the map hash
		// with the 1000003 multiplier.
		return ((int)(totalBytes ^ totalBytes >>> 32) ^ 1000003) * 1000003 ^ packStates.hashCode();
	}
	
	@Override
	public final String toString()
	{
		final String value = packStates.toString();
		// 61 covers the 41 fixed characters plus up to 20 for a long such as -9223372036854775808.
		final StringBuilder sb = new StringBuilder(value.length() + 61);
		sb.append("AssetPackStates{");
		sb.append("totalBytes=");
		sb.append(totalBytes);
		sb.append(", packStates=");
		sb.append(value);
		sb.append("}");
		return sb.toString();
	}
}
