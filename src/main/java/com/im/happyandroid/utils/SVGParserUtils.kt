/*
 * Declares an empty class with no members or behaviour.
 */
package com.im.happyandroid.utils

class SVGParserUtils
