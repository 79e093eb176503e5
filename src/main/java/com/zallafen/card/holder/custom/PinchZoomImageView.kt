/*
 * Two gesture detectors feed zoomBy, which keeps currentScale and zoomMatrix in step. onTouchEvent
 * hands every event to both detectors before doing its own panning. Pans are post-translations on
 * the same matrix and are measured from lastX/lastY.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image that zooms with a pinch or a double tap and pans while zoomed. At scale 1 it leaves
 * horizontal swipes to the parent, so a ViewPager page can still be turned.
 */
class PinchZoomImageView : AppCompatImageView {

    private val zoomMatrix = Matrix()
    /**
     * Zoom relative to the fitted image, where 1 means no zoom. Only zoomBy changes it.
     */
    var currentScale = 1f
        private set
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Both detectors are lateinit because every constructor calls init(), which creates them
     * before any touch arrives.
     */
    private lateinit var scaleDetector: ScaleGestureDetector
    private lateinit var tapDetector: GestureDetector

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
                return true
            }
        })
        tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Toggles the zoom. When zoomed, the factor 1/currentScale brings the target to 1.
                // Otherwise it aims at MAX_SCALE/2: at scale 1 the factor is 4/2/1 = 2, so the
                // image doubles around the tap.
                zoomBy(if (currentScale > 1f) 1f / currentScale else MAX_SCALE / 2 / currentScale, e.x, e.y)
                return true
            }
        })
    }

    /** Scales around (focusX, focusY), kept between 1 and MAX_SCALE; back at 1 the image is reset. */
    fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // Example: at scale 3 a pinch factor of 2 gives 6, which is clamped to 4. The matrix then
        // scales by 4/3.
        val target = (currentScale * factor).coerceIn(1f, MAX_SCALE)
        if (target == 1f) {
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
        } else {
            // The first zoom starts from the fitted imageMatrix, so the picture does not jump out
            // of its FIT_CENTER position.
            if (scaleType != ScaleType.MATRIX) {
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            zoomMatrix.postScale(target / currentScale, target / currentScale, focusX, focusY)
            imageMatrix = zoomMatrix
        }
        currentScale = target
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Pans only while zoomed and not mid-pinch, so finger motion during a pinch does not
            // also shift the image.
            MotionEvent.ACTION_MOVE -> if (currentScale > 1f && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = zoomMatrix
                lastX = event.x
                lastY = event.y
            }
        }
        // While zoomed the pager must not steal the pan.
        parent?.requestDisallowInterceptTouchEvent(currentScale > 1f || event.pointerCount > 1)
        // Returns true for every event so that later MOVE and UP events keep arriving.
        return true
    }

    companion object {
        /**
         * Upper zoom limit; a double tap zooms to half of it.
         */
        const val MAX_SCALE = 4f
    }
}
