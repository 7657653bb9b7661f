/*
 * Six fixed ARGB Compose colors for the theme, seen by Java callers on the ColorKt class.
 */
@file:JvmName("ColorKt")

package com.im.happyandroid.ui.theme

import androidx.compose.ui.graphics.Color

val themeColorOne = Color(0xFFD0BCFF)
val themeColorTwo = Color(0xFFCCC2DC)
val themeColorThree = Color(0xFFEFB8C8)
val themeColorFour = Color(0xFF6650A4)
val themeColorFive = Color(0xFF625B71)
val themeColorSix = Color(0xFF7D5260)
