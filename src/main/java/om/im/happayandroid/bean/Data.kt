/*
 * Holds a total and a Video list; nothing ties total to videos.size.
 */
package om.im.happayandroid.bean

data class Data(
    val total: Int,
    val videos: List<Video>
)
