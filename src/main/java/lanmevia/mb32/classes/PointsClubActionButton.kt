/*
 * Shows a draggable floating image button whose picture and visibility come from the current
 * AdConfig points-club setting, with a default PointsClubSetting used when none is set. The
 * constructor reads two inset dimensions from styled attributes. It then loads either a remote
 * image sized to 120x120 or one of two bundled drawables picked by the style value. onTouchEvent
 * records the press point, moves the button by rewriting its RelativeLayout margins while
 * isDragging is set, and resets dragging and scale on release. setVisibility forces GONE whenever
 * the setting disables the button.
 */
package lanmevia.mb32.classes

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import mb32r.musica.gratis.music.player.free.download.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import lanmevia.mb32.model.PointsClubSetting
import unnamed.AdConfig
import unnamed.ButtonLongClickListener
import unnamed.ClickHandler

class PointsClubActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:
Int = 0) : ImageView(context, attrs, defStyleAttr) {

  @JvmField
  var downX = 0f
  @JvmField
  var downY = 0f
  @JvmField
  var isDragging = false
  @JvmField
  var scaleAnimator: ValueAnimator? = null
  @JvmField
  val topInset: Int
  @JvmField
  val bottomInset: Int

  companion object {
    const val DEFAULT_FLAG = 0
  }

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointsClubActionButton, defStyleAttr, DEFAULT_FLAG)
    try {
      // The numbers index into the styleable array, so changing its attributes can swap which
      // inset each reads.
      topInset = typedArray.getDimensionPixelSize(1, 0)
      bottomInset = typedArray.getDimensionPixelSize(0, 0)
    } finally {
      // Done in finally so the TypedArray is released even if reading a dimension throws.
      typedArray.recycle()
    }
    // A non-empty image source wins over the style value, and a style other than 0 or 1 loads no
    // image.
    if ((AdConfig.current().pointsClubSetting ?: PointsClubSetting()).actionButtonImg.isNotEmpty()) {
      Glide.with(context)
        .load((AdConfig.current().pointsClubSetting ?: PointsClubSetting()).actionButtonImg)
        .apply(RequestOptions()
          .override(120, 120))
        .into(this)
    } else {
      when ((AdConfig.current().pointsClubSetting ?: PointsClubSetting()).actionButtonStyle) {
        // drawable resource of the default button style
        0 -> Glide.with(context)
          .load(2131231975)
          .into(this)
        1 -> Glide.with(context)
          .load(R.drawable.img_pc_action_red_envelope)
          .into(this)
      }
    }
    setOnLongClickListener(ButtonLongClickListener(this))
    setOnClickListener(ClickHandler(context, 10))
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_MOVE -> {
        // while dragging, move the button inside the parent bounds and the top/bottom insets
        if (isDragging) {
          // Offset from the press point, e.g. pressed at x=40 and now at x=55 gives dx=15, so
          // leftMargin grows by 15.
          val dx = event.x - downX
          val dy = event.y - downY
          // Requires the parent to be a RelativeLayout, otherwise the cast throws.
          val layoutParams = (getLayoutParams() as RelativeLayout.LayoutParams)
          var left = layoutParams.leftMargin + dx.toInt()
          val top = layoutParams.topMargin + dy.toInt()
          // Keeps left within 0 to maxX, e.g. parent 1080 and button 120 give maxX 960, so left
          // 1000 becomes 960.
          val maxX = (getParent() as View).width - getWidth()
          if (left > maxX) left = maxX
          layoutParams.leftMargin = maxOf(0, left)
          when {
            // topInset is checked first, so when the parent is too short for both insets the top
            // inset wins.
            top < topInset -> layoutParams.topMargin = topInset
            top > (getParent() as View).height - getHeight() - bottomInset -> layoutParams.topMargin =
              (getParent() as View)
                .height - getHeight() - bottomInset
            else -> layoutParams.topMargin = top
          }
          // Right and bottom margins are recomputed to match the new left and top, and are never
          // negative.
          layoutParams.rightMargin = maxOf(0, (getParent() as View).width - layoutParams.leftMargin - getWidth())
          layoutParams.bottomMargin = maxOf(0, (getParent() as View).height - layoutParams.topMargin - getHeight())
          setLayoutParams(layoutParams)
          requestLayout()
        }
        return super.onTouchEvent(event)
      }
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        downY = event.y
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        isDragging = false
        scaleAnimator?.cancel()
        scaleX = 1.0f
        scaleY = 1.0f
      }
    }
    return super.onTouchEvent(event)
  }

  override fun setVisibility(visibility: Int) {
    if (!(AdConfig.current().pointsClubSetting ?: PointsClubSetting()).actionButtonEnabled) {
      super.setVisibility(View.GONE)
      return
    }
    super.setVisibility(visibility)
  }
}
