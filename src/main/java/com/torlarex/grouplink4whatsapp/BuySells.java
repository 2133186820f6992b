/*
 * A Latest screen whose simple class name makes it read database node BuySells.
 */
package com.torlarex.grouplink4whatsapp;

public class BuySells extends Latest {
}
