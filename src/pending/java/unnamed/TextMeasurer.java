package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

/**
 * Helper class provides an easy interface to keep measurements for specific text attributes, keeps
 * the values cached to reduce number of measureText() calls.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TextMeasurer {

  /**
   * Paint class used to measure text sizes.
   */
  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Cached attributes
   */
  @Nullable public TextStyle appearance;

  /**
   * The cached width is not tied to any text. While dirty is false, every text gets the last
   * measured width.
   */
  public float cachedWidth;
  public boolean dirty = true;

  /**
   * Font callback that invalidates the cached width and notifies the listener.
   */
  public final FontCallback callback =
      new FontCallback() {
        @Override
        public final void onFontError(int reason) {
          dirty = true;
          TextStateListener stateListener = listenerRef.get();
          if (stateListener != null) {
            stateListener.onTextSizeChange();
          }
        }

        @Override
        public final void onFontReady(@NonNull Typeface tf, boolean isFallback) {
          // Fallback typefaces neither invalidate the cache nor notify the listener.
          if (isFallback) return;
          dirty = true;
          TextStateListener stateListener = listenerRef.get();
          if (stateListener != null) {
            stateListener.onTextSizeChange();
          }
        }
      };

  /**
   * Weak ref to a listener
   */
  @Nullable
  public WeakReference<TextStateListener> listenerRef = new WeakReference<>(null);

  /**
   * Constructor.
   */
  public TextMeasurer(@Nullable TextStateListener listener) {
    // The listener is held weakly. Each use re-reads the reference and skips the call if it has
    // been cleared.
    this.listenerRef = new WeakReference<>(listener);
  }

  /**
   * Measures length of provided text under the configured text appearance. The returned width is
   * cached.
   *
   * @param text String value to measure
   * @return text width in pixels
   */
  public final float measureText(String text) {
    if (!dirty) {
      return cachedWidth;
    }

    // Null text measures as 0, and that 0 is cached like any other width.
    float newTextWidth = 0;
    if (text != null) {
      newTextWidth = paint.measureText((CharSequence) text, 0, text.length());
    }

    cachedWidth = newTextWidth;
    dirty = false;
    return newTextWidth;
  }

  /**
   * Update the result of {@link #measureText(String)} with the new appearance parameters that
   * will be used to extract its text dimensions.
   *
   * @param appearance TextStyle, containing text appearance values.
   * @param context    Context, used to load required font
   */
  public final void setTextAppearance(@Nullable TextStyle appearance, Context context) {
    // Setting the same instance does nothing. Setting null keeps the paint and the cache as they
    // are, but still notifies the listener.
    if (this.appearance != appearance) {
      this.appearance = appearance;
      if (appearance != null) {
        appearance.applyMeasureAttributes(context, paint, callback);
        TextStateListener stateListener = listenerRef.get();
        if (stateListener != null) {
          // The state is copied between the two apply calls, so applyDrawAttributes sees the
          // listener's current drawable state.
          paint.drawableState = stateListener.getState();
        }
        appearance.applyDrawAttributes(context, paint, callback);
        dirty = true;
      }
      TextStateListener stateListener = listenerRef.get();
      if (stateListener != null) {
        stateListener.onTextSizeChange();
        stateListener.onStateChange(stateListener.getState());
      }
    }
  }

  /**
   * Listener notified about text changes and asked for its drawable state.
   */
  public interface TextStateListener {

    /**
     * @return Integer array, containing current view state.
     */
    @NonNull
    public int[] getState();

    /**
     * Called with the current drawable state.
     */
    public boolean onStateChange(int[] state);

    /**
     * Called when the measured text may have changed.
     */
    public void onTextSizeChange();
  }
}
