/*
 * Holds the shared log tag that the WebSocket manager logs under.
 */
package com.im.happyandroid.library.util

const val TAG = "AdvancedWebSocket"
