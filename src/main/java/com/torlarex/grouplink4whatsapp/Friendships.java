/*
 * A Latest screen whose simple class name makes it read database node Friendships.
 */
package com.torlarex.grouplink4whatsapp;

public class Friendships extends Latest {
}
