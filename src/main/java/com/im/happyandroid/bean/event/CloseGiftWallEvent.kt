/*
 * Empty marker class: only its type carries meaning to whoever receives it.
 */
package com.im.happyandroid.bean.event

class CloseGiftWallEvent
