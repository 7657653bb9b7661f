package om.im.happayandroid.bean

// 定义游戏数据类
data class GameDataBean(
    val gameId: String,
    val gameName: String,
    val gameIcon: Int,
    val gameScore: Int,
    val gameLevel: Int,
    val gamePower: Int
)
