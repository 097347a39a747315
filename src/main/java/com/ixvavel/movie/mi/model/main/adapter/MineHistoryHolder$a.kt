package com.ixvavel.movie.mi.model.main.adapter
