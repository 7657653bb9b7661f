/*
 * Empty class with no members; an instance carries nothing but its type.
 */
package com.im.happyandroid.im.event

class ChatListRefresh {
}
