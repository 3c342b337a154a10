package com.api.model.content

enum class Orientation { SQUARE, LANDSCAPE, PORTRAIT, WIDE }

/** How an availability is paid for. */
enum class PriceModel { FREE, PLAN, PAID, RENTAL }

enum class ObjectType { CONTENT, MUSIC, CHANEL }

/** Where a poster is shown, which picks among posters of one orientation. */
enum class PosterUsage { CAROUSEL, CONTENTTITLE }

enum class CategoryType { MOVIE, TVSHOW, MUSIC, KIDS, SPORTS, NEWS, LIVE }
