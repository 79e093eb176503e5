/*
 * Groups one category with its cards for syncing; each instance gets its own empty child list.
 */
package com.zallafen.card.holder.ui.home.datamodel

import java.util.ArrayList

class SyncMainClass {

    var categoryId: Int = 0
    var categoryName: String = ""
    var categoryColor: String = ""
    var cardIsUpdate: String = "0"
    var cardIsDelete: String = "0"
    var syncChildClassArrayList: ArrayList<SyncChildClass> = ArrayList()

}
