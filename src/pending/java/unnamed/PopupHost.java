/*
 * Builds and drives a tooltip-style popup anchored to a view. The constructor turns Builder
 * settings into a text bubble, an optional arrow and a LinearLayout container inside a
 * PopupWindow, and four listener objects share this host's fields. PositionListener places the
 * window once the container is laid out and registers ScrollListener and ArrowPositionListener.
 * calculatePosition is the shared placement rule, and dismissal unregisters the scroll and attach
 * listeners and then forwards to the dismiss callback. Gravity is resolved to an absolute value
 * once, and the placement switches test it against TOP, BOTTOM, LEFT and RIGHT.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

public final class PopupHost {
    /**
     * Read by the container's click listener; when false, tapping the bubble leaves it open.
     */
    public final boolean dismissOnClick;
    /**
     * Absolute gravity: a relative START or END in the builder value has already been turned into
     * LEFT or RIGHT.
     */
    public final int gravity;
    /**
     * Gap in pixels between the anchor's edge and the container, added or subtracted by
     * calculatePosition.
     */
    public final float margin;
    public final View anchorView;
    public final PopupWindow popupWindow;
    public final DismissCallback onDismissListener;
    public final ArrowPositionListener arrowListener;
    /**
     * Holds the text and arrow views; the layout listeners observe it and read its size.
     */
    public LinearLayout container;
    /**
     * Null when arrowEnabled is false; PositionListener checks for null before registering the
     * arrow listener.
     */
    public ImageView arrowView;
    public final PositionListener positionListener;
    public final ScrollListener scrollListener;
    public final AttachStateListener attachListener;

    public PopupHost(Builder builder) {
        // The listener objects are created first, each holding this host; the dismiss listener
        // below removes these same scroll and attach instances.
        positionListener = new PositionListener(this);
        arrowListener = new ArrowPositionListener(this);
        scrollListener = new ScrollListener(this);
        attachListener = new AttachStateListener(this);
        dismissOnClick = builder.dismissOnClick;
        // getAbsoluteGravity converts START and END into LEFT or RIGHT according to the direction
        // value passed with it.
        gravity = Gravity.getAbsoluteGravity(builder.gravity, ViewCompat.s(builder.anchorView));
        margin = builder.margin;
        anchorView = builder.anchorView;
        onDismissListener = builder.onDismissListener;
        popupWindow = new PopupWindow(builder.context);
        // Clipping starts off and is switched on by PositionListener once the window has been
        // placed.
        popupWindow.setClippingEnabled(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(builder.context);
        TextViewCompat.k(textView, builder.textAppearance);
        TextViewCompat.g(textView,
                builder.drawableStart,
                builder.drawableTop,
                builder.drawableEnd,
                builder.drawableBottom);
        textView.setText(builder.text);
        textView.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        textView.setLineSpacing(builder.lineSpacingExtra, builder.lineSpacingMultiplier);
        textView.setTypeface(builder.typeface, builder.textStyle);
        textView.setCompoundDrawablePadding(builder.drawablePadding);
        // Negative values, including the builder's -1 default when the attribute is absent, leave
        // the platform's max width and text size unchanged.
        if (builder.maxWidth >= 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        if (builder.textSize >= 0) {
            // COMPLEX_UNIT_PX is used because the builder read the size with getDimension, which
            // already yields pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
        }
        if (builder.textColor != null) {
            textView.setTextColor(builder.textColor);
        }
        // Weight 0 keeps the text at its wrapped size inside the container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        // The bubble shape is drawn on the text view itself and filled with the same background
        // colour used for the default arrow drawable.
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(builder.backgroundColor);
        bgDrawable.setCornerRadius(builder.cornerRadius);
        ViewCompat.d0(textView, bgDrawable);
        container = new LinearLayout(builder.context);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // LEFT or RIGHT gravity puts the arrow and text side by side; TOP or BOTTOM stacks them.
        container.setOrientation(Gravity.isHorizontal(gravity)
                ? LinearLayout.HORIZONTAL
                : LinearLayout.VERTICAL);
        if (builder.arrowEnabled) {
            arrowView = new ImageView(builder.context);
            arrowView.setImageDrawable(builder.arrowDrawable != null
                    ? builder.arrowDrawable
                    : new WaveDrawable(builder.backgroundColor, gravity));
            // Arrow width and height are swapped for horizontal gravity.
            layoutParams = Gravity.isVertical(gravity)
                    ? new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight, 0)
                    : new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth, 0);
            layoutParams.gravity = Gravity.CENTER;
            arrowView.setLayoutParams(layoutParams);
            // Example: TOP places the popup above the anchor, so the arrow is added after the text
            // and ends up nearest the anchor; gravity equal to the resolved START is handled the
            // same way.
            if (gravity == Gravity.TOP
                    || gravity == Gravity.getAbsoluteGravity(Gravity.START, ViewCompat.s(anchorView))) {
                container.addView(textView);
                container.addView(arrowView);
            } else {
                container.addView(arrowView);
                container.addView(textView);
            }
        } else {
            container.addView(textView);
        }
        // 5dp converted to pixels with the system display density.
        int paddingFive = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        // Padding goes on the sides along the layout's axis: both ends for TOP and BOTTOM, and one
        // side for LEFT or RIGHT. ArrowPositionListener adds the left padding to its inset.
        switch (gravity) {
            case Gravity.TOP:
            case Gravity.BOTTOM:
                container.setPadding(paddingFive, 0, paddingFive, 0);
                break;
            case Gravity.LEFT:
                container.setPadding(paddingFive, 0, 0, 0);
                break;
            case Gravity.RIGHT:
                container.setPadding(0, 0, paddingFive, 0);
                break;
        }
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissOnClick) {
                    popupWindow.dismiss();
                }
            }
        });
        // Returning false leaves long presses unconsumed.
        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        popupWindow.setContentView(container);
        // An empty ColorDrawable is transparent, so only the rounded bubble and the arrow are
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With cancelable true, touches outside the popup may dismiss it.
        popupWindow.setOutsideTouchable(builder.cancelable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unregistering here stops a dismissed popup from being moved on scroll or
                // dismissed again on detach.
                anchorView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                anchorView.removeOnAttachStateChangeListener(attachListener);

                if (onDismissListener != null) {
                    ((PopupDismissHandler) onDismissListener).onDismiss();
                }
            }
        });
    }

    /**
     * Returns window coordinates for the container's top-left corner, based on the anchor's
     * location in its window and its measured size. Example: with the anchor at (100, 400), sized
     * 80x40, a 120x50 container and a margin of 8, TOP gives x = 140 - 60 = 80 and y = 400 - 50 -
     * 8 = 342, while BOTTOM gives y = 440 + 8 = 448. Any gravity outside the four cases returns
     * (0, 0).
     */
    public static PointF calculatePosition(PopupHost host) {
        PointF position = new PointF();

        int[] anchorViewPos = new int[2];
        host.anchorView.getLocationInWindow(anchorViewPos);

        RectF anchorViewPosRect = new RectF(anchorViewPos[0],
                anchorViewPos[1],
                anchorViewPos[0] + host.anchorView.getMeasuredWidth(),
                anchorViewPos[1] + host.anchorView.getMeasuredHeight());

        PointF anchorCenterPos = new PointF(
                anchorViewPosRect.centerX(),
                anchorViewPosRect.centerY());
        float margin = host.margin;
        switch (host.gravity) {
            case Gravity.TOP:
                position.x = anchorCenterPos.x - host.container.getWidth() / 2f;
                position.y = anchorViewPosRect.top - host.container.getHeight() - margin;
                break;
            case Gravity.LEFT:
                position.x = anchorViewPosRect.left - host.container.getWidth() - margin;
                position.y = anchorCenterPos.y - host.container.getHeight() / 2f;
                break;
            case Gravity.RIGHT:
                position.x = anchorViewPosRect.right + margin;
                position.y = anchorCenterPos.y - host.container.getHeight() / 2f;
                break;
            case Gravity.BOTTOM:
                position.x = anchorCenterPos.x - host.container.getWidth() / 2f;
                position.y = anchorViewPosRect.bottom + margin;
                break;
        }

        return position;
    }


    /**
     * Holds popup settings. The constructor fills them first from the Tooltip style attributes,
     * and callers may overwrite the public fields before passing the builder to PopupHost.
     */
    public static final class Builder {
        public Context context;
        public View anchorView;
        public boolean cancelable;
        public boolean dismissOnClick;
        public boolean arrowEnabled;
        public float cornerRadius;
        public float arrowHeight;
        public float arrowWidth;
        public Drawable arrowDrawable;
        public float margin;
        public int gravity;
        public int padding;
        public DismissCallback onDismissListener;
        public int backgroundColor;
        public int textAppearance;
        public int textStyle;
        public CharSequence text;
        public float textSize;
        public ColorStateList textColor;
        public float lineSpacingExtra;
        /**
         * Starts at 1.0 so that value becomes the default when the attribute is missing.
         */
        public float lineSpacingMultiplier = 1.0f;
        public Drawable drawableStart;
        public Drawable drawableTop;
        public Drawable drawableEnd;
        public Drawable drawableBottom;
        public int drawablePadding;
        /**
         * The constructor always overwrites this default, possibly with null.
         */
        public Typeface typeface = Typeface.DEFAULT;
        public int maxWidth;

        public Builder(@NonNull View view) {
            context = view.getContext();
            anchorView = view;

            TypedArray a = context.obtainStyledAttributes(0, TooltipStyleable.Tooltip);


            cancelable = a.getBoolean(TooltipStyleable.Tooltip_cancelable, false);
            dismissOnClick = a.getBoolean(TooltipStyleable.Tooltip_dismissOnClick, false);
            arrowEnabled = a.getBoolean(TooltipStyleable.Tooltip_arrowEnabled, true);
            backgroundColor = a.getColor(TooltipStyleable.Tooltip_backgroundColor, Color.GRAY);
            // A -1 dimension default marks an attribute as unset; only maxWidth and textSize are
            // checked for that before use.
            cornerRadius = a.getDimension(TooltipStyleable.Tooltip_cornerRadius, -1);
            arrowHeight = a.getDimension(TooltipStyleable.Tooltip_arrowHeight, -1);
            arrowWidth = a.getDimension(TooltipStyleable.Tooltip_arrowWidth, -1);
            arrowDrawable = a.getDrawable(TooltipStyleable.Tooltip_arrowDrawable);
            margin = a.getDimension(TooltipStyleable.Tooltip_margin, -1);
            padding = a.getDimensionPixelSize(TooltipStyleable.Tooltip_android_padding, -1);
            // Defaults to BOTTOM when no gravity attribute is given.
            gravity = a.getInteger(TooltipStyleable.Tooltip_android_gravity, Gravity.BOTTOM);
            maxWidth = a.getDimensionPixelSize(TooltipStyleable.Tooltip_android_maxWidth, -1);
            drawablePadding = a.getDimensionPixelSize(TooltipStyleable.Tooltip_android_drawablePadding, 0);
            drawableBottom = a.getDrawable(TooltipStyleable.Tooltip_android_drawableBottom);
            drawableEnd = a.getDrawable(TooltipStyleable.Tooltip_android_drawableEnd);
            drawableStart = a.getDrawable(TooltipStyleable.Tooltip_android_drawableStart);
            drawableTop = a.getDrawable(TooltipStyleable.Tooltip_android_drawableTop);
            textAppearance = a.getResourceId(TooltipStyleable.Tooltip_textAppearance, -1);
            text = a.getString(TooltipStyleable.Tooltip_android_text);
            textSize = a.getDimension(TooltipStyleable.Tooltip_android_textSize, -1);
            textColor = a.getColorStateList(TooltipStyleable.Tooltip_android_textColor);
            textStyle = a.getInteger(TooltipStyleable.Tooltip_android_textStyle, -1);
            lineSpacingExtra = a.getDimensionPixelSize(TooltipStyleable.Tooltip_android_lineSpacingExtra, 0);
            lineSpacingMultiplier = a.getFloat(TooltipStyleable.Tooltip_android_lineSpacingMultiplier, lineSpacingMultiplier);

            String fontFamily = a.getString(TooltipStyleable.Tooltip_android_fontFamily);
            int typefaceIndex = a.getInt(TooltipStyleable.Tooltip_android_typeface, -1);
            // The family name is combined with textStyle; a missing family leads to the switch
            // below.
            Typeface fontTypeface = fontFamily != null ? Typeface.create(fontFamily, textStyle) : null;
            if (fontTypeface == null) {
                // Without a usable font family the typeface attribute decides; other values leave it null
                switch (typefaceIndex) {
                    case 1:
                        fontTypeface = Typeface.SANS_SERIF;
                        break;
                    case 2:
                        fontTypeface = Typeface.SERIF;
                        break;
                    case 3:
                        fontTypeface = Typeface.MONOSPACE;
                        break;
                }
            }
            typeface = fontTypeface;

            // Recycling releases the TypedArray, so no attribute may be read after this.
            a.recycle();
        }
    }
}
