/*
 * A Latest screen whose simple class name makes it read database node Travels.
 */
package com.torlarex.grouplink4whatsapp;

public class Travels extends Latest {
}
