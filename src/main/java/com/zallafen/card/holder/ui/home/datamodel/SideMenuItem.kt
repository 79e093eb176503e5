/*
 * Open menu entry with an Int icon, a name and a selection flag; the two-argument constructor
 * leaves the lateinit ID unset, so reading ID on such an item throws
 * UninitializedPropertyAccessException.
 */
package com.zallafen.card.holder.ui.home.datamodel

open class SideMenuItem {
    lateinit var ID:String
    var icon: Int = 0
    var selected = false
    lateinit var name: String

    constructor(icon: Int, name: String) {
        this.icon = icon
        this.name = name
    }

    constructor(ID: String, icon: Int, name: String) {
        this.icon = icon
        this.ID = ID
        this.name = name

    }

    // Chainable variant of the selected setter.
    fun setSelected(isSelected: Boolean): SideMenuItem {
        selected = isSelected
        return this
    }
}
