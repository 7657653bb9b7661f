/*
 * Empty class with no members, constructors or behavior of its own.
 */
package om.im.happayandroid.pay

class PayInterface
