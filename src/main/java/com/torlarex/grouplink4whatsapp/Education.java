/*
 * A Latest screen whose simple class name makes it read database node Education.
 */
package com.torlarex.grouplink4whatsapp;

public class Education extends Latest {
}
