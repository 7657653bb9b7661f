/*
 * Receives SVGA parse results; a successful parse does nothing, and a failure only logs an error
 * under the "SVGA" tag.
 */
package om.im.happayandroid.utils

import android.util.Log
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PlaySVGParseCompletion : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
    }

    override fun onError() {
        Log.e("SVGA", "解析失败")
    }

}
