/*
 * Common interface for reading an image's bitmap, orientation and format from a file descriptor, a
 * rewindable stream or a byte buffer. Each reader asks its list of header parsers in order and
 * returns the first definite answer. The source is rewound between attempts, so each parser starts
 * from the beginning. The pool object is passed through to streams and parsers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public interface ImageReader {
    @Nullable
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    int getOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void finish();

    @RequiresApi
    final class FileDescriptorReader
    implements ImageReader {
        public final ServiceRegistry arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public FileDescriptorReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, ServiceRegistry serviceRegistry) {
            SequenceBase.checkNotNull(serviceRegistry);
            this.arrayPool = serviceRegistry;
            SequenceBase.checkNotNull(list);
            this.parsers = list;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        @Nullable
        public final Bitmap decode(BitmapFactory.Options options) throws IOException {
            // The descriptor comes from the rewinder, so decoding does not continue from wherever
            // an earlier header probe left the position.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.a().getFileDescriptor(), null, options);
        }

        @Override
        public final int getOrientation() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ServiceRegistry serviceRegistry = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = list.get(i);
                RecyclableStream recyclableStream = null;
                int orientation;
                try {
                    // A fresh stream over the same descriptor is opened for each parser. A result
                    // of -1 means the parser could not tell, so the next one is tried, and -1 is
                    // returned if none can.
                    recyclableStream = new RecyclableStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), serviceRegistry);
                    orientation = parser.a(recyclableStream, serviceRegistry);
                }
                catch (Throwable throwable) {
                    if (recyclableStream != null) {
                        recyclableStream.release();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw throwable;
                }
                // Release and rewind also run on success, before the result is checked.
                recyclableStream.release();
                parcelFileDescriptorRewinder.a();
                if (orientation == -1) continue;
                return orientation;
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ServiceRegistry serviceRegistry = this.arrayPool;
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                ImageHeaderParser.ImageType imageType;
                ImageHeaderParser parser = list.get(i);
                RecyclableStream recyclableStream = null;
                try {
                    recyclableStream = new RecyclableStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), serviceRegistry);
                    imageType = parser.c(recyclableStream);
                }
                catch (Throwable throwable) {
                    if (recyclableStream != null) {
                        recyclableStream.release();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw throwable;
                }
                recyclableStream.release();
                parcelFileDescriptorRewinder.a();
                // UNKNOWN plays the part -1 plays for orientation: the next parser is tried, and
                // UNKNOWN is returned only if every parser gives it.
                if (imageType == ImageHeaderParser.ImageType.UNKNOWN) continue;
                return imageType;
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        @Override
        public final void finish() {
        }
    }

    final class StreamReader
    implements ImageReader {
        public final ServiceRegistry pool;
        public final List<ImageHeaderParser> parsers;
        /**
         * Wraps the rewind source with the pool. Its stream is reset before every read below.
         */
        public final com.bumptech.glide.load.data.c streamWrapper;

        public StreamReader(ServiceRegistry serviceRegistry, RewindSource rewindSource, List list) {
            SequenceBase.checkNotNull(serviceRegistry);
            this.pool = serviceRegistry;
            SequenceBase.checkNotNull(list);
            this.parsers = (List) list;
            this.streamWrapper = new com.bumptech.glide.load.data.c(rewindSource, serviceRegistry);
        }

        @Override
        @Nullable
        public final Bitmap decode(BitmapFactory.Options options) throws IOException {
            RecyclableStream recyclableStream = this.streamWrapper.a;
            // reset moves back to the stream's mark, so a decode after header probes reads from
            // the start again.
            recyclableStream.reset();
            return BitmapFactory.decodeStream(recyclableStream, null, options);
        }

        @Override
        public final int getOrientation() throws IOException {
            RecyclableStream recyclableStream = this.streamWrapper.a;
            recyclableStream.reset();
            // Iterating the parsers for a stream is delegated to the library helper, which gets
            // the same pool and parser list.
            return com.bumptech.glide.load.a.a(this.pool, recyclableStream, this.parsers);
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            RecyclableStream recyclableStream = this.streamWrapper.a;
            recyclableStream.reset();
            return com.bumptech.glide.load.a.b(this.pool, recyclableStream, this.parsers);
        }

        @Override
        public final void finish() {
            RecyclableStream recyclableStream = this.streamWrapper.a;
            synchronized (recyclableStream) {
                // Under the stream's lock, the mark limit is set to the buffer's current length.
                recyclableStream.markLimit = recyclableStream.buffer.length;
            }
        }
    }

    final class ByteBufferReader
    implements ImageReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ServiceRegistry pool;

        public ByteBufferReader(ServiceRegistry serviceRegistry, ByteBuffer byteBuffer, List list) {
            this.buffer = byteBuffer;
            this.parsers = list;
            this.pool = serviceRegistry;
        }

        @Override
        @Nullable
        public final Bitmap decode(BitmapFactory.Options options) {
            // Each method first rewinds the buffer to position 0, because decoding and parsing
            // both consume the buffer's position.
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            return BitmapFactory.decodeStream(new ByteBufferUtil.BufferInputStream(byteBuffer), null, options);
        }

        @Override
        public final int getOrientation() throws IOException {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            ServiceRegistry serviceRegistry = this.pool;
            // A null from rewind returns -1 without asking any parser.
            if (byteBuffer == null) {
                return -1;
            }
            List<ImageHeaderParser> list = this.parsers;
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = list.get(i);
                int orientation;
                try {
                    orientation = parser.d(byteBuffer, serviceRegistry);
                }
                finally {
                    // The finally rewinds after each parser, even one that throws, so the next
                    // parser sees the whole buffer.
                    ByteBufferUtil.rewind(byteBuffer);
                }
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            ByteBuffer byteBuffer = ByteBufferUtil.rewind(this.buffer);
            return com.bumptech.glide.load.a.c(this.parsers, byteBuffer);
        }

        @Override
        public final void finish() {
        }
    }
}
