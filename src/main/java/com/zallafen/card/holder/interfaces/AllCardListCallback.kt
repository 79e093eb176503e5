/*
 * Lets a caller receive either parsed SyncMainClass categories or a request to upload only.
 */
package com.zallafen.card.holder.interfaces

import com.zallafen.card.holder.ui.home.datamodel.SyncMainClass

import java.util.ArrayList

interface AllCardListCallback {

    fun setAllCardListData(syncMainClassArrayList : ArrayList<SyncMainClass>)

    fun uploadDataOnly()
}
