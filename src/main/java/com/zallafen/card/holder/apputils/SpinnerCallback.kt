package com.zallafen.card.holder.apputils

import java.util.ArrayList

/**
 * Receives the choice made in the list picker. The picker reports one item and its position;
 * callers read the choice as the first entry of the list.
 */
interface SpinnerCallback {
    fun onDone(list: ArrayList<Spinner>)

    /**
     * Wraps the single item in a one-entry list. The position is not passed on.
     */
    fun callBack(item: Spinner, position: Int) = onDone(arrayListOf(item))
}
