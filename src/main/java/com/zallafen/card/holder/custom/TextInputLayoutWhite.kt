/*
 * Works like the off-white variant, but every constructor sets the superclass's private
 * defaultStrokeColor field to R.color.white_transparent instead.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Debug

class TextInputLayoutWhite : TextInputLayout {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    fun init() {
        try {
            // getDeclaredField looks only at TextInputLayout's own fields, so the name must match
            // the library's private field exactly; a NoSuchFieldException or
            // IllegalAccessException just logs a warning and leaves the stock color.
            val field = TextInputLayout::class.java.getDeclaredField("defaultStrokeColor")
            field.setAccessible(true)
            field.set(this, ContextCompat.getColor(context, R.color.white_transparent))
        } catch (e: NoSuchFieldException) {
            Debug.w("TAG", "Failed to change box color, item might look wrong")
        } catch (e: IllegalAccessException) {
            Debug.w("TAG", "Failed to change box color, item might look wrong")
        }

    }
}
