package com.ixvavel.movie.mi.datasource.bean

// 其它参数
data class PublicParams(
    val agreement: AgreementBean?,
    val languages: List<LanguageBean>?,
    val tel: String?,
    val serviceTime: String?,
    val advertList: AdvertBean?,
)
