package com.ixvavel.exception

/**
 * An error for a screen to show. [isErrorPage] asks for the full error page rather than a toast.
 * Also imported as ApiException.
 */
class YstException(val isErrorPage: Boolean, message: String) : Exception(message)
