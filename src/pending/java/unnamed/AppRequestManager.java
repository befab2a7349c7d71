/*
 * Specializes a RequestManager so that its builder-returning methods yield AppRequestBuilder
 * instances and its stored options are AppRequestOptions. The as method creates each
 * AppRequestBuilder. asBitmap, asDrawable and the load overloads call the superclass and cast its
 * result. Those casts hold only while the superclass creates its builders through as.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

public final class AppRequestManager extends RequestManager
{
  @Override
  public final void setRequestOptions(@NonNull RequestOptions requestOptions)
  {
    // Options that are already AppRequestOptions are passed through unchanged. Any other options
    // are applied onto a new AppRequestOptions, so the superclass receives the app-specific type
    // either way.
    if ((requestOptions instanceof AppRequestOptions)) 
    {
      super.setRequestOptions(requestOptions);
    }
    else 
    {
      super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
    }
  }
  
  @Override
  @CheckResult
  @NonNull 
  public final AppRequestBuilder<Bitmap> asBitmap()
  {
    return (AppRequestBuilder)super.asBitmap();
  }

  @Override
  @CheckResult
  @NonNull 
  public final RequestBuilder asDrawable()
  {
    return (AppRequestBuilder)super.asDrawable();
  }
  
  @Override
  @CheckResult
  @NonNull 
  public final RequestBuilder as(@NonNull Class resourceClass)
  {
    // Builds a typed builder from this manager's glide and context and the manager itself, for
    // whatever resource class is requested.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  @CheckResult
  @NonNull 
  public final AppRequestBuilder<Drawable> load(@Nullable File bitmap)
  {
    return (AppRequestBuilder)super.load(bitmap);
  }

  @Override
  @CheckResult
  @NonNull 
  public final AppRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer drawable)
  {
    return (AppRequestBuilder)super.load(drawable);
  }

  @Override
  @CheckResult
  @NonNull 
  public final AppRequestBuilder<Drawable> load(@Nullable String url)
  {
    return (AppRequestBuilder)super.load(url);
  }

  public AppRequestManager(@NonNull com.bumptech.glide.a glide, @NonNull ItemListener lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
  {
    super(glide, lifecycle, treeNode, context);
  }
}
