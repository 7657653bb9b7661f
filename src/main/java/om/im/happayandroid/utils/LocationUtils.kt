/*
 * Declares an empty class named LocationUtils with no members.
 */
package om.im.happayandroid.utils

class LocationUtils
