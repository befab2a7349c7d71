/*
 * Opens a content Uri as an AssetFileDescriptor in read-only mode through the ContentResolver,
 * reports AssetFileDescriptor as its data class, and closes a descriptor when asked. The resolver
 * and Uri are handed to the ContentResolverStream superclass.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends ContentResolverStream {
   @Override
   @NonNull
   public final Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }

   @Override
   public final void close(Object descriptor) throws IOException {
      ((AssetFileDescriptor) descriptor).close();
   }

   @Override
   public final Object openDescriptor(ContentResolver resolver, Uri uri) throws FileNotFoundException {
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
      // openAssetFileDescriptor can return null, so a null result becomes a FileNotFoundException
      // that names the Uri instead of being returned.
      if (descriptor == null) {
         throw new FileNotFoundException("FileDescriptor is null for: " + uri);
      } else {
         return descriptor;
      }
   }

   public AssetFileDescriptorLoader(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }
}
