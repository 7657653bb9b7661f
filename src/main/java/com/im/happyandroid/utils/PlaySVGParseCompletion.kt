/*
 * SVGA parse callback that logs a failure and does nothing with a successfully parsed animation.
 */
package com.im.happyandroid.utils

import android.util.Log
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PlaySVGParseCompletion : SVGAParser.ParseCompletion {
    override fun onError() {
        Log.e("SVGA", "解析失败")
    }
    override fun onComplete(videoItem: SVGAVideoEntity) {
    }
}
