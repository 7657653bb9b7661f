/*
 * Immutable values for one game: id, name, icon as an Int, score, level and power.
 */
package com.im.happyandroid.bean

data class GameDataBean( val gameId: String,
                         val gameName: String,
                         val gameIcon: Int,
                         val gameScore: Int,
                         val gameLevel: Int,
                         val gamePower: Int,
)
