/*
 * Glide ResourceDecoder that turns a ByteBuffer holding a GIF into an AnimatedGifDrawable. handles
 * checks an option flag and the image header type. decode borrows a GifHeaderReader from a shared
 * pool, points it at a read-only little-endian view of the buffer, and calls decodeBuffer.
 * decodeBuffer parses the header, picks a sample size and bitmap config, decodes the first frame
 * and wraps it in a GifFrameSequence. The reader goes back to the pool in a finally block, whether
 * decoding succeeds, returns null or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Decoder for gif image
public final class BufferGifDecoder implements ResourceDecoder {
	public final Context context;
	public final List<ImageHeaderParser> parsers;
	public final Placeholder factory;
	/**
	 * Bitmap source built from the given pools and shared by every GifFrameDecoder this decoder
	 * creates.
	 */
	public final GifBitmapSource bitmapProvider;
	/**
	 * All instances share the static DEFAULT_POOL of header readers.
	 */
	public final BufferPool parserPool;
	public static final Placeholder DEFAULT_FACTORY;
	public static final BufferPool DEFAULT_POOL;
	static {
		Placeholder obj = new Placeholder();
		DEFAULT_FACTORY = obj;
		BufferPool obj2 = new BufferPool();
		DEFAULT_POOL = obj2;
	}
	public BufferGifDecoder(Context applicationContext, ArrayList list, BitmapPool bitmapPool, ServiceRegistry arrayPool) {
		Placeholder placeholder = DEFAULT_FACTORY;
		// Only the application context is stored; it is what Glide.get receives in decodeBuffer.
		Context applicationContext2 = applicationContext.getApplicationContext();
		context = applicationContext2;
		parsers = list;
		factory = placeholder;
		bitmapProvider = new GifBitmapSource(bitmapPool, arrayPool);
		parserPool = DEFAULT_POOL;
	}
	
	@Override
	public final boolean handles(@NonNull Object obj, @NonNull Options options) throws IOException {
		ByteBuffer buffer = (ByteBuffer) obj;
		// Rejects the buffer when GIF_DISABLED is set; otherwise the registered header parsers
		// decide whether it is a GIF.
		return !options.get(GifDecodeOptions.GIF_DISABLED).booleanValue()
				&& ImageHeaderParserUtils.getType(parsers, buffer) == ImageHeaderParser.ImageType.GIF;
	}
	
	@Override
	public final DecodedResource decode(@NonNull Object obj, int width, int height, @NonNull Options options) throws IOException {
		ByteBuffer buffer = (ByteBuffer) obj;
		BufferPool pool = parserPool;
		GifHeaderReader reader;
		// take a pooled header reader and reset it for this buffer
		synchronized (pool) {
			// Runs under the pool's monitor, the same one the synchronized release method uses, so
			// taking and returning readers cannot interleave.
			GifHeaderReader pooled = (GifHeaderReader) pool.queue.poll();
			reader = pooled == null ? new GifHeaderReader() : pooled;
			reader.data = null;
			// Clearing block, header and blockSize wipes any state left from a previous use of a
			// pooled reader. The read-only view starts at position 0 and can be moved without
			// touching the caller's buffer position.
			Arrays.fill(reader.block, (byte) 0);
			reader.header = new GifHeaderInfo();
			reader.blockSize = 0;
			reader.data = buffer.asReadOnlyBuffer();
			((Buffer) reader.data).position(0);
			reader.data.order(ByteOrder.LITTLE_ENDIAN);
		}
		try {
			return decodeBuffer(buffer, width, height, reader, options);
		} finally {
			parserPool.release(reader);
		}
	}
	
	@Nullable
	public final GifDrawableResult decodeBuffer(ByteBuffer buffer, int outWidth, int outHeight, GifHeaderReader gifHeaderParser, Options options) {
		int startTime = TimeSource.START;
		SystemClock.elapsedRealtimeNanos();
		try {
			GifHeaderInfo header = gifHeaderParser.parseHeader();
			// A GIF with no frames or a non-zero status yields null instead of throwing.
			if (header.frameCount <= 0 || header.status != 0) {
				return null;
			}
			Bitmap.Config config = options.get(GifDecodeOptions.DECODE_FORMAT) == BitmapFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
			// The sample size is the largest power of two not above the smaller downscale ratio,
			// and at least 1. For example, a 400x300 GIF into 100x100 gives ratios 4 and 3, min 3,
			// highestOneBit 2, so sampleSize is 2. A GIF smaller than the target gives min 0 and
			// sampleSize 1.
			int min = Math.min(header.height / outHeight, header.width / outWidth);
			int sampleSize = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
			Log.isLoggable("BufferGifDecoder", 2);
			GifFrameDecoder decoder = new GifFrameDecoder(bitmapProvider, header, buffer, sampleSize);
			decoder.setDefaultBitmapConfig(config);
			// The decoder is advanced once before the first frame is read; a null first frame
			// makes the whole decode return null.
			decoder.advance();
			Bitmap firstFrame = decoder.getNextFrame();
			if (firstFrame == null) {
				return null;
			}
			// The identity transformation leaves frames unchanged, and the requested size is
			// passed through to the frame sequence.
			IdentityTransformation transformation = IdentityTransformation.INSTANCE;
			Glide glide = Glide.get(context);
			GifFrameSequence frames = new GifFrameSequence(glide, decoder, outWidth, outHeight, transformation, firstFrame);
			AnimatedGifDrawable.State state = new AnimatedGifDrawable.State(frames);
			AnimatedGifDrawable drawable = new AnimatedGifDrawable(state);
			return new GifDrawableResult(drawable);
		} finally {
			if (Log.isLoggable("BufferGifDecoder", 2)) {
				SystemClock.elapsedRealtimeNanos();
			}
		}
	}
	@VisibleForTesting
	public static final class BufferPool {
		public final ArrayDeque queue;
		public BufferPool() {
			char[] chars = BitmapUtils.CHAR_TABLE;
			// Starts empty and grows as readers are released.
			this.queue = new ArrayDeque<>(0);
		}
		/**
		 * Both the buffer and the header references are dropped before queuing, so a pooled reader
		 * holds no decoded data; decode sets both again when it takes the reader back out.
		 */
		public final synchronized void release(GifHeaderReader parser) {
			parser.data = null;
			parser.header = null;
			this.queue.offer(parser);
		}
	}
	@VisibleForTesting
	public static final class Placeholder {
	}
}
