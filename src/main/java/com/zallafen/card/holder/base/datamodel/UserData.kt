package com.zallafen.card.holder.base.datamodel

/**
 * Logged-in user as stored in the "UserData" preference (Gson). No field of it is read yet.
 */
class UserData
