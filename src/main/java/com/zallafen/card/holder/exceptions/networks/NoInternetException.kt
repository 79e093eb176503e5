package com.zallafen.card.holder.exceptions.networks

import java.io.IOException

/**
 * Raised when a network call is attempted with no connected network.
 */
class NoInternetException(message: String = "No internet connection") : IOException(message)
