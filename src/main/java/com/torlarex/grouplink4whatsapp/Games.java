/*
 * A Latest screen whose simple class name makes it read database node Games.
 */
package com.torlarex.grouplink4whatsapp;

public class Games extends Latest {
}
