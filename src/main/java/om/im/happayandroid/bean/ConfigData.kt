/*
 * Wraps a nullable Config, so readers must handle a missing configuration.
 */
package om.im.happayandroid.bean

data class ConfigData(
    val config: Config?
)
