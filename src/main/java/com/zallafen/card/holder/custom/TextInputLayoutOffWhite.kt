/*
 * Subclass of the Material TextInputLayout that, from every constructor, uses reflection to set
 * the superclass's private defaultStrokeColor field to R.color.common_line_color.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug

class TextInputLayoutOffWhite : TextInputLayout {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }


    /**
     * Runs after the super constructor, so it replaces whatever value that constructor stored; if
     * the field is missing or inaccessible, only a warning is logged and the stock color stays.
     */
    fun init() {
        try {
            val field = TextInputLayout::class.java.getDeclaredField("defaultStrokeColor")
            field.setAccessible(true)
            field.set(this, ContextCompat.getColor(context, R.color.common_line_color))
        } catch (e: NoSuchFieldException) {
            Debug.w("TAG", "Failed to change box color, item might look wrong")
        } catch (e: IllegalAccessException) {
            Debug.w("TAG", "Failed to change box color, item might look wrong")
        }

    }

    fun clearError() {
    }

    fun setErr() {
    }

}
