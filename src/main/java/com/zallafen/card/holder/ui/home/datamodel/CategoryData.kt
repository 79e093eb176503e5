/*
 * Plain holder for one category's id, name, colour and date, all nullable.
 */
package com.zallafen.card.holder.ui.home.datamodel

class CategoryData {

    var id: String? = null
    var catName: String? = null
    var catColor: String? = null
    var catDate: String? = null
}
