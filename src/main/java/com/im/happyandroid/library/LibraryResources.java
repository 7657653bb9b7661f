/*
 * Final class with no members: it cannot be subclassed and holds nothing.
 */
package com.im.happyandroid.library;

public final class LibraryResources {
}
