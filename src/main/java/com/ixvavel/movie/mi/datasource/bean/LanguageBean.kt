/*
 * Holds one language as a numeric id paired with its name, compared by value.
 */
package com.ixvavel.movie.mi.datasource.bean

data class LanguageBean(val languageId: Int, val languageName: String)
