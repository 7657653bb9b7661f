/*
 * Declares a callback that receives one nullable string result.
 */
package om.im.happayandroid.http

class UnityInterface {
  interface Callback {
    fun onResult(message: String?)
  }
}
