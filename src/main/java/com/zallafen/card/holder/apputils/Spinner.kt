package com.zallafen.card.holder.apputils

/**
 * One choice of the list picker: an id the caller acts on and the title shown.
 */
class Spinner(val ID: String, val title: String)
