/*
 * Declares Constants, a class that holds no members or behavior.
 */
package om.im.happayandroid.http

class Constants
