package om.im.happayandroid.bean

/**
 * 自定义礼物数据类
 */
data class CustomGiftBean(
    val giftId: Int,
    val giftName: String,
    val giftUrl: String,
    val quantity: Int,
    val animationUrl: String, // 动画资源
    val type: Int
)
