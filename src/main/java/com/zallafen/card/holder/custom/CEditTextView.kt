/*
 * Editable field whose input is drawn in the regular typeface from Utils.getRegular.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zallafen.card.holder.apputils.Utils

/**
 * Input field set in the regular app font.
 */
class CEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Assigned after the superclass constructor, so it replaces any typeface that the layout
     * attributes set.
     */
    init {
        typeface = Utils.getRegular(context)
    }
}
