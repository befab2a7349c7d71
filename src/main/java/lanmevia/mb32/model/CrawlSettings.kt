/*
 * Gson model of crawl settings; absent snake_case keys leave the defaults: 1000 ms delay, limit
 * 60, concurrent limit 0.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class CrawlSettings(
    @field:ConfigKey("background_crawl_delay_milliseconds")
    var backgroundCrawlDelayMilliseconds: Int = 1000,
    @field:ConfigKey("background_crawl_limit")
    var backgroundCrawlLimit: Int = 60,
    @field:ConfigKey("maximum_concurrent_crawl_limit")
    var maximumConcurrentCrawlLimit: Int = 0
)
