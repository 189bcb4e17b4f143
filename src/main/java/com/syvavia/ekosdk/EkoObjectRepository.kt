package com.syvavia.ekosdk

/**
 * Common base of the repositories that work on locally stored objects.
 */
abstract class EkoObjectRepository
