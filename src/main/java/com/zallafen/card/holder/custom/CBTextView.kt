/*
 * Text view whose text is drawn in the bold typeface that Utils.getBold supplies.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zallafen.card.holder.apputils.Utils

/**
 * Text set in the bold app font.
 */
class CBTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass has applied the layout attributes, so this typeface wins over
     * them.
     */
    init {
        typeface = Utils.getBold(context)
    }
}
