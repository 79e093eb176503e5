/*
 * Button whose label is drawn in the bold typeface that Utils.getBold supplies.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zallafen.card.holder.apputils.Utils

/**
 * Button set in the bold app font.
 */
class CBButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Assigned after the superclass constructor has read the XML attributes, so it overrides a
     * typeface given there.
     */
    init {
        typeface = Utils.getBold(context)
    }
}
