/*
 * A Latest screen whose simple class name makes it read database node Fooods.
 */
package com.torlarex.grouplink4whatsapp;

public class Fooods extends Latest {
}
