/*
 * Read-only window onto another range source, with both ends clamped into the source's size.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedDataSource extends RangeReadable
{
	public final RangeReadable source;
	public final long startOffset;
	public final long endOffset;
	
	public SlicedDataSource(BackingRangeReadable source, long startOffset, long endOffset)
	{
		// source must be set first because clamp reads its size.
		this.source = source;
		this.startOffset = clamp(startOffset);
		// The third argument acts as a length: with a 100-byte source, start 90 and length 20 give
		// an end of 100 and a size of 10.
		this.endOffset = clamp(this.startOffset + endOffset);
	}
	
	@Override
	public final void close()
		throws IOException
	{
	}
	
	@Override
	public final InputStream openRange(long offset, long count)
		throws IOException
	{
		long start = Math.min(clamp(startOffset + offset), endOffset);
		long end = Math.min(clamp(count + start), endOffset);
		return source.openRange(start, end - start);
	}
	
	@Override
	public final long size()
	{
		return endOffset - startOffset;
	}
	
	public final long clamp(long offset)
	{
		if(offset < 0) return 0;
		else if(offset > source.size()) return source.size();
		else return offset;
	}
}
