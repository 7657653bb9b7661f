/*
 * Declares GiftInterface, a class with no members or behavior.
 */
package om.im.happayandroid.http

class GiftInterface
