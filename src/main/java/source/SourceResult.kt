package source

import datasource.DataSource

/**
 * A [FetchResult] backed by a [source].
 */
data class SourceResult(
    val source: okio.h_2,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult()
