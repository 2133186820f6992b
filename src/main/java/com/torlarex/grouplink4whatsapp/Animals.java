/*
 * A Latest screen whose simple class name makes it read database node Animals.
 */
package com.torlarex.grouplink4whatsapp;

public class Animals extends Latest {
}
