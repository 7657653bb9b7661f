/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package om.im.happayandroid.im.event

class NewMessage
