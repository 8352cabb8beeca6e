/*
 * Declares a public class that has no fields, constructors or methods of its own.
 */
package gg.normetro.toa.overlay;

public class ZebakOverlay {}
