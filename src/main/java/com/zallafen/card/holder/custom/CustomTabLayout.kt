/*
 * A tab layout that sets a regular typeface on each tab's text as the tab is added. Every
 * constructor calls init, which loads the typeface once before any tab is added.
 */
package com.zallafen.card.holder.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zallafen.card.holder.apputils.Utils

class CustomTabLayout : TabLayout {
    private var mTypeface: Typeface? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        mTypeface = Utils.getRegular(context)
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        // super.addTab must run first so that the tab's view exists. The first child holds one
        // view per tab, and the tab's position indexes its view.
        val viewGroup = getChildAt(0) as ViewGroup
        val tabViewGroup = viewGroup.getChildAt(tab.position) as ViewGroup
        val tabChildCount = tabViewGroup.childCount

        // Only direct children are checked, so nested text views keep their typeface.
        for (i in 0..<tabChildCount) {
            val tabViewChild = tabViewGroup.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.setTypeface(mTypeface, Typeface.NORMAL)
            }
        }
    }
}
