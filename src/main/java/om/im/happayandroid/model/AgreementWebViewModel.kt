/*
 * Declares an empty class with no members, constructor or supertype.
 */
package om.im.happayandroid.model

class AgreementWebViewModel
