/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.PeldaTro.waterfall.photoframes;

public class bgs_ofline_applovin1 {
}
