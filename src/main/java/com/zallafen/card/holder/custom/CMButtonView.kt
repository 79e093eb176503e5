/*
 * Button whose label uses the medium typeface that Utils.getMedium supplies.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zallafen.card.holder.apputils.Utils

/**
 * Button set in the medium app font.
 */
class CMButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * The default style stays buttonStyle. Only the typeface changes, after the attributes have
     * been applied.
     */
    init {
        typeface = Utils.getMedium(context)
    }
}
