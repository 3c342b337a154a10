package com.api.model

import com.api.model.content.Content
import com.api.model.content.Orientation
import com.api.model.content.Poster

/** The catalogue item a watch-list entry stands for, with its posters. */
fun FireContent.createContent(): Content = Content(
    objectid = objectid,
    title = title,
    objecttype = objecttype,
    seriesid = seriesid,
    seriesName = seriesName,
    seasonNum = seasonnum,
    episodeNum = episodenum?.toString(),
    duration = duration?.toLong() ?: 0,
    poster = listOfNotNull(
        poster?.portrait?.let { Poster(Orientation.PORTRAIT, filelist = listOf(it)) },
        poster?.landscape?.let { Poster(Orientation.LANDSCAPE, filelist = listOf(it)) },
        poster?.square?.let { Poster(Orientation.SQUARE, filelist = listOf(it)) }
    )
)
