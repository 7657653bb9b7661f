/*
 * Declares an empty class with no members or behavior.
 */
package om.im.happayandroid.http

class VersionInterface
