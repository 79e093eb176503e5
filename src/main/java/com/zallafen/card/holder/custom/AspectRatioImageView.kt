package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallafen.card.holder.R

/**
 * Image view that can force one side of its measured size from the other side times a ratio.
 */
class AspectRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * The aspect ratio for this [ImageView].
     *
     * @param aspectRatio The aspect ratio.
     * @return The aspect ratio.
     */
    var aspectRatio = DEFAULT_ASPECT_RATIO
        set(aspectRatio) {
            // Only relayout when the ratio is used, since a disabled ratio has no effect on
            // measuring.
            field = aspectRatio
            if (aspectRatioEnabled) {
                requestLayout()
            }
        }
    /**
     * Enable or disable the aspect ratio.
     *
     * @param aspectRatioEnabled `true` to enable, `false` to
     * disable.
     */
    var aspectRatioEnabled = DEFAULT_ASPECT_RATIO_ENABLED
        set(aspectRatioEnabled) {
            field = aspectRatioEnabled
            requestLayout()
        }
    /**
     * Get the dominant measurement for the [AspectRatioImageView].
     *
     * @param measurement The dominant measurement. Valid options are
     * [.MEASUREMENT_WIDTH] and
     * [.MEASUREMENT_HEIGHT].
     * @return The dominant measurement.
     */
    @Suppress("unused")
    var dominantMeasurement = DEFAULT_DOMINANT_MEASUREMENT
        set(measurement) {
            // Checked here so onMeasure can never see another value; its else branch is only
            // reached if this check is bypassed.
            if (measurement != MEASUREMENT_HEIGHT && measurement != MEASUREMENT_WIDTH) {
                throw IllegalArgumentException("Invalid measurement type.")
            }
            field = measurement
            requestLayout()
        }

    init {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)

        // Init AspectRatioImageView from XML.
        aspectRatio = attributes.getFloat(R.styleable.AspectRatioImageView_aspectRatio, DEFAULT_ASPECT_RATIO)
        // Enabled is read after the ratio, so the ratio setter does not relayout for the XML
        // value.
        aspectRatioEnabled = attributes.getBoolean(
            R.styleable.AspectRatioImageView_aspectRatioEnabled,
            DEFAULT_ASPECT_RATIO_ENABLED
        )
        dominantMeasurement = attributes.getInt(
            R.styleable.AspectRatioImageView_dominantMeasurement,
            DEFAULT_DOMINANT_MEASUREMENT
        )

        // Typed arrays must be recycled after use; values are already copied into the properties.
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The normal measure runs first so the dominant side already holds its measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Don't measure using aspect ratio if this is disabled.
        if (!aspectRatioEnabled) {
            return
        }

        // Get the ratio measurement.
        val width: Int
        val height: Int
        when (dominantMeasurement) {
            MEASUREMENT_WIDTH -> {
                width = measuredWidth
                // Width 300 with ratio 0.5 gives height 150; the fraction is truncated, not
                // rounded.
                height = (width * aspectRatio).toInt()
            }
            MEASUREMENT_HEIGHT -> {
                height = measuredHeight
                // The ratio here multiplies height, so a ratio of 2 with height 100 gives width
                // 200.
                width = (height * aspectRatio).toInt()
            }
            else -> {
                throw IllegalStateException("Unknown measurement with ID $dominantMeasurement")
            }
        }

        // The result ignores the parent's measure spec limits for the derived side.
        setMeasuredDimension(width, height)
    }

    companion object {

        val MEASUREMENT_WIDTH = 0

        val MEASUREMENT_HEIGHT = 1

        private val DEFAULT_ASPECT_RATIO_ENABLED = false

        private val DEFAULT_ASPECT_RATIO = 1.0f

        private val DEFAULT_DOMINANT_MEASUREMENT = MEASUREMENT_WIDTH
    }

}
